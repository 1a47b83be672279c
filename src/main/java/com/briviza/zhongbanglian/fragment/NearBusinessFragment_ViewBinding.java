/*
 * Binds NearBusinessFragment's list, frame and empty-text fields to views in its inflated layout
 * and clears them on unbind; ButterKnife.bind picks this class from the target's class name.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class NearBusinessFragment_ViewBinding implements Unbinder {
  private NearBusinessFragment target;

  @UiThread
  public NearBusinessFragment_ViewBinding(NearBusinessFragment target, View source) {
    this.target = target;

    // Each of the three ids must be present with the stated type, or the lookup throws with the
    // quoted field name in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_near_busness_framLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mNullText = Utils.findRequiredViewAsType(source, R.id.id_near_busness_null_textView, "field 'mNullText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearBusinessFragment target = this.target;
    // Because target is cleared first, unbind works only once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFrameLayout = null;
    target.mNullText = null;
  }
}
