/*
 * Links a ManagerActivity's five star rating bars, star count label, tab layout and view pager to
 * views found under a root view, and clears those fields on unbind. No listeners are attached, so
 * unbind only has to null the fields. unbind may be called once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class ManagerActivity_ViewBinding implements Unbinder {
  private ManagerActivity target;

  @UiThread
  public ManagerActivity_ViewBinding(ManagerActivity target) {
    // Uses the decor view, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerActivity_ViewBinding(ManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws immediately if the id is missing or the view is not of the stated class;
    // the quoted field name appears in that error.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.id_manager_star_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.id_manager_star_ratingBar2, "field 'mRatingBar2'", RatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.id_manager_star_ratingBar3, "field 'mRatingBar3'", RatingBar.class);
    target.mRatingBar4 = Utils.findRequiredViewAsType(source, R.id.id_manager_star_ratingBar4, "field 'mRatingBar4'", RatingBar.class);
    target.mRatingBar5 = Utils.findRequiredViewAsType(source, R.id.id_manager_star_ratingBar5, "field 'mRatingBar5'", RatingBar.class);
    target.mManagerStarNumText = Utils.findRequiredViewAsType(source, R.id.id_manager_star_text, "field 'mManagerStarNumText'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.id_main_manager_tabLayout, "field 'mTableLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_main_manager_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mRatingBar4 = null;
    target.mRatingBar5 = null;
    target.mManagerStarNumText = null;
    target.mTableLayout = null;
    target.mViewPager = null;
  }
}
