/*
 * Looks up the refresh layout and recycler view of a BusinessCentreActivity by id and writes them
 * into its fields. The one-argument constructor searches under the activity window's decor view,
 * and unbind nulls both fields.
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

public class BusinessCentreActivity_ViewBinding implements Unbinder {
  private BusinessCentreActivity target;

  @UiThread
  public BusinessCentreActivity_ViewBinding(BusinessCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCentreActivity_ViewBinding(BusinessCentreActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or the found view is not of the requested type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCentreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
