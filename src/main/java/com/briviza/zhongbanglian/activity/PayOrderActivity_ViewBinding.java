/*
 * Binds the payment-order screen's views to fields on the activity, wires its click handlers, and
 * undoes both on unbind. The constructor looks up each required view by id under a root view and
 * stores it in the activity's field. For clickable views it also keeps the view in this object so
 * unbind can detach the listener later. The four payment-method radio buttons share one handler,
 * and the pay-now button calls the activity's pay method. unbind may run once, and afterwards the
 * fields hold null.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UIPasswordView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PayOrderActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners. The activity holds the
   * radio buttons itself, but the pay-now button is referenced only in this object.
   */
  private View aliButtonView;

  private View wxButtonView;

  private View quickButtonView;

  private View jiangjinButtonView;

  private View nowPayButtonView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view is not the requested type. The
    // quoted text names the field in that error.
    target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_balance_textView, "field 'mOrderPriceTextView'", TextView.class);
    target.mOrderPriceTextView2 = Utils.findRequiredViewAsType(source, R.id.id_balance_textView2, "field 'mOrderPriceTextView2'", TextView.class);
    target.mGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_alipay_button, "field 'mAliButton' and method 'onRadioButtonClick'");
    target.mAliButton = Utils.castView(view, R.id.id_alipay_button, "field 'mAliButton'", RadioButton.class);
    aliButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four payment buttons route here with the clicked view cast to RadioButton, so
        // onRadioButtonClick must tell them apart by the button it receives.
        target.onRadioButtonClick(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wechat_button, "field 'mWXButton' and method 'onRadioButtonClick'");
    target.mWXButton = Utils.castView(view, R.id.id_wechat_button, "field 'mWXButton'", RadioButton.class);
    wxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_unionPay_button, "field 'mQuickButton' and method 'onRadioButtonClick'");
    target.mQuickButton = Utils.castView(view, R.id.id_unionPay_button, "field 'mQuickButton'", RadioButton.class);
    quickButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_jiangjin_button, "field 'mJiangjinButton' and method 'onRadioButtonClick'");
    target.mJiangjinButton = Utils.castView(view, R.id.id_jiangjin_button, "field 'mJiangjinButton'", RadioButton.class);
    jiangjinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    // This checkbox gets no listener here, so any reaction to it has to come from the activity
    // itself.
    target.mDikouquanButton = Utils.findRequiredViewAsType(source, R.id.id_dikouquan_button, "field 'mDikouquanButton'", CheckBox.class);
    target.mUIPasswordView = Utils.findRequiredViewAsType(source, R.id.id_goods_pay_password_itemView, "field 'mUIPasswordView'", UIPasswordView.class);
    target.mPayWayTextView = Utils.findRequiredViewAsType(source, R.id.id_payway_textView, "field 'mPayWayTextView'", TextView.class);
    // Only a listener is bound for this id, and the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.id_now_pay_button, "method 'onNowPayOrderTask'");
    nowPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNowPayOrderTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second call fails fast instead of trying to clear listeners on views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderPriceTextView = null;
    target.mOrderPriceTextView2 = null;
    target.mGoodsCountTextView = null;
    target.mAliButton = null;
    target.mWXButton = null;
    target.mQuickButton = null;
    target.mJiangjinButton = null;
    target.mDikouquanButton = null;
    target.mUIPasswordView = null;
    target.mPayWayTextView = null;

    // Detaching listeners drops the anonymous listeners' references to the activity, so a view
    // that outlives it cannot call back into it.
    aliButtonView.setOnClickListener(null);
    aliButtonView = null;
    wxButtonView.setOnClickListener(null);
    wxButtonView = null;
    quickButtonView.setOnClickListener(null);
    quickButtonView = null;
    jiangjinButtonView.setOnClickListener(null);
    jiangjinButtonView = null;
    nowPayButtonView.setOnClickListener(null);
    nowPayButtonView = null;
  }
}
