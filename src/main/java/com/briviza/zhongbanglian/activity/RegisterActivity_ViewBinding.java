/*
 * Connects a RegisterActivity to the views of a layout through Butter Knife. Each bound field of
 * the activity receives the view with its id, and seven clickable views get a debouncing listener
 * that forwards to the activity's onClickEvent. The constructor does every lookup at once, so a
 * missing or mistyped view fails before the screen is used. The listened views are also kept in
 * private fields, so that unbind, which can run only once, can null the activity's fields and
 * detach those listeners.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Each of the seven view fields keeps one view that received a click listener, so unbind can
   * remove that listener even after the activity's own fields are nulled.
   */
  private View view2131231125;

  private View view2131231334;

  private View view2131231793;

  private View view2131231390;

  private View view2131231395;

  private View view2131231473;

  private View view2131231472;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so it finds the layout only if setContentView has
    // already run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is absent under source or the view is not of the given class.
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.id_view_switcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.id_phone_edittext, "field 'mPhoneEditText'", EditText.class);
    target.mPhoneCodeEditText = Utils.findRequiredViewAsType(source, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'", EditText.class);
    target.mInviterLayout = Utils.findRequiredViewAsType(source, R.id.id_register_inviter_layout, "field 'mInviterLayout'", LinearLayout.class);
    target.mInviterEditText = Utils.findRequiredViewAsType(source, R.id.id_inviter_edittext, "field 'mInviterEditText'", TextView.class);
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast. The same instance is then stored in the activity, kept in the private view field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.id_get_code_button, "field 'mPhoneCodeButton' and method 'onClickEvent'");
    target.mPhoneCodeButton = Utils.castView(view, R.id.id_get_code_button, "field 'mPhoneCodeButton'", TextView.class);
    view2131231125 = view;
    // The listener captures target and passes the clicked view on. All seven views share
    // onClickEvent, so that method must tell them apart by view id. The debouncing base drops
    // further clicks that arrive before the main thread re-enables clicking after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_next_step_button, "field 'mNextStepBtn' and method 'onClickEvent'");
    target.mNextStepBtn = Utils.castView(view, R.id.id_next_step_button, "field 'mNextStepBtn'", Button.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.id_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mConfirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.id_confirm_password_edittext, "field 'mConfirmPasswordEditText'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.registration_agreement_checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registration_agreement_text_view, "field 'mAgreementTextView' and method 'onClickEvent'");
    target.mAgreementTextView = Utils.castView(view, R.id.registration_agreement_text_view, "field 'mAgreementTextView'", TextView.class);
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mPeopleNameTextView = Utils.findRequiredViewAsType(source, R.id.id_people_name_textView, "field 'mPeopleNameTextView'", TextView.class);
    target.mPeoplePhoneTextView = Utils.findRequiredViewAsType(source, R.id.id_people_phone_textView, "field 'mPeoplePhoneTextView'", TextView.class);
    target.mPeopleInviterTextView = Utils.findRequiredViewAsType(source, R.id.id_people_inviter_textView, "field 'mPeopleInviterTextView'", TextView.class);
    target.mPeopleManagerTextView = Utils.findRequiredViewAsType(source, R.id.id_people_manager_textView, "field 'mPeopleManagerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_people_cancel_button, "field 'mPeopleCancelButton' and method 'onClickEvent'");
    target.mPeopleCancelButton = Utils.castView(view, R.id.id_people_cancel_button, "field 'mPeopleCancelButton'", Button.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_people_sure_button, "field 'mPeopleSureButton' and method 'onClickEvent'");
    target.mPeopleSureButton = Utils.castView(view, R.id.id_people_sure_button, "field 'mPeopleSureButton'", Button.class);
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mCityManagerCheckBox = Utils.findRequiredViewAsType(source, R.id.id_register_agreement_city_manager_checkBox, "field 'mCityManagerCheckBox'", CheckBox.class);
    target.mPeopleCheckBox = Utils.findRequiredViewAsType(source, R.id.id_register_agreement_checkBox, "field 'mPeopleCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_register_agreement_text_view, "field 'mRegisterAgreementTextView' and method 'onClickEvent'");
    target.mRegisterAgreementTextView = Utils.castView(view, R.id.id_register_agreement_text_view, "field 'mRegisterAgreementTextView'", TextView.class);
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mCityManagerLayout = Utils.findRequiredViewAsType(source, R.id.id_register_agreement_city_manager_layout, "field 'mCityManagerLayout'", LinearLayout.class);
    // This view is bound to the method only and the activity has no field for it, so
    // view2131231472 is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.id_register_agreement_city_manager_text_view, "method 'onClickEvent'");
    view2131231472 = view;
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
    // Reads target into a local and clears the field before any other work, so a repeated call
    // throws instead of nulling the fields a second time.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor filled, so the activity no longer points at views
    // after unbinding.
    target.mViewSwitcher = null;
    target.mPhoneEditText = null;
    target.mPhoneCodeEditText = null;
    target.mInviterLayout = null;
    target.mInviterEditText = null;
    target.mPhoneCodeButton = null;
    target.mNextStepBtn = null;
    target.mPasswordEditText = null;
    target.mConfirmPasswordEditText = null;
    target.mCheckBox = null;
    target.mAgreementTextView = null;
    target.mPeopleNameTextView = null;
    target.mPeoplePhoneTextView = null;
    target.mPeopleInviterTextView = null;
    target.mPeopleManagerTextView = null;
    target.mPeopleCancelButton = null;
    target.mPeopleSureButton = null;
    target.mCityManagerCheckBox = null;
    target.mPeopleCheckBox = null;
    target.mRegisterAgreementTextView = null;
    target.mCityManagerLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured activity. The view field is then cleared as well.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
  }
}
