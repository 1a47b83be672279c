/*
 * Finds the UltraViewPager with id ultra_viewpager in a banner row and assigns it to the holder's
 * ultraViewPager field. BannerListAdapter.ViewHolder configures that field right after in its
 * constructor. unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class BannerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerListAdapter.ViewHolder target;

  @UiThread
  public BannerListAdapter$ViewHolder_ViewBinding(BannerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}
