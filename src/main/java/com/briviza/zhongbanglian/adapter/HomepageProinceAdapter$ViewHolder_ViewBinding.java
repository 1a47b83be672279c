/*
 * Connects the province block holder's grid, frame and more-text views to its layout and routes
 * taps on the more-text view to the holder's onClick. unbind undoes this by nulling the fields and
 * removing the listener, and it can run only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HomepageProinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageProinceAdapter.ViewHolder target;

  /**
   * Kept here so unbind can still remove the click listener after the holder's field is nulled.
   */
  private View mMoreView;

  @UiThread
  public HomepageProinceAdapter$ViewHolder_ViewBinding(final HomepageProinceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_local_procince_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_framelayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.id_local_more_text, "field 'mMoreTextView' and method 'onClick'");
    target.mMoreTextView = Utils.castView(view, R.id.id_local_more_text, "field 'mMoreTextView'", TextView.class);
    mMoreView = view;
    // DebouncingOnClickListener ignores taps that follow one another within the same main-thread
    // frame, so a rapid double tap toggles the holder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after the bindings are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomepageProinceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFrameLayout = null;
    target.mMoreTextView = null;

    mMoreView.setOnClickListener(null);
    mMoreView = null;
  }
}
