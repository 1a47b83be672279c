/*
 * Binds the add-order footer's views into a UIAddOrderView and wires its two check boxes to
 * onClick. It follows ButterKnife's generated-binding pattern. The constructor looks up each
 * required view in the source layout and assigns it to the target's fields. It also attaches
 * debounced click listeners that cast the clicked view to CheckBox. unbind may run once: it clears
 * every field and detaches both listeners.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Keeps the target and both clickable views so unbind can undo exactly what the constructor set.
 */
public class UIAddOrderView_ViewBinding implements Unbinder {
  private UIAddOrderView target;

  /**
   * The receive-all check box, kept to remove its listener in unbind.
   */
  private View view7f0802c5;

  /**
   * The partial-amount check box, kept to remove its listener in unbind.
   */
  private View view7f080182;

  @UiThread
  public UIAddOrderView_ViewBinding(UIAddOrderView target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field when the layout lacks the
    // id or the view has the wrong type.
    target.mElectricTokenLayout = Utils.findRequiredViewAsType(source, R.id.id_electric_token_linearLayout, "field 'mElectricTokenLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_receive_all_radioButton, "field 'mReceiveAllCheckBox' and method 'onClick'");
    target.mReceiveAllCheckBox = Utils.castView(view, R.id.id_receive_all_radioButton, "field 'mReceiveAllCheckBox'", CheckBox.class);
    view7f0802c5 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CheckBox to match the onClick(CheckBox) signature.
        target.onClick(Utils.<CheckBox>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_electric_token_noAll_radioButton, "field 'mElectricTokenNoAllCheckBox' and method 'onClick'");
    target.mElectricTokenNoAllCheckBox = Utils.castView(view, R.id.id_electric_token_noAll_radioButton, "field 'mElectricTokenNoAllCheckBox'", CheckBox.class);
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<CheckBox>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    target.mOrderEditText = Utils.findRequiredViewAsType(source, R.id.id_order_editText, "field 'mOrderEditText'", EditText.class);
    target.mIntegralExchangeTokenTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_token_textView, "field 'mIntegralExchangeTokenTextView'", TextView.class);
    target.mIntegralExchangeCouponCountTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_coupon_count_textView, "field 'mIntegralExchangeCouponCountTextView'", TextView.class);
    target.mGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_price_textView, "field 'mGoodsPriceTextView'", TextView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    target.mTokenFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_token_fee_textView, "field 'mTokenFeeTextView'", TextView.class);
    // These item rows are bound as plain View, so no cast is applied.
    target.mTokenFeeItemView = Utils.findRequiredView(source, R.id.id_token_fee_itemView, "field 'mTokenFeeItemView'");
    target.mIntegralExchangeTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_textView, "field 'mIntegralExchangeTextView'", TextView.class);
    target.mIntegralExchangeItemView = Utils.findRequiredView(source, R.id.id_integral_exchange_itemView, "field 'mIntegralExchangeItemView'");
    target.mPayPwdView = Utils.findRequiredViewAsType(source, R.id.id_pay_password_itemView, "field 'mPayPwdView'", UIPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIAddOrderView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target holding views after unbinding.
    target.mElectricTokenLayout = null;
    target.mReceiveAllCheckBox = null;
    target.mElectricTokenNoAllCheckBox = null;
    target.mOrderEditText = null;
    target.mIntegralExchangeTokenTextView = null;
    target.mIntegralExchangeCouponCountTextView = null;
    target.mGoodsPriceTextView = null;
    target.mTransportFeeTextView = null;
    target.mTokenFeeTextView = null;
    target.mTokenFeeItemView = null;
    target.mIntegralExchangeTextView = null;
    target.mIntegralExchangeItemView = null;
    target.mPayPwdView = null;

    // Listeners are detached before the references are dropped, so later clicks no longer reach
    // the target.
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
  }
}
