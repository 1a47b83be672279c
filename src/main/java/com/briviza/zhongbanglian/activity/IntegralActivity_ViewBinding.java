/*
 * Binds IntegralActivity's two point text views, recycler view and refresh layout, and routes
 * clicks on the locked-point layout to the activity's onClick. The single-argument constructor
 * uses the activity's window decor view as the lookup root. unbind nulls the fields, detaches the
 * click listener and throws if it is called a second time.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Keeps the clickable layout so that unbind can detach its listener.
   */
  private View view2131231225;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mAwardPointTextView = Utils.findRequiredViewAsType(source, R.id.id_award_point_textView, "field 'mAwardPointTextView'", TextView.class);
    target.mLockPointTextView = Utils.findRequiredViewAsType(source, R.id.id_locked_point_textView, "field 'mLockPointTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_locked_point_linearLayout, "method 'onClick'");
    view2131231225 = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks and calls doClick,
    // which passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAwardPointTextView = null;
    target.mLockPointTextView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
