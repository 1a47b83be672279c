/*
 * Fills the five view fields of HomepageMoreFragment from an inflated layout, and sets them back
 * to null on unbind.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UITitleView;

public class HomepageMoreFragment_ViewBinding implements Unbinder {
  private HomepageMoreFragment target;

  /**
   * findRequiredViewAsType throws when a view is missing or has the wrong type; the quoted field
   * name goes into that error message.
   */
  @UiThread
  public HomepageMoreFragment_ViewBinding(HomepageMoreFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEditTextBack = Utils.findRequiredViewAsType(source, R.id.id_search_editText, "field 'mEditTextBack'", EditText.class);
    target.mSearchImageView = Utils.findRequiredViewAsType(source, R.id.id_scan_code_imageView, "field 'mSearchImageView'", ImageView.class);
  }

  /**
   * Works only once: target is set to null before the fields are cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomepageMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEditTextBack = null;
    target.mSearchImageView = null;
  }
}
