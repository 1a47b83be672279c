/*
 * Binds IntegralPlatformActivity's recycler view, refresh layout and header text view by id, and
 * nulls the three fields on unbind. Lookups use Butterknife's required-view helper, which needs
 * each id under the given root with the expected type.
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

public class IntegralPlatformActivity_ViewBinding implements Unbinder {
  private IntegralPlatformActivity target;

  @UiThread
  public IntegralPlatformActivity_ViewBinding(IntegralPlatformActivity target) {
    // Uses the activity's window decor view as the root, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPlatformActivity_ViewBinding(IntegralPlatformActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mPointView = Utils.findRequiredViewAsType(source, R.id.id_integral_point_text_view, "field 'mPointView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralPlatformActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mPointView = null;
  }
}
