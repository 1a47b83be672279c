package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Routes the add button to onAddClick. No fields are bound.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View viewAddBankCardButton;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_add_bank_card_button, "method 'onAddClick'");
    viewAddBankCardButton = view;
    // The debounce stops a double tap from opening two verification dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAddBankCardButton.setOnClickListener(null);
    viewAddBankCardButton = null;
  }
}
