/*
 * Attaches the account screen's views to the activity's fields and puts a debounced click listener
 * on the edit button that calls onEditClick; unbind detaches all of it. Each view is looked up by
 * id under the source view and checked against its expected type, so a layout without one of these
 * ids fails while binding instead of later.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the account lines and routes the edit button to onEditClick.
 */
public class CreditAccountSettingActivity_ViewBinding implements Unbinder {
  private CreditAccountSettingActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own button field has been
   * cleared.
   */
  private View viewCreditAccountEditButton;

  @UiThread
  public CreditAccountSettingActivity_ViewBinding(CreditAccountSettingActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditAccountSettingActivity_ViewBinding(final CreditAccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_credit_account_view, "field 'mContentView'", LinearLayout.class);
    target.mBankTextView = Utils.findRequiredViewAsType(source, R.id.id_credit_account_bank_textView, "field 'mBankTextView'", TextView.class);
    target.mCardholderTextView = Utils.findRequiredViewAsType(source, R.id.id_credit_account_cardholder_textView, "field 'mCardholderTextView'", TextView.class);
    target.mCardNumberTextView = Utils.findRequiredViewAsType(source, R.id.id_credit_account_card_number_textView, "field 'mCardNumberTextView'", TextView.class);
    // The edit button is looked up once and serves both as the mEditButton field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.id_credit_account_edit_button, "field 'mEditButton' and method 'onEditClick'");
    target.mEditButton = Utils.castView(view, R.id.id_credit_account_edit_button, "field 'mEditButton'", Button.class);
    viewCreditAccountEditButton = view;
    // The debounce stops a double tap from opening the edit form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are.
    CreditAccountSettingActivity target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mBankTextView = null;
    target.mCardholderTextView = null;
    target.mCardNumberTextView = null;
    target.mEditButton = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous class.
    viewCreditAccountEditButton.setOnClickListener(null);
    viewCreditAccountEditButton = null;
  }
}
