/*
 * Connects a CollectListActivity to its radio group and sends clicks on the goods and stores
 * buttons to onItemClickTask. The two button views are kept in fields so unbind can remove their
 * listeners. unbind also clears the radio group field, and it may run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  /**
   * The goods button view, kept so unbind can detach its click listener.
   */
  private View view2131231018;

  /**
   * The stores button view, kept for the same reason.
   */
  private View view2131231019;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_tab_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // The method name in the message shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.id_collect_goods_button, "method 'onItemClickTask'");
    view2131231018 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not run onItemClickTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClickTask(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_collect_store_button, "method 'onItemClickTask'");
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClickTask(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;

    // Removing the listeners stops the buttons from holding a reference to the old activity.
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
