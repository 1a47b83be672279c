/*
 * Connects a SecureCenterActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's fields. It also gives the clickable views
 * debounced listeners that forward taps to the activity's onClickEvent, or to onClickTime for the
 * time button. Each view that gets a listener is kept in a private field here so unbind can detach
 * it later. The class is meant to be constructed once and unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class SecureCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SecureCenterActivity target;

  /**
   * Each of these fields holds the view found for one clickable id in the constructor. They are
   * kept only so unbind can remove that view's click listener.
   */
  private View view2131231420;

  private View view2131230909;

  private View view2131231051;

  private View view2131231383;

  private View view2131231379;

  private View view2131231309;

  private View view2131231110;

  private View view2131231674;

  @UiThread
  public SecureCenterActivity_ViewBinding(SecureCenterActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity content; the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecureCenterActivity_ViewBinding(SecureCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts the view, and fails with an exception naming
    // the field if the id is absent or the view has another class.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_secure_center_view, "field 'mContentView'", LinearLayoutCompat.class);
    target.mCreditAccountTextView = Utils.findRequiredViewAsType(source, R.id.id_credit_account_textView, "field 'mCreditAccountTextView'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the stored
    // field and the view given the listener are the same instance.
    view = Utils.findRequiredView(source, R.id.id_qq_set_btn, "field 'mQQSetBtn' and method 'onClickEvent'");
    target.mQQSetBtn = Utils.castView(view, R.id.id_qq_set_btn, "field 'mQQSetBtn'", FrameLayout.class);
    view2131231420 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mQQTextView = Utils.findRequiredViewAsType(source, R.id.id_qq_textView, "field 'mQQTextView'", TextView.class);
    target.mPasswordTextView = Utils.findRequiredViewAsType(source, R.id.id_password_textView, "field 'mPasswordTextView'", TextView.class);
    target.mPayPasswordTextView = Utils.findRequiredViewAsType(source, R.id.id_pay_password_textView, "field 'mPayPasswordTextView'", TextView.class);
    target.mMobileTextView = Utils.findRequiredViewAsType(source, R.id.id_mobile_textView, "field 'mMobileTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.id_email_textView, "field 'mEmailTextView'", TextView.class);
    target.mQuestionTextView = Utils.findRequiredViewAsType(source, R.id.id_question_textView, "field 'mQuestionTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_time_textView, "field 'mTimeTextView'", TextView.class);
    target.mAttributionTextView = Utils.findRequiredViewAsType(source, R.id.id_attribution_city_textView, "field 'mAttributionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_attribution_city_set_btn, "field 'mAttributionFrameLayout' and method 'onClickEvent'");
    target.mAttributionFrameLayout = Utils.castView(view, R.id.id_attribution_city_set_btn, "field 'mAttributionFrameLayout'", FrameLayout.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // These buttons have no field in the activity; only a listener is set, and the reference kept
    // here is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.id_credit_account_setting_btn, "method 'onClickEvent'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pay_password_setting_btn, "method 'onClickEvent'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_password_set_btn, "method 'onClickEvent'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_mobile_set_btn, "method 'onClickEvent'");
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_email_set_btn, "method 'onClickEvent'");
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The time button is the only one routed to onClickTime rather than the shared onClickEvent.
    view = Utils.findRequiredView(source, R.id.id_time_set_btn, "method 'onClickTime'");
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second call fails the null check
    // instead of touching the views again.
    SecureCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbind and reads them gets
    // null rather than detached views.
    target.mContentView = null;
    target.mCreditAccountTextView = null;
    target.mQQSetBtn = null;
    target.mQQTextView = null;
    target.mPasswordTextView = null;
    target.mPayPasswordTextView = null;
    target.mMobileTextView = null;
    target.mEmailTextView = null;
    target.mQuestionTextView = null;
    target.mTimeTextView = null;
    target.mAttributionTextView = null;
    target.mAttributionFrameLayout = null;

    // Removing each listener drops the anonymous classes that capture the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
  }
}
