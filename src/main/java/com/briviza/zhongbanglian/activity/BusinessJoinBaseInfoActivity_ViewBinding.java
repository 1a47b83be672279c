/*
 * Binds the views of a business base-info form to fields of its activity and routes clicks on four
 * of them to the activity's single onClickListener method. The constructor looks up each view by
 * resource id and stores it on the target. For each clickable view it also keeps a private
 * reference so the listener can be removed later. unbind reverses this: it clears the target's
 * view fields, detaches the four listeners and drops those references, and it works only once per
 * binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class BusinessJoinBaseInfoActivity_ViewBinding implements Unbinder {
  private BusinessJoinBaseInfoActivity target;

  private View view2131230938;

  private View view2131230939;

  private View view2131230936;

  private View view2131231334;

  @UiThread
  public BusinessJoinBaseInfoActivity_ViewBinding(BusinessJoinBaseInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessJoinBaseInfoActivity_ViewBinding(final BusinessJoinBaseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found under source or the view is not a
    // ScrollView; the quoted text only names the field in that error message.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_business_join_base_info_view, "field 'mContentView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.id_business_base_info_profession_text, "field 'mProfessionTv' and method 'onClickListener'");
    target.mProfessionTv = Utils.castView(view, R.id.id_business_base_info_profession_text, "field 'mProfessionTv'", TextView.class);
    // Kept so unbind can still reach this view after it has nulled the target's field.
    view2131230938 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so the
    // activity's handler is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call this same method, so onClickListener has to tell them
        // apart by the view it receives, for example by its id.
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_business_base_info_property_text, "field 'mPropertyTv' and method 'onClickListener'");
    target.mPropertyTv = Utils.castView(view, R.id.id_business_base_info_property_text, "field 'mPropertyTv'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The edit texts and the RecyclerView get no listener, so they need no private reference for
    // unbind.
    target.mDesignationEt = Utils.findRequiredViewAsType(source, R.id.id_business_base_info_designation_et, "field 'mDesignationEt'", EditText.class);
    target.mCreditCodeEt = Utils.findRequiredViewAsType(source, R.id.id_business_base_info_credit_code_et, "field 'mCreditCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_business_base_info_license_imageView, "field 'mLicenseImageView' and method 'onClickListener'");
    target.mLicenseImageView = Utils.castView(view, R.id.id_business_base_info_license_imageView, "field 'mLicenseImageView'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_business_base_info_other_license_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_next_step_button, "field 'mNextStepButton' and method 'onClickListener'");
    target.mNextStepButton = Utils.castView(view, R.id.id_next_step_button, "field 'mNextStepButton'", Button.class);
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessJoinBaseInfoActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mProfessionTv = null;
    target.mPropertyTv = null;
    target.mDesignationEt = null;
    target.mCreditCodeEt = null;
    target.mLicenseImageView = null;
    target.mRecyclerView = null;
    target.mNextStepButton = null;

    // Listeners are detached through the private references, since the target's matching fields
    // were already cleared above.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
