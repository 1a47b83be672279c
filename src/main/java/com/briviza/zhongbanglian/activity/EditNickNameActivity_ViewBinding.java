/*
 * Binds the nickname screen's text field and routes save button clicks to its onClick; unbind
 * reverses both and throws if called a second time.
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

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * Held so unbind can remove the save button's click listener.
   */
  private View view2131231482;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.id_nickname_editText, "field 'mNickNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_save_button, "method 'onClick'");
    view2131231482 = view;
    // The debouncing wrapper drops a tap that follows another too closely, so one quick double tap
    // sends only one update.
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
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEditText = null;

    view2131231482.setOnClickListener(null);
    view2131231482 = null;
  }
}
