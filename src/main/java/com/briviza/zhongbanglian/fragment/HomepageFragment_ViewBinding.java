/*
 * Connects HomepageFragment's five view fields to the inflated layout by id: the title view, list,
 * refresh layout, search box and scan image. Each lookup fails at bind time if the id is missing
 * or the type differs. unbind nulls every field and clears target, so a second call throws.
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

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  @UiThread
  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The field names here do not match the ids: mEditTextBack gets the search edit text, and
    // mSearchImageView on the next line gets the scan-code image. The binding goes strictly by id.
    target.mEditTextBack = Utils.findRequiredViewAsType(source, R.id.id_search_editText, "field 'mEditTextBack'", EditText.class);
    target.mSearchImageView = Utils.findRequiredViewAsType(source, R.id.id_scan_code_imageView, "field 'mSearchImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // Guards against unbinding twice; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEditTextBack = null;
    target.mSearchImageView = null;
  }
}
