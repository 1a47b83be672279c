/*
 * Binds the recycler view and refresh layout of IntegralBaseActivity by id and nulls them again on
 * unbind. The single-argument constructor looks the views up under the activity's window decor
 * view. The two-argument constructor accepts any root that holds both ids.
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

public class IntegralBaseActivity_ViewBinding implements Unbinder {
  private IntegralBaseActivity target;

  @UiThread
  public IntegralBaseActivity_ViewBinding(IntegralBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralBaseActivity_ViewBinding(IntegralBaseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBaseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
