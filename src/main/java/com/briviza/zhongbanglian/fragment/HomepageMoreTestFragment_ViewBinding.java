/*
 * Binds five views from an inflated layout onto fields of a HomepageMoreTestFragment and clears
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type, and unbind nulls the same fields. A binding can be unbound once only, because unbind
 * clears its own target reference first and a second call finds it null and throws.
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

public class HomepageMoreTestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private HomepageMoreTestFragment target;

  @UiThread
  public HomepageMoreTestFragment_ViewBinding(HomepageMoreTestFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name in its message if the id is missing or
    // the view has another type, rather than leaving a null field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEditTextBack = Utils.findRequiredViewAsType(source, R.id.id_search_editText, "field 'mEditTextBack'", EditText.class);
    target.mSearchImageView = Utils.findRequiredViewAsType(source, R.id.id_scan_code_imageView, "field 'mSearchImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageMoreTestFragment target = this.target;
    // The target is copied to a local and the reference is cleared before the fields are nulled,
    // so a second unbind always throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEditTextBack = null;
    target.mSearchImageView = null;
  }
}
