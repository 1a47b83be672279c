/*
 * Connects ReceiveCashActivity's annotated fields and click methods to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each lookup is required and typed into the field's class. The two deduction boxes and
 * the pay button get debouncing click listeners that forward to onRadioButtonClick and onClick.
 * The views holding listeners are kept in fields so unbind can detach them.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UIPasswordView;

public class ReceiveCashActivity_ViewBinding implements Unbinder {
  private ReceiveCashActivity target;

  /**
   * Each of the three view fields keeps a view whose click listener unbind must remove.
   */
  private View view2131231432;

  private View view2131231429;

  private View view2131231387;

  @UiThread
  public ReceiveCashActivity_ViewBinding(ReceiveCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveCashActivity_ViewBinding(final ReceiveCashActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_store_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mMoneyEditText = Utils.findRequiredViewAsType(source, R.id.id_money_edittext, "field 'mMoneyEditText'", EditText.class);
    target.mRemarkEditText = Utils.findRequiredViewAsType(source, R.id.id_remark_edittext, "field 'mRemarkEditText'", EditText.class);
    target.etPayEcoins = Utils.findRequiredViewAsType(source, R.id.id_receive_editText, "field 'etPayEcoins'", EditText.class);
    target.mUIPasswordView = Utils.findRequiredViewAsType(source, R.id.id_goods_pay_password_itemView, "field 'mUIPasswordView'", UIPasswordView.class);
    // One view serves both as the mEcoinsAllCost field and as a click source; castParam turns the
    // clicked View into the CheckBox parameter.
    view = Utils.findRequiredView(source, R.id.id_receive_all_radioButton, "field 'mEcoinsAllCost' and method 'onRadioButtonClick'");
    target.mEcoinsAllCost = Utils.castView(view, R.id.id_receive_all_radioButton, "field 'mEcoinsAllCost'", CheckBox.class);
    view2131231429 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // toggles the box once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_receive_noAll_radioButton, "field 'mEcoinsPartCost' and method 'onRadioButtonClick'");
    target.mEcoinsPartCost = Utils.castView(view, R.id.id_receive_noAll_radioButton, "field 'mEcoinsPartCost'", CheckBox.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    target.mPayTextView = Utils.findRequiredViewAsType(source, R.id.id_pay_textView, "field 'mPayTextView'", TextView.class);
    target.mReductionTextView = Utils.findRequiredViewAsType(source, R.id.id_pay_reduction_textView, "field 'mReductionTextView'", TextView.class);
    target.mPayLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_pay_linearLayout, "field 'mPayLinearLayout'", LinearLayout.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_coupon_count_textView, "field 'mCouponTextView'", TextView.class);
    // The pay button is bound only for its click method, not to a field.
    view = Utils.findRequiredView(source, R.id.id_payment_button, "method 'onClick'");
    view2131231387 = view;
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
    // The target is taken and cleared first, so a second unbind throws instead of clearing twice.
    ReceiveCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mTitleTextView = null;
    target.mMoneyEditText = null;
    target.mRemarkEditText = null;
    target.etPayEcoins = null;
    target.mUIPasswordView = null;
    target.mEcoinsAllCost = null;
    target.mEcoinsPartCost = null;
    target.mPayTextView = null;
    target.mReductionTextView = null;
    target.mPayLinearLayout = null;
    target.mCouponTextView = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
  }
}
