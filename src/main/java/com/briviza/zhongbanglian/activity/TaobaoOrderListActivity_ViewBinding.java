/*
 * Connects TaobaoOrderListActivity's RecyclerView and SwipeRefreshLayout fields to their layout
 * views; unbind clears them and throws if it is called twice.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class TaobaoOrderListActivity_ViewBinding implements Unbinder {
  private TaobaoOrderListActivity target;

  @UiThread
  public TaobaoOrderListActivity_ViewBinding(TaobaoOrderListActivity target) {
    // Looks views up from the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoOrderListActivity_ViewBinding(TaobaoOrderListActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type throws an exception here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
