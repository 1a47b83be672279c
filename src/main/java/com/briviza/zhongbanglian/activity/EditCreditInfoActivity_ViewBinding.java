/*
 * Connects the credit info screen's fields to its layout views and routes clicks on six views to
 * its onClickListener; unbind undoes both. The constructor needs the activity's content view
 * already set, because each required lookup must find its view. Unbind can run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class EditCreditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private EditCreditInfoActivity target;

  /**
   * The clickable views are held so unbind can detach their listeners; each of these fields refers
   * to one of the six views routed to onClickListener.
   */
  private View view2131231091;

  private View view2131231094;

  private View view2131231097;

  private View view2131231100;

  private View view2131231101;

  private View view2131231102;

  @UiThread
  public EditCreditInfoActivity_ViewBinding(EditCreditInfoActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCreditInfoActivity_ViewBinding(final EditCreditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_view, "field 'mContentView'", LinearLayout.class);
    // The bank and district text views are both stored in fields and given click handlers, so one
    // lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_bank_tv, "field 'mBankEt' and method 'onClickListener'");
    target.mBankEt = Utils.castView(view, R.id.id_edit_credit_info_bank_tv, "field 'mBankEt'", TextView.class);
    view2131231091 = view;
    // The debouncing wrapper drops a click that arrives right after another, so a quick double tap
    // does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_district_text, "field 'mDistrictText' and method 'onClickListener'");
    target.mDistrictText = Utils.castView(view, R.id.id_edit_credit_info_district_text, "field 'mDistrictText'", TextView.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mBankBranchEt = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_bank_branch_et, "field 'mBankBranchEt'", EditText.class);
    target.mCardholderEt = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_cardholder_et, "field 'mCardholderEt'", EditText.class);
    target.mCardNumberEt = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_card_number_et, "field 'mCardNumberEt'", EditText.class);
    target.mLinkNumberEt = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_link_number_et, "field 'mLinkNumberEt'", EditText.class);
    target.mPropertyRg = Utils.findRequiredViewAsType(source, R.id.id_edit_credit_info_property_rg, "field 'mPropertyRg'", RadioGroup.class);
    // The two radio buttons and the two buttons below only get click handlers; the radio group
    // itself is bound as a field without one.
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_private_account_rb, "method 'onClickListener'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_public_account_rb, "method 'onClickListener'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_query_link_number_btn, "method 'onClickListener'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_credit_info_submit_button, "method 'onClickListener'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCreditInfoActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.mContentView = null;
    target.mBankEt = null;
    target.mDistrictText = null;
    target.mBankBranchEt = null;
    target.mCardholderEt = null;
    target.mCardNumberEt = null;
    target.mLinkNumberEt = null;
    target.mPropertyRg = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
