/*
 * Binds AddTaobaoOrderActivity's views from a root view. It looks up the order EditText and stores
 * it in mOederEditText. It wires the add button to onButtonClick through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the root. unbind may run only once:
 * it clears the field and the button listener so the binding no longer reaches the activity, and a
 * second call throws IllegalStateException.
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

public class AddTaobaoOrderActivity_ViewBinding implements Unbinder {
  private AddTaobaoOrderActivity target;

  /**
   * Holds the add button so that unbind can remove its click listener.
   */
  private View view2131231670;

  @UiThread
  public AddTaobaoOrderActivity_ViewBinding(AddTaobaoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaobaoOrderActivity_ViewBinding(final AddTaobaoOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mOederEditText = Utils.findRequiredViewAsType(source, R.id.id_taobao_order_add_edittext, "field 'mOederEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_taobao_order_add_button, "method 'onButtonClick'");
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaobaoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOederEditText = null;

    view2131231670.setOnClickListener(null);
    view2131231670 = null;
  }
}
