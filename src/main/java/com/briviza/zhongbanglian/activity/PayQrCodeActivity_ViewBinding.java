/*
 * Connects PayQrCodeActivity's six view fields to views found by id and clears them on unbind. No
 * listeners are set, so unbinding only nulls the fields and the stored target.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class PayQrCodeActivity_ViewBinding implements Unbinder {
  private PayQrCodeActivity target;

  @UiThread
  public PayQrCodeActivity_ViewBinding(PayQrCodeActivity target) {
    // The decor view serves as the lookup root, so it covers the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayQrCodeActivity_ViewBinding(PayQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the named type, quoting the field
    // name in the message. The layout must therefore contain all six ids.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mMobileTextView = Utils.findRequiredViewAsType(source, R.id.id_mobile_textView, "field 'mMobileTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.id_address_textView, "field 'mAddressTextView'", TextView.class);
    target.mQrCodeImageView = Utils.findRequiredViewAsType(source, R.id.id_qr_imageView, "field 'mQrCodeImageView'", ImageView.class);
    target.mServicePwdTextView = Utils.findRequiredViewAsType(source, R.id.id_service_pwd_textView, "field 'mServicePwdTextView'", TextView.class);
    target.mProvideNameTextView = Utils.findRequiredViewAsType(source, R.id.id_provide_name_textView, "field 'mProvideNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayQrCodeActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMobileTextView = null;
    target.mAddressTextView = null;
    target.mQrCodeImageView = null;
    target.mServicePwdTextView = null;
    target.mProvideNameTextView = null;
  }
}
