/*
 * Connects the fields and click handlers of a LoginActivity to views found under a root view, and
 * later undoes that link. The constructor looks up each required view by id and stores it in the
 * activity's field. For five clickable views it also attaches a debouncing listener that calls the
 * matching activity method, and keeps its own reference to each of those views. unbind may run
 * only once after construction: it clears the activity's fields and removes the listeners, so the
 * views no longer point back at the activity.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * The views that carry listeners are kept here so unbind can detach the listeners even after the
   * activity's own fields are nulled.
   */
  private View view2131231477;

  private View view2131231475;

  private View view2131231474;

  private View view2131231227;

  private View view2131231659;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws at bind time if the id is absent or the view has another type,
    // and the quoted text names the field in that error.
    target.mMemberLoginLayout = Utils.findRequiredViewAsType(source, R.id.id_member_login_layout, "field 'mMemberLoginLayout'", LinearLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.id_phone_edittext, "field 'mPhoneEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.id_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.id_input_layout, "field 'mInputLayout'", TextInputLayout.class);
    // This view is fetched as a plain View because it is both a field and a click source; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.id_register_member_textView, "field 'mRegisterMemberTextView' and method 'onRegisterClickTask'");
    target.mRegisterMemberTextView = Utils.castView(view, R.id.id_register_member_textView, "field 'mRegisterMemberTextView'", TextView.class);
    view2131231477 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view because onRegisterClickTask is shared by three text views and
        // needs it to tell which one was tapped.
        target.onRegisterClickTask(clicked);
      }
    });
    target.mBusinessLoginLayout = Utils.findRequiredViewAsType(source, R.id.id_business_login_layout, "field 'mBusinessLoginLayout'", LinearLayout.class);
    target.mAccountEditText = Utils.findRequiredViewAsType(source, R.id.id_account_edittext, "field 'mAccountEditText'", EditText.class);
    target.mAccountPasswordEt = Utils.findRequiredViewAsType(source, R.id.id_account_password_edittext, "field 'mAccountPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_register_business_textView, "field 'mRegisterBusinessTextView' and method 'onRegisterClickTask'");
    target.mRegisterBusinessTextView = Utils.castView(view, R.id.id_register_business_textView, "field 'mRegisterBusinessTextView'", TextView.class);
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClickTask(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_register_business_check_apply_textView, "field 'mCheckApplyTextView' and method 'onRegisterClickTask'");
    target.mCheckApplyTextView = Utils.castView(view, R.id.id_register_business_check_apply_textView, "field 'mCheckApplyTextView'", TextView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClickTask(clicked);
      }
    });
    target.mAccountInputLayout = Utils.findRequiredViewAsType(source, R.id.id_account_input_layout, "field 'mAccountInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.id_login_button, "field 'mLoginButton' and method 'onLoginClickTask'");
    target.mLoginButton = Utils.castView(view, R.id.id_login_button, "field 'mLoginButton'", Button.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The login and switch handlers take no argument, so the clicked view is discarded.
        target.onLoginClickTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_switch_login_btn, "field 'mSwitchLoginBtn' and method 'onSwitchLoginClickTask'");
    target.mSwitchLoginBtn = Utils.castView(view, R.id.id_switch_login_btn, "field 'mSwitchLoginBtn'", TextView.class);
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchLoginClickTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing this.target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberLoginLayout = null;
    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mInputLayout = null;
    target.mRegisterMemberTextView = null;
    target.mBusinessLoginLayout = null;
    target.mAccountEditText = null;
    target.mAccountPasswordEt = null;
    target.mRegisterBusinessTextView = null;
    target.mCheckApplyTextView = null;
    target.mAccountInputLayout = null;
    target.mLoginButton = null;
    target.mSwitchLoginBtn = null;

    // Removing each listener drops the anonymous class, which captures target, from the view.
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
  }
}
