/*
 * Looks up each view the store detail screen needs in a source view tree, stores it in the
 * activity's fields, and routes clicks on the category text, district text, cover image and submit
 * button to the activity's one onClickEvent handler. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind then nulls every bound field
 * and throws on any call after the first.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class BusinessWholeDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BusinessWholeDetailInfoActivity target;

  /**
   * Category text view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131230975;

  /**
   * District text view, kept only so unbind can remove its click listener.
   */
  private View view2131230980;

  /**
   * Cover image view, kept only so unbind can remove its click listener.
   */
  private View view2131230977;

  /**
   * Submit button, kept only so unbind can remove its click listener.
   */
  private View view2131230988;

  @UiThread
  public BusinessWholeDetailInfoActivity_ViewBinding(BusinessWholeDetailInfoActivity target) {
    // Binds against the whole window; each required lookup below throws if its id is absent from
    // the layout set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessWholeDetailInfoActivity_ViewBinding(final BusinessWholeDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_business_store_detail_info_view, "field 'mContentView'", ScrollView.class);
    target.mStoreNameEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_name_et, "field 'mStoreNameEt'", EditText.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // same view also needs a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.id_business_store_category_text, "field 'mCategoryTv' and method 'onClickEvent'");
    target.mCategoryTv = Utils.castView(view, R.id.id_business_store_category_text, "field 'mCategoryTv'", TextView.class);
    view2131230975 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, and the passed view p0 is the only thing
        // that tells the handler which one was tapped.
        target.onClickEvent(p0);
      }
    });
    target.mBiefEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_bief_et, "field 'mBiefEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_district_text, "field 'mDistrictText' and method 'onClickEvent'");
    target.mDistrictText = Utils.castView(view, R.id.id_business_store_district_text, "field 'mDistrictText'", TextView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mCoveTitleTv = Utils.findRequiredViewAsType(source, R.id.id_business_store_cover_title_tv, "field 'mCoveTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_cover_imageView, "field 'mCoverImageView' and method 'onClickEvent'");
    target.mCoverImageView = Utils.castView(view, R.id.id_business_store_cover_imageView, "field 'mCoverImageView'", SquareImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mLinkmanEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_linkman_et, "field 'mLinkmanEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mChatNumEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_chat_num_et, "field 'mChatNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_submit_check_button, "field 'mSubmitCheckBtn' and method 'onClickEvent'");
    target.mSubmitCheckBtn = Utils.castView(view, R.id.id_business_store_submit_check_button, "field 'mSubmitCheckBtn'", Button.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mPlatformPercentLayout = Utils.findRequiredViewAsType(source, R.id.id_business_store_platform_percent_layout, "field 'mPlatformPercentLayout'", LinearLayout.class);
    target.mPlatformPercentEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_platform_percent_et, "field 'mPlatformPercentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWholeDetailInfoActivity target = this.target;
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mStoreNameEt = null;
    target.mCategoryTv = null;
    target.mBiefEt = null;
    target.mDistrictText = null;
    target.mCoveTitleTv = null;
    target.mCoverImageView = null;
    target.mLinkmanEt = null;
    target.mPhoneEt = null;
    target.mChatNumEt = null;
    target.mSubmitCheckBtn = null;
    target.mPlatformPercentLayout = null;
    target.mPlatformPercentEt = null;

    // Removing the listeners drops the anonymous listeners, and with them the references they
    // captured to the activity.
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
