/*
 * Connects a BusinessCheckStatusActivity's view fields to views looked up by id under a root view,
 * and sends clicks on four buttons (again-submit, call-service, look-detail and login) to the
 * activity's single onClickListener(View). The constructor has to run after the activity's layout
 * is in place, because every lookup is required and fails when its id is absent. unbind undoes the
 * work once: it nulls the activity's fields, then detaches the listeners from the four views it
 * kept, and a second call throws.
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

public class BusinessCheckStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the null left behind is what marks the binding as already cleared.
   */
  private BusinessCheckStatusActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * activity's own fields are gone.
   */
  private View view2131230953;

  private View view2131230954;

  private View view2131230955;

  private View view2131230956;

  @UiThread
  public BusinessCheckStatusActivity_ViewBinding(BusinessCheckStatusActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the content are found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCheckStatusActivity_ViewBinding(final BusinessCheckStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_status_view, "field 'mContentView'", LinearLayout.class);
    target.mStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_title_tv, "field 'mStatusTitleTv'", TextView.class);
    target.mRefuseLayout = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_refuse_scrollView, "field 'mRefuseLayout'", ScrollView.class);
    target.mRejectedTitle = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_rejected_title, "field 'mRejectedTitle'", TextView.class);
    target.mRejectedCauseTv = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_rejected_cause_tv, "field 'mRejectedCauseTv'", TextView.class);
    target.mRejectedIndexTitle = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_rejected_index_title, "field 'mRejectedIndexTitle'", TextView.class);
    target.mRejectedIndexCauseTv = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_rejected_index_cause_tv, "field 'mRejectedIndexCauseTv'", TextView.class);
    // A clickable view is first found as a plain View and then cast, so one lookup serves both the
    // typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.id_business_check_status_again_submit_btn, "field 'mAgainSubmitBtn' and method 'onClickListener'");
    target.mAgainSubmitBtn = Utils.castView(view, R.id.id_business_check_status_again_submit_btn, "field 'mAgainSubmitBtn'", TextView.class);
    view2131230953 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onClickListener once; all four buttons share that handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_wait_scrollView, "field 'mWaitLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.id_business_check_status_call_service_btn, "field 'mCallServiceBtn' and method 'onClickListener'");
    target.mCallServiceBtn = Utils.castView(view, R.id.id_business_check_status_call_service_btn, "field 'mCallServiceBtn'", TextView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_business_check_status_click_look_detail_btn, "field 'mLookDetailBtn' and method 'onClickListener'");
    target.mLookDetailBtn = Utils.castView(view, R.id.id_business_check_status_click_look_detail_btn, "field 'mLookDetailBtn'", TextView.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_pass_scrollView, "field 'mPassLayout'", ScrollView.class);
    target.mPassTitle = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_pass_title, "field 'mPassTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_business_check_status_login_btn, "field 'mLoginBtn' and method 'onClickListener'");
    target.mLoginBtn = Utils.castView(view, R.id.id_business_check_status_login_btn, "field 'mLoginBtn'", TextView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mPassRejectedStore = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_pass_rejected_store, "field 'mPassRejectedStore'", TextView.class);
    target.mPassRejectedCauseTv = Utils.findRequiredViewAsType(source, R.id.id_business_check_status_pass_rejected_cause_tv, "field 'mPassRejectedCauseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCheckStatusActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch a target that has already been
    // let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets means even a partially failed unbind cannot
    // be repeated.
    this.target = null;

    target.mContentView = null;
    target.mStatusTitleTv = null;
    target.mRefuseLayout = null;
    target.mRejectedTitle = null;
    target.mRejectedCauseTv = null;
    target.mRejectedIndexTitle = null;
    target.mRejectedIndexCauseTv = null;
    target.mAgainSubmitBtn = null;
    target.mWaitLayout = null;
    target.mCallServiceBtn = null;
    target.mLookDetailBtn = null;
    target.mPassLayout = null;
    target.mPassTitle = null;
    target.mLoginBtn = null;
    target.mPassRejectedStore = null;
    target.mPassRejectedCauseTv = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // activity as target.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
