/*
 * Looks up the title text view and the check-more container in one inflated banner item and stores
 * them in a HomepageBannerAdapter.ViewHolder; unbind clears both fields and can succeed only once.
 * No click listener is attached here, so the container gets no click handling from this binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HomepageBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageBannerAdapter.ViewHolder target;

  @UiThread
  public HomepageBannerAdapter$ViewHolder_ViewBinding(HomepageBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_homepage_banner_title_textView, "field 'mTitleTextView'", TextView.class);
    // The lookup throws, naming the field, if the id is missing or the view is not a LinearLayout.
    target.mCheckMoreBtn = Utils.findRequiredViewAsType(source, R.id.id_bulk_banner_check_more_btn, "field 'mCheckMoreBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageBannerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCheckMoreBtn = null;
  }
}
