/*
 * Butter Knife binding for the order comment screen. It finds the recycler view and the refresh
 * layout in the given root, the decor view by default, and assigns them to the activity. No click
 * listeners are attached, so unbind only clears these two fields.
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

public class StoreOrderCommentActivity_ViewBinding implements Unbinder {
  private StoreOrderCommentActivity target;

  @UiThread
  public StoreOrderCommentActivity_ViewBinding(StoreOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderCommentActivity_ViewBinding(StoreOrderCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderCommentActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
