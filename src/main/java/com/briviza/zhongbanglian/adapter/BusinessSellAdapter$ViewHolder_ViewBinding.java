/*
 * Binds the eight sales-figure text views and the collection QR-code layout of the sales header
 * holder. It routes taps on two QR-code layouts to the single handler onQrCode, which tells them
 * apart by the tapped view's id. Each tappable view is kept in its own field so unbind can remove
 * its listener. unbind clears the target first, so a second call throws.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class BusinessSellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessSellAdapter.ViewHolder target;

  private View view2131230999;

  private View view2131231000;

  @UiThread
  public BusinessSellAdapter$ViewHolder_ViewBinding(final BusinessSellAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the inflated layout, quoting the field in the
    // message. A layout lacking any of these views therefore fails when the holder is built, not
    // later when it is bound.
    target.mTodaySellAmount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_today_sell_amount, "field 'mTodaySellAmount'", TextView.class);
    target.mTodaySellCount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_today_sell_count, "field 'mTodaySellCount'", TextView.class);
    target.mMonthSellAmount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_month_sell_amount, "field 'mMonthSellAmount'", TextView.class);
    target.mMonthSellCount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_month_sell_count, "field 'mMonthSellCount'", TextView.class);
    target.mQuarterSellAmount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_quarter_sell_amount, "field 'mQuarterSellAmount'", TextView.class);
    target.mQuarterSellCount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_quarter_sell_count, "field 'mQuarterSellCount'", TextView.class);
    target.mYearSellAmount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_year_sell_amount, "field 'mYearSellAmount'", TextView.class);
    target.mYearSellCount = Utils.findRequiredViewAsType(source, R.id.id_business_centre_year_sell_count, "field 'mYearSellCount'", TextView.class);
    // This layout is both a field and a tap target. It is looked up once as a plain View for the
    // listener, then castView checks it is a RelativeLayout before it goes into the field.
    view = Utils.findRequiredView(source, R.id.id_center_my_collection_qe_code_layout, "field 'mMyQrCodeRelativeLayout' and method 'onQrCode'");
    target.mMyQrCodeRelativeLayout = Utils.castView(view, R.id.id_center_my_collection_qe_code_layout, "field 'mMyQrCodeRelativeLayout'", RelativeLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCode(p0);
      }
    });
    // The store QR layout has no field in the holder. It is looked up only to attach the listener
    // and is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.id_center_store_qe_code_layout, "method 'onQrCode'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSellAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodaySellAmount = null;
    target.mTodaySellCount = null;
    target.mMonthSellAmount = null;
    target.mMonthSellCount = null;
    target.mQuarterSellAmount = null;
    target.mQuarterSellCount = null;
    target.mYearSellAmount = null;
    target.mYearSellCount = null;
    target.mMyQrCodeRelativeLayout = null;

    // Detaching both listeners releases the views' references back to the holder.
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
  }
}
