/*
 * Wires an activity's layout into its fields and click handling, using ButterKnife lookups against
 * a root view. The constructor finds each required view by id, stores it in the matching activity
 * field, and attaches debounced click listeners that all forward to the activity's single
 * onClickEvent method. Views that take clicks are also kept in this object's own fields so that
 * unbind can later detach their listeners. Construction must come before unbind, and unbind can
 * run only once because it clears the target that marks the binding as live.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class BusinessLocalDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null, and a second unbind detects this
   * and throws.
   */
  private BusinessLocalDetailInfoActivity target;

  /**
   * Each numbered view field keeps one clickable view, including the submit button, which has no
   * activity field, so unbind can remove its listener.
   */
  private View view2131230988;

  private View view2131230975;

  private View view2131230980;

  private View view2131230987;

  private View view2131230977;

  @UiThread
  public BusinessLocalDetailInfoActivity_ViewBinding(BusinessLocalDetailInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLocalDetailInfoActivity_ViewBinding(final BusinessLocalDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the id under source and casts it; a missing or wrongly typed view fails with an
    // error naming the quoted field.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.id_business_store_detail_info_view, "field 'mContentView'", ScrollView.class);
    target.mStoreNameEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_name_et, "field 'mStoreNameEt'", EditText.class);
    // Clickable views are looked up once and then cast, so the activity field and the stored
    // listener view refer to the same instance.
    view = Utils.findRequiredView(source, R.id.id_business_store_category_text, "field 'mCategoryTv' and method 'onClickEvent'");
    target.mCategoryTv = Utils.castView(view, R.id.id_business_store_category_text, "field 'mCategoryTv'", TextView.class);
    view2131230975 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap yields one onClickEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mBiefEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_bief_et, "field 'mBiefEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_district_text, "field 'mDistrictText' and method 'onClickEvent'");
    target.mDistrictText = Utils.castView(view, R.id.id_business_store_district_text, "field 'mDistrictText'", TextView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.id_business_store_address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_address_et, "field 'mAddressEt'", EditText.class);
    target.mPositionLayout = Utils.findRequiredViewAsType(source, R.id.id_business_store_position_layout, "field 'mPositionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_position_text, "field 'mPositionText' and method 'onClickEvent'");
    target.mPositionText = Utils.castView(view, R.id.id_business_store_position_text, "field 'mPositionText'", TextView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mCoveTitleTv = Utils.findRequiredViewAsType(source, R.id.id_business_store_cover_title_tv, "field 'mCoveTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_business_store_cover_imageView, "field 'mCoverImageView' and method 'onClickEvent'");
    target.mCoverImageView = Utils.castView(view, R.id.id_business_store_cover_imageView, "field 'mCoverImageView'", SquareImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mLinkmanEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_linkman_et, "field 'mLinkmanEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mChatNumEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_chat_num_et, "field 'mChatNumEt'", EditText.class);
    target.mPlatformPercentLayout = Utils.findRequiredViewAsType(source, R.id.id_business_store_platform_percent_layout, "field 'mPlatformPercentLayout'", LinearLayout.class);
    target.mPlatformPercentEt = Utils.findRequiredViewAsType(source, R.id.id_business_store_platform_percent_et, "field 'mPlatformPercentEt'", EditText.class);
    // Only a click handler is bound here; the activity gets no field for this button.
    view = Utils.findRequiredView(source, R.id.id_business_store_submit_check_button, "method 'onClickEvent'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLocalDetailInfoActivity target = this.target;
    // Calling unbind twice is treated as a misuse of the lifecycle rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even an unbind that stops partway counts as
    // done.
    this.target = null;

    // Dropping the view references lets the activity's widgets be reclaimed once the binding is
    // released.
    target.mContentView = null;
    target.mStoreNameEt = null;
    target.mCategoryTv = null;
    target.mBiefEt = null;
    target.mDistrictText = null;
    target.mAddressLayout = null;
    target.mAddressEt = null;
    target.mPositionLayout = null;
    target.mPositionText = null;
    target.mCoveTitleTv = null;
    target.mCoverImageView = null;
    target.mLinkmanEt = null;
    target.mPhoneEt = null;
    target.mChatNumEt = null;
    target.mPlatformPercentLayout = null;
    target.mPlatformPercentEt = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity after unbind.
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
