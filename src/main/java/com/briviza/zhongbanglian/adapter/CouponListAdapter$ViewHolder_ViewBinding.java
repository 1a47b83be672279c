/*
 * Binds the two price TextViews of a coupon row, routes clicks on the id_item_view view to the
 * holder's onClick, and undoes both in unbind. The clicked view is kept in view2131231197 so that
 * unbind can remove its listener.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  private View view2131231197;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(final CouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mPayTextView = Utils.findRequiredViewAsType(source, R.id.id_coupon_pay_textview, "field 'mPayTextView'", TextView.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.id_coupon_money_textview, "field 'mCouponTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view2131231197 = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the remaining ones to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTextView = null;
    target.mCouponTextView = null;

    // Removing the listener drops its reference to target, and nulling the field releases the view
    // itself.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
