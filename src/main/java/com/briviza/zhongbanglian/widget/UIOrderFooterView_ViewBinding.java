/*
 * Fills the annotated view fields of a UIOrderFooterView from its inflated content view and clears
 * them again. ButterKnife.bind locates this class by the target's class name and runs its
 * constructor, which looks up each required id and casts where the field type needs it. unbind
 * nulls the same fields once and throws if called again.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIOrderFooterView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is what marks the binding as already cleared.
   */
  private UIOrderFooterView target;

  /**
   * Runs on the UI thread; any id missing from source makes findRequiredView throw, naming the
   * field from its description string.
   */
  @UiThread
  public UIOrderFooterView_ViewBinding(UIOrderFooterView target, View source) {
    this.target = target;

    target.mBuyTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_buy_time_textView, "field 'mBuyTimeTextView'", TextView.class);
    target.mSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_send_time_textView, "field 'mSendTimeTextView'", TextView.class);
    // The time, pay way and transport rows are bound as plain View since only their visibility is
    // changed.
    target.mDeliverTimeView = Utils.findRequiredView(source, R.id.id_delive_time_itemView, "field 'mDeliverTimeView'");
    target.mPromptLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_order_footer_prompt_linearLayout, "field 'mPromptLinearLayout'", LinearLayout.class);
    target.mPromptTextView = Utils.findRequiredViewAsType(source, R.id.id_order_footer_prompt_textView, "field 'mPromptTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mPayWayTextView = Utils.findRequiredViewAsType(source, R.id.id_payway_textView, "field 'mPayWayTextView'", TextView.class);
    target.mPayWayItemView = Utils.findRequiredView(source, R.id.id_payway_itemView, "field 'mPayWayItemView'");
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'", TextView.class);
    target.mTransportItemView = Utils.findRequiredView(source, R.id.id_transport_fee_itemView, "field 'mTransportItemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UIOrderFooterView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were installed, so clearing the fields is all that is needed to release the
    // views.
    target.mBuyTimeTextView = null;
    target.mSendTimeTextView = null;
    target.mDeliverTimeView = null;
    target.mPromptLinearLayout = null;
    target.mPromptTextView = null;
    target.mPriceTextView = null;
    target.mPayWayTextView = null;
    target.mPayWayItemView = null;
    target.mTransportFeeTextView = null;
    target.mTotalPriceTextView = null;
    target.mTransportItemView = null;
  }
}
