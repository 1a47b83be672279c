/*
 * Assigns the balance text, the record list and the swipe-refresh layout of the token log screen
 * to the activity's fields, each looked up by id with a type check, and clears them again in
 * unbind.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the balance line, the record list and its refresh layout. No click handlers are bound.
 */
public class ElectTokenActivity_ViewBinding implements Unbinder {
  private ElectTokenActivity target;

  @UiThread
  public ElectTokenActivity_ViewBinding(ElectTokenActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listener captures target here, so the parameter need not be final.
   */
  @UiThread
  public ElectTokenActivity_ViewBinding(ElectTokenActivity target, View source) {
    this.target = target;

    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.id_elect_token_balance_textView, "field 'mBalanceTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectTokenActivity target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; no listeners were set, so none need removing.
    target.mBalanceTextView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
