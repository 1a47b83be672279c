/*
 * Connects a WithDrawActivity to its layout. The constructor looks up the three required views by
 * id, stores them in the activity's fields and attaches a debounced click listener to the withdraw
 * button that calls startWithDrawTask. unbind reverses all of this by nulling the fields and
 * detaching the listener, and it may succeed only once per binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UIPasswordView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View view2131231715;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.id_pay_password_itemView, "field 'mPasswordView'", UIPasswordView.class);
    target.mTokenBalanceTextView = Utils.findRequiredViewAsType(source, R.id.id_token_balance_textView, "field 'mTokenBalanceTextView'", TextView.class);
    target.mWithDrawBalanceEditText = Utils.findRequiredViewAsType(source, R.id.id_withdraw_balance_edittext, "field 'mWithDrawBalanceEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_withdraw_button, "method 'startWithDrawTask'");
    view2131231715 = view;
    // Debounced, so a rapid double tap reaches startWithDrawTask once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWithDrawTask(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordView = null;
    target.mTokenBalanceTextView = null;
    target.mWithDrawBalanceEditText = null;

    view2131231715.setOnClickListener(null);
    view2131231715 = null;
  }
}
