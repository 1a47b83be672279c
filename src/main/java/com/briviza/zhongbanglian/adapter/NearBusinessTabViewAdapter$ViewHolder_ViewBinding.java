/*
 * Links a NearBusinessTabViewAdapter.ViewHolder to its layout by finding the tab strip and the
 * wrap-height pager in the source view and storing them in the holder's two fields. Both views are
 * required, so a layout that lacks either id, or holds the wrong type, fails here with an
 * exception. unbind releases both fields and throws on a second call.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.WrapContentHeightViewPager;

public class NearBusinessTabViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearBusinessTabViewAdapter.ViewHolder target;

  @UiThread
  public NearBusinessTabViewAdapter$ViewHolder_ViewBinding(
      NearBusinessTabViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'mViewPage'", WrapContentHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearBusinessTabViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
