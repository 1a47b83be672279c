/*
 * Binds UIHomepageProinceView.mRecyclerView to the RecyclerView with id
 * id_local_procince_recyclerView in the source view, and clears it in unbind. A missing or wrongly
 * typed view throws IllegalStateException at construction. Calling unbind a second time throws
 * because target is already null.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIHomepageProinceView_ViewBinding implements Unbinder {
	private UIHomepageProinceView target;

	@UiThread
	public UIHomepageProinceView_ViewBinding(UIHomepageProinceView target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_local_procince_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UIHomepageProinceView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
