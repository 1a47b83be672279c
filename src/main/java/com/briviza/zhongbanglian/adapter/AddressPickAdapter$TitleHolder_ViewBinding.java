/*
 * Attaches a debounced click listener to the select-address text inside a TitleHolder row. The
 * listener calls the holder's onClick. The view is kept so unbind can remove the listener again.
 * The holder has no bound fields, so unbind only detaches the listener and clears the stored view,
 * and it throws if called a second time.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AddressPickAdapter$TitleHolder_ViewBinding implements Unbinder {
  private AddressPickAdapter.TitleHolder target;

  /**
   * The only view this binding touches. It is kept for unbind.
   */
  private View view2131231515;

  @UiThread
  public AddressPickAdapter$TitleHolder_ViewBinding(final AddressPickAdapter.TitleHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_select_address_text, "method 'onClick'");
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231515.setOnClickListener(null);
    view2131231515 = null;
  }
}
