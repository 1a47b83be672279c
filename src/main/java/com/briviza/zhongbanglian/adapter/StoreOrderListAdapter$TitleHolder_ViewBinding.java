/*
 * Fills the title holder's order-number and date text views from the given root, and clears them
 * on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreOrderListAdapter$TitleHolder_ViewBinding implements Unbinder {
  private StoreOrderListAdapter.TitleHolder target;

  @UiThread
  public StoreOrderListAdapter$TitleHolder_ViewBinding(StoreOrderListAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the error message
    // names the field.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_order, "field 'mOrderNum'", TextView.class);
    target.mOrderDeiverDate = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_date, "field 'mOrderDeiverDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreOrderListAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mOrderDeiverDate = null;
  }
}
