/*
 * Connects a MainActivity to its view pager, tab navigation container and five tab buttons, all
 * found under a root view, and undoes that link on unbind. Each tab button gets a debouncing click
 * listener that forwards the tapped view, cast to RelativeLayout, to the single onButtonClickEvent
 * handler shared by all five tabs. The binding keeps each of those views so that unbind can detach
 * its listener. unbind may run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  private MainActivity target;

  private View view2131231665;

  private View view2131231663;

  private View view2131231661;

  private View view2131231664;

  private View view2131231667;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a ViewPager; the message names
    // the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_tab_nation_btn, "field 'mTabNationBtn' and method 'onButtonClickEvent'");
    target.mTabNationBtn = Utils.castView(view, R.id.id_tab_nation_btn, "field 'mTabNationBtn'", RelativeLayout.class);
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is a RelativeLayout before the call, and on a
        // mismatch fails with a message naming doClick, onButtonClickEvent and argument positions
        // 0 and 0. All five tabs share this handler, so it has to branch on the view it is passed.
        target.onButtonClickEvent(Utils.<RelativeLayout>castParam(clicked, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab_local_btn, "field 'mTabLocalBtn' and method 'onButtonClickEvent'");
    target.mTabLocalBtn = Utils.castView(view, R.id.id_tab_local_btn, "field 'mTabLocalBtn'", RelativeLayout.class);
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClickEvent(Utils.<RelativeLayout>castParam(clicked, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab_integral_mall_btn, "field 'mTabIntegralMallBtn' and method 'onButtonClickEvent'");
    target.mTabIntegralMallBtn = Utils.castView(view, R.id.id_tab_integral_mall_btn, "field 'mTabIntegralMallBtn'", RelativeLayout.class);
    view2131231661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClickEvent(Utils.<RelativeLayout>castParam(clicked, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab_mine_btn, "field 'mTabMineBtn' and method 'onButtonClickEvent'");
    target.mTabMineBtn = Utils.castView(view, R.id.id_tab_mine_btn, "field 'mTabMineBtn'", RelativeLayout.class);
    view2131231664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClickEvent(Utils.<RelativeLayout>castParam(clicked, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab_qcode_btn, "field 'mTabQcodeBtn' and method 'onButtonClickEvent'");
    target.mTabQcodeBtn = Utils.castView(view, R.id.id_tab_qcode_btn, "field 'mTabQcodeBtn'", RelativeLayout.class);
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClickEvent(Utils.<RelativeLayout>castParam(clicked, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    // Bound without a listener; only the field reference is set.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_navigation_view, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabNationBtn = null;
    target.mTabLocalBtn = null;
    target.mTabIntegralMallBtn = null;
    target.mTabMineBtn = null;
    target.mTabQcodeBtn = null;
    target.mLinearLayout = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131231661.setOnClickListener(null);
    view2131231661 = null;
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
  }
}
