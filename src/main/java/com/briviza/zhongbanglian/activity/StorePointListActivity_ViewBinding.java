/*
 * Looks up the list screen's two header text views, its recycler view and its swipe-refresh
 * layout, and assigns them to the activity's fields. Each lookup throws if an id is missing or has
 * the wrong type. unbind nulls those fields and can be called only once.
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

public class StorePointListActivity_ViewBinding implements Unbinder {
  private StorePointListActivity target;

  @UiThread
  public StorePointListActivity_ViewBinding(StorePointListActivity target) {
    // Searches from the decor view, so setContentView must run first; StorePointListActivity calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePointListActivity_ViewBinding(StorePointListActivity target, View source) {
    this.target = target;

    target.mAwardPointTextView = Utils.findRequiredViewAsType(source,
        R.id.id_award_point_textView, "field 'mAwardPointTextView'", TextView.class);
    target.mLockPointTextView = Utils.findRequiredViewAsType(source,
        R.id.id_locked_point_textView, "field 'mLockPointTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePointListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAwardPointTextView = null;
    target.mLockPointTextView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
