/*
 * Connects GoodsGroupSelectFragment's annotated fields and click handler to the inflated view. The
 * constructor finds the ViewSwitcher and both ListViews by id and stores them in the fragment's
 * fields. It also routes back-button clicks to onClickEvent. unbind clears those fields and the
 * button listener, and because it nulls target, it may run only once.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class GoodsGroupSelectFragment_ViewBinding implements Unbinder {
  private GoodsGroupSelectFragment target;

  /**
   * Keeps the back-button view so that unbind can remove the click listener it was given.
   */
  private View view2131231141;

  @UiThread
  public GoodsGroupSelectFragment_ViewBinding(final GoodsGroupSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.id_goods_group_select_viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.mSelectListView = Utils.findRequiredViewAsType(source, R.id.id_goods_group_select_listView, "field 'mSelectListView'", ListView.class);
    target.mSelectChildListView = Utils.findRequiredViewAsType(source, R.id.id_goods_group_select_child_listView, "field 'mSelectChildListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_goods_group_select_back_btn, "method 'onClickEvent'");
    view2131231141 = view;
    // The debouncing listener keeps a burst of rapid taps from each reaching onClickEvent.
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
    GoodsGroupSelectFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSwitcher = null;
    target.mSelectListView = null;
    target.mSelectChildListView = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
