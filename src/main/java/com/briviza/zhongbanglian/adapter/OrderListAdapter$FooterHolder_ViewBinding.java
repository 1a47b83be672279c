/*
 * Wires the views of an order footer row to the fields of OrderListAdapter.FooterHolder and routes
 * their clicks back into that holder. The constructor looks up each view by id in the row, casts
 * it to the declared widget type and stores it in the holder. For each clickable view it also
 * keeps the view in a field and attaches a debouncing listener. The three action buttons call
 * onButtonClick and the whole row calls onClick; the received button is only looked up here, and
 * the adapter sets its listener during binding. unbind reverses all of this and can run only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderListAdapter$FooterHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.FooterHolder target;

  /**
   * Views are kept only so that unbind can detach their listeners; each is set in the constructor
   * and nulled in unbind.
   */
  private View view2131231024;

  private View view2131231699;

  private View view2131231341;

  private View view2131231197;

  @UiThread
  public OrderListAdapter$FooterHolder_ViewBinding(final OrderListAdapter.FooterHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the row layout or the view has the wrong
    // type, so a mismatched layout fails when the holder is created rather than later.
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_comment_order_textView, "field 'mCommentOrderButton' and method 'onButtonClick'");
    target.mCommentOrderButton = Utils.castView(view, R.id.id_comment_order_textView, "field 'mCommentOrderButton'", TextView.class);
    view2131231024 = view;
    // The listener calls through the captured target, so it keeps that holder reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_view_express_textView, "field 'mViewExpressButton' and method 'onButtonClick'");
    target.mViewExpressButton = Utils.castView(view, R.id.id_view_express_textView, "field 'mViewExpressButton'", TextView.class);
    view2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.mOrderReceivedButton = Utils.findRequiredViewAsType(source, R.id.id_order_received_button, "field 'mOrderReceivedButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_now_pay_textView, "field 'mNowPayButton' and method 'onButtonClick'");
    target.mNowPayButton = Utils.castView(view, R.id.id_now_pay_textView, "field 'mNowPayButton'", TextView.class);
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_view, "field 'mFooterHolderLinearLayout' and method 'onClick'");
    target.mFooterHolderLinearLayout = Utils.castView(view, R.id.id_item_view, "field 'mFooterHolderLinearLayout'", LinearLayout.class);
    view2131231197 = view;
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
    OrderListAdapter.FooterHolder target = this.target;
    // A second unbind call throws instead of clearing twice, because this.target is set to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPriceTextView = null;
    target.mCommentOrderButton = null;
    target.mViewExpressButton = null;
    target.mOrderReceivedButton = null;
    target.mNowPayButton = null;
    target.mFooterHolderLinearLayout = null;

    // Each listener is removed through the stored view reference, since the holder's own fields
    // were already nulled above.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231699.setOnClickListener(null);
    view2131231699 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
