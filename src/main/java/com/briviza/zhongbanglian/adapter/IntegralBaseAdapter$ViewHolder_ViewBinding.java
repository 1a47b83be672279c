/*
 * Fills the two text fields of an IntegralBaseAdapter.ViewHolder from its row view and clears them
 * on unbind.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralBaseAdapter.ViewHolder target;

  @UiThread
  public IntegralBaseAdapter$ViewHolder_ViewBinding(IntegralBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the ID is absent or the view is not a TextView.
    target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.id_integal_num_textView, "field 'mNumTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_integal_time_textView, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBaseAdapter.ViewHolder target = this.target;
    // Clearing this.target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTextView = null;
    target.mTimeTextView = null;
  }
}
