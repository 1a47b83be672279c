/*
 * Fills the password-change activity's eleven view fields from a source view tree and wires the
 * submit button to onButtonClick. The one-argument constructor binds against the window's decor
 * view, so the layout must already be set, as onCreate does before ButterKnife.bind. Only the
 * submit button is kept in a field of its own, so that unbind can detach its listener after
 * clearing every view field. A repeated unbind throws.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class ChangeAccountPasswordActivity_ViewBinding implements Unbinder {
  private ChangeAccountPasswordActivity target;

  /**
   * Submit button, kept only so unbind can remove its listener.
   */
  private View view2131231658;

  @UiThread
  public ChangeAccountPasswordActivity_ViewBinding(ChangeAccountPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountPasswordActivity_ViewBinding(final ChangeAccountPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that error.
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.id_change_password_layout, "field 'mPasswordLayout'", LinearLayout.class);
    target.mOldLayout = Utils.findRequiredViewAsType(source, R.id.id_change_password_old_layout, "field 'mOldLayout'", RelativeLayout.class);
    target.mOldInputLayout = Utils.findRequiredViewAsType(source, R.id.id_old_input_layout, "field 'mOldInputLayout'", TextInputLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.id_old_password_edittext, "field 'etOldPassword'", EditText.class);
    target.mNewInputLayout = Utils.findRequiredViewAsType(source, R.id.id_new_input_layout, "field 'mNewInputLayout'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.id_new_password_edittext, "field 'etNewPassword'", EditText.class);
    target.mConfirmInputLayout = Utils.findRequiredViewAsType(source, R.id.id_confirm_input_layout, "field 'mConfirmInputLayout'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.id_confirm_password_edittext, "field 'etConfirmPassword'", EditText.class);
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.id_change_account_layout, "field 'mAccountLayout'", LinearLayout.class);
    target.mAccountTitleTv = Utils.findRequiredViewAsType(source, R.id.id_change_account_title_textView, "field 'mAccountTitleTv'", TextView.class);
    target.mAccountContentEt = Utils.findRequiredViewAsType(source, R.id.id_change_account_content_edittext, "field 'mAccountContentEt'", EditText.class);
    // The button has no matching field in the activity, so findRequiredView is given a description
    // that names only the method.
    view = Utils.findRequiredView(source, R.id.id_submit_button, "method 'onButtonClick'");
    view2131231658 = view;
    // Debounced, so a double tap that lands before the main thread re-enables clicks starts only
    // one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountPasswordActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordLayout = null;
    target.mOldLayout = null;
    target.mOldInputLayout = null;
    target.etOldPassword = null;
    target.mNewInputLayout = null;
    target.etNewPassword = null;
    target.mConfirmInputLayout = null;
    target.etConfirmPassword = null;
    target.mAccountLayout = null;
    target.mAccountTitleTv = null;
    target.mAccountContentEt = null;

    // Detaching the listener drops the anonymous class that captured the activity.
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
  }
}
