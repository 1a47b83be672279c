/*
 * Binds the views of a member points screen into fields of MemberIntegralActivity and sends clicks
 * on six detail buttons to its onClickEvent method. The constructor looks up every view by id
 * under a source view and writes it into the activity's fields. It also keeps its own references
 * to the six clickable views, so that unbind can later detach their listeners. unbind is meant to
 * run once: it clears the target first, so a second call throws.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class MemberIntegralActivity_ViewBinding implements Unbinder {
  private MemberIntegralActivity target;

  /**
   * The six view fields below exist only so unbind can reach the clickable views and remove their
   * listeners.
   */
  private View viewWaitPointsDetails;

  private View viewLockPointsDetails;

  private View viewBasePointsDetails;

  private View viewAppendPointsDetails;

  private View viewOldPlatformPointsDetails;

  private View viewOldPlatformEcoinDetails;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the lookups fail.
   */
  @UiThread
  public MemberIntegralActivity_ViewBinding(MemberIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has another type. The quoted
   * field or method name goes into that error message.
   */
  @UiThread
  public MemberIntegralActivity_ViewBinding(final MemberIntegralActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into a dedicated field before
    // the next lookup replaces it.
    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_member_integral_content_view, "field 'mContentView'", ScrollView.class);
    target.mWaitPointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_wait_points_tv, "field 'mWaitPointsTv'", TextView.class);
    target.mLockPointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_lock_points_tv, "field 'mLockPointsTv'", TextView.class);
    target.mExchangePointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_exchange_points_text, "field 'mExchangePointsTv'", TextView.class);
    target.mTotalPointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_total_points_tv, "field 'mTotalPointsTv'", TextView.class);
    target.mEvaluateLevelTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_evaluate_level_tv, "field 'mEvaluateLevelTv'", TextView.class);
    target.mTodayPercentTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_today_percent_tv, "field 'mTodayPercentTv'", TextView.class);
    target.mDateMonthTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_date_month_tv, "field 'mDateMonthTv'", TextView.class);
    target.mBasePointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_base_points_tv, "field 'mBasePointsTv'", TextView.class);
    target.mGrowthRateTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_growth_rate_tv, "field 'mGrowthRateTv'", TextView.class);
    target.mAppendPointsTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_append_points_tv, "field 'mAppendPointsTv'", TextView.class);
    target.mOldPlatformDataLayout = Utils.findRequiredViewAsType(source, R.id.id_member_integral_old_platform_data_layout, "field 'mOldPlatformDataLayout'", LinearLayout.class);
    target.mOldPlatformPoints = Utils.findRequiredViewAsType(source, R.id.id_member_integral_old_platform_points_tv, "field 'mOldPlatformPoints'", TextView.class);
    target.mOldPlatformEcoinTv = Utils.findRequiredViewAsType(source, R.id.id_member_integral_old_platform_ecoin_tv, "field 'mOldPlatformEcoinTv'", TextView.class);
    // All six buttons share one handler, onClickEvent, which must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.id_member_integral_wait_points_details_btn, "method 'onClickEvent'");
    viewWaitPointsDetails = view;
    // DebouncingOnClickListener drops a rapid second tap, so a double tap opens the details only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_member_integral_lock_points_details_btn, "method 'onClickEvent'");
    viewLockPointsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_member_integral_base_points_details_btn, "method 'onClickEvent'");
    viewBasePointsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_member_integral_append_points_details_btn, "method 'onClickEvent'");
    viewAppendPointsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_member_integral_old_platform_points_details_btn, "method 'onClickEvent'");
    viewOldPlatformPointsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_member_integral_old_platform_ecoin_details_btn, "method 'onClickEvent'");
    viewOldPlatformEcoinDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, so the fields and listeners below are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's view fields can still
    // be cleared below.
    MemberIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mWaitPointsTv = null;
    target.mLockPointsTv = null;
    target.mExchangePointsTv = null;
    target.mTotalPointsTv = null;
    target.mEvaluateLevelTv = null;
    target.mTodayPercentTv = null;
    target.mDateMonthTv = null;
    target.mBasePointsTv = null;
    target.mGrowthRateTv = null;
    target.mAppendPointsTv = null;
    target.mOldPlatformDataLayout = null;
    target.mOldPlatformPoints = null;
    target.mOldPlatformEcoinTv = null;

    // Removes each listener before dropping the reference, because the listener's inner class
    // still points at the activity.
    viewWaitPointsDetails.setOnClickListener(null);
    viewWaitPointsDetails = null;
    viewLockPointsDetails.setOnClickListener(null);
    viewLockPointsDetails = null;
    viewBasePointsDetails.setOnClickListener(null);
    viewBasePointsDetails = null;
    viewAppendPointsDetails.setOnClickListener(null);
    viewAppendPointsDetails = null;
    viewOldPlatformPointsDetails.setOnClickListener(null);
    viewOldPlatformPointsDetails = null;
    viewOldPlatformEcoinDetails.setOnClickListener(null);
    viewOldPlatformEcoinDetails = null;
  }
}
