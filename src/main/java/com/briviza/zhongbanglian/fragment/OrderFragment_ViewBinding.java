/*
 * ButterKnife binding that fills OrderFragment's refresh layout and order list fields from the
 * fragment's inflated view and clears them in unbind.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the refresh layout and the order list from the fragment's view. No click handlers are
 * bound.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * There is no window-based constructor as for an activity; the caller passes the fragment's
   * inflated view, and the ids are searched under it.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is of another type; the quoted field
    // name goes into the error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's two view fields are null, so code running later must check them
    // before use.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
