/*
 * Connects TaobaoGoodsActivity's annotated fields to views in its layout and sends four button
 * clicks to its onClick. The constructor looks up each view as required and installs debounced
 * listeners; unbind later clears the fields and listeners. The click views are also kept in
 * fields, because unbind needs them to remove their listeners.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class TaobaoGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private TaobaoGoodsActivity target;

  private View view2131230992;

  private View view2131230991;

  private View view2131231488;

  private View view2131230924;

  @UiThread
  public TaobaoGoodsActivity_ViewBinding(TaobaoGoodsActivity target) {
    // With no source view given, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoGoodsActivity_ViewBinding(final TaobaoGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_store_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_store_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_search_editText, "field 'mEditText'", EditText.class);
    target.mSearchLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_linearlayout_Store_search, "field 'mSearchLinearLayout'", LinearLayout.class);
    // The coupon-goods button is both a bound field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.id_button_store_coupongoods, "field 'mButtoncoupongoods' and method 'onClick'");
    target.mButtoncoupongoods = Utils.castView(view, R.id.id_button_store_coupongoods, "field 'mButtoncoupongoods'", Button.class);
    view2131230992 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_store_allgoods, "field 'mButtonallgoods' and method 'onClick'");
    target.mButtonallgoods = Utils.castView(view, R.id.id_button_store_allgoods, "field 'mButtonallgoods'", Button.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClassLinearlayout = Utils.findRequiredViewAsType(source, R.id.id_goods_class, "field 'mClassLinearlayout'", LinearLayout.class);
    // The back and search views only have click listeners and no field in the activity.
    view = Utils.findRequiredView(source, R.id.id_back_imageView, "method 'onClick'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_search_button, "method 'onClick'");
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoGoodsActivity target = this.target;
    // A second call throws an exception instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEditText = null;
    target.mSearchLinearLayout = null;
    target.mButtoncoupongoods = null;
    target.mButtonallgoods = null;
    target.mClassLinearlayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
  }
}
