/*
 * Assigns the tab layout and view pager of the order-status screen to the activity's fields,
 * searching the given root or the window's decor view. Either lookup throws if its view is missing
 * or mistyped. unbind clears both fields and throws if called a second time.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreProcessInfoemationActivity_ViewBinding implements Unbinder {
  private StoreProcessInfoemationActivity target;

  @UiThread
  public StoreProcessInfoemationActivity_ViewBinding(StoreProcessInfoemationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProcessInfoemationActivity_ViewBinding(StoreProcessInfoemationActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source,
        R.id.id_store_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source,
        R.id.id_store_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProcessInfoemationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat call fail at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
