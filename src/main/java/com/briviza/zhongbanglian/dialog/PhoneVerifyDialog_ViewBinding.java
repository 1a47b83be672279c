/*
 * Connects PhoneVerifyDialog's text view, input field and get-code button to its fields, and
 * routes clicks on both buttons to its onClickEvent method, which tells them apart by view id. The
 * one-argument constructor searches from the dialog window's decor view. Bindings last until
 * unbind clears them, and unbind can succeed only once.
 */
package com.briviza.zhongbanglian.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class PhoneVerifyDialog_ViewBinding implements Unbinder {
  private PhoneVerifyDialog target;

  private View getCodeButtonView;

  private View nextStepButtonView;

  @UiThread
  public PhoneVerifyDialog_ViewBinding(PhoneVerifyDialog target) {
    // Lookups start at the window's decor view and are required, so ButterKnife throws if an id is
    // missing; this is why the dialog binds only after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyDialog_ViewBinding(final PhoneVerifyDialog target, View source) {
    this.target = target;

    View view;
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.id_mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    target.mPhoneVerifyEt = Utils.findRequiredViewAsType(source, R.id.id_phone_verify_et, "field 'mPhoneVerifyEt'", EditText.class);
    // The get-code button is both a field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.id_get_code_button, "field 'mGetCodeBtn' and method 'onClickEvent'");
    target.mGetCodeBtn = Utils.castView(view, R.id.id_get_code_button, "field 'mGetCodeBtn'", TextView.class);
    getCodeButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The next-step button is only a click target, and it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.id_next_step_button, "method 'onClickEvent'");
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberTv = null;
    target.mPhoneVerifyEt = null;
    target.mGetCodeBtn = null;

    // Removing the listeners stops these views from holding references back to the dialog.
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
  }
}
