/*
 * ButterKnife binding for UITaokeDetailView. It looks up each annotated view by id in the inflated
 * source, casts it to the field's type and assigns it to the target. It also routes buy-button
 * clicks to onClickEvent. unbind() nulls every field, detaches the click listener, and throws if
 * it is called a second time.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.util.autofitTextView.AutoFitTextView;

public class UITaokeDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null to mark the bindings as cleared.
   */
  private UITaokeDetailView target;

  /**
   * Keeps the buy button so unbind() can remove its click listener after the target's field is
   * already null.
   */
  private View view2131231338;

  @UiThread
  public UITaokeDetailView_ViewBinding(final UITaokeDetailView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from source or the view is of the wrong
    // type, so the layout must contain every id bound here.
    target.mImageSlideshow = Utils.findRequiredViewAsType(source, R.id.id_cover_imageSlideshow, "field 'mImageSlideshow'", ImageSlideshow.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mReducedPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_reduced_price_textView, "field 'mReducedPriceTextView'", TextView.class);
    target.mOnlinePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_online_price_textView, "field 'mOnlinePriceTextView'", TextView.class);
    target.mVolumeTextView = Utils.findRequiredViewAsType(source, R.id.id_volume_textView, "field 'mVolumeTextView'", TextView.class);
    target.mCouponPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_coupon_price_textView, "field 'mCouponPriceTextView'", TextView.class);
    // One lookup serves both the mNowBuyButton field and the onClickEvent handler.
    view = Utils.findRequiredView(source, R.id.id_now_buy_button, "field 'mNowBuyButton' and method 'onClickEvent'");
    target.mNowBuyButton = Utils.castView(view, R.id.id_now_buy_button, "field 'mNowBuyButton'", TextView.class);
    view2131231338 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mCouponRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_coupon_relativeLayout, "field 'mCouponRelativeLayout'", RelativeLayout.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_coupon_textview, "field 'mCouponTextView'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UITaokeDetailView target = this.target;
    // A second unbind() fails here instead of reaching the null view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageSlideshow = null;
    target.mTitleTextView = null;
    target.mReducedPriceTextView = null;
    target.mOnlinePriceTextView = null;
    target.mVolumeTextView = null;
    target.mCouponPriceTextView = null;
    target.mNowBuyButton = null;
    target.mCouponRelativeLayout = null;
    target.mCouponTextView = null;

    // Removing the listener releases the reference the anonymous class holds to target.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
  }
}
