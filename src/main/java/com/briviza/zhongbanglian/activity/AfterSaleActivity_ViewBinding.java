/*
 * Binds AfterSaleActivity's content EditText and routes clicks on the confirm button to
 * startSaveRemarkTask. It uses a debouncing listener, so a second tap arriving right after the
 * first is dropped. The root view defaults to the window's decor view. unbind clears the field and
 * the button listener and may run only once; a later call throws IllegalStateException.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Kept so that unbind can detach the listener from the confirm button.
   */
  private View view2131231026;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.id_content_edittext, "field 'mContentEditText'", EditText.class);
    // The description names the bound method in the error raised if the button id is absent.
    view = Utils.findRequiredView(source, R.id.id_confirm_button, "method 'startSaveRemarkTask'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSaveRemarkTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEditText = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
