/*
 * Looks up the TextView with id id_textView under the source view and stores it in
 * FloorViewAdapter.ViewHolder.mTitleTextView. unbind nulls that field and throws if called again
 * on the same binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class FloorViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FloorViewAdapter.ViewHolder target;

  @UiThread
  public FloorViewAdapter$ViewHolder_ViewBinding(FloorViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_textView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.mTitleTextView = null;
  }
}
