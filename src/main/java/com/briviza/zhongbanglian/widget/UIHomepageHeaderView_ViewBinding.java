/*
 * Binds UIHomepageHeaderView.mRecyclerView to the RecyclerView with id id_recyclerView in the
 * source view, and clears it again in unbind. A missing or wrongly typed view throws
 * IllegalStateException at construction. A second unbind throws because target is already null.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIHomepageHeaderView_ViewBinding implements Unbinder {
	private UIHomepageHeaderView target;

	@UiThread
	public UIHomepageHeaderView_ViewBinding(UIHomepageHeaderView target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UIHomepageHeaderView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
