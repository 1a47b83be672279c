/*
 * Binds TaobaoGoodsAdapter.ViewHolder's twelve view fields to their views in the inflated item
 * layout. Clicks on the item view go to the holder's onClick through a debouncing listener. Each
 * lookup throws an exception naming the field if the view is missing or, for the typed lookups,
 * has a different class. unbind clears every field and the listener so the holder no longer
 * references the views.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class TaobaoGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaobaoGoodsAdapter.ViewHolder target;

  /**
   * The click target is not a holder field, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View view2131231197;

  @UiThread
  public TaobaoGoodsAdapter$ViewHolder_ViewBinding(final TaobaoGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mOldPriceTextView'", TextView.class);
    target.mCoutTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mCoutTextView'", TextView.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.id_store_textView, "field 'mCouponTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_get_integral_textView, "field 'mPriceTextView'", TextView.class);
    target.mImageVew = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mImageVew'", SquareImageView.class);
    target.mDikouTextVew = Utils.findRequiredViewAsType(source, R.id.id_origion_dikou_textView, "field 'mDikouTextVew'", TextView.class);
    target.mQuanTextVew = Utils.findRequiredViewAsType(source, R.id.id_quan, "field 'mQuanTextVew'", TextView.class);
    target.mPriceTipsTextVew = Utils.findRequiredViewAsType(source, R.id.id_tips_textView, "field 'mPriceTipsTextVew'", TextView.class);
    target.mStreTypeImageView = Utils.findRequiredViewAsType(source, R.id.id_store_type, "field 'mStreTypeImageView'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.id_cover_imageSlideshow, "field 'mImage'", ImageSlideshow.class);
    target.mItemrelativelayout = Utils.findRequiredViewAsType(source, R.id.id_item_relativelayout, "field 'mItemrelativelayout'", RelativeLayout.class);
    // Looked up only for its click handler; the holder has no field for this view.
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view2131231197 = view;
    // The debouncing listener ignores further clicks until it re-enables itself through a message
    // posted to the view, then forwards the clicked view to onClick.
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
    TaobaoGoodsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mOldPriceTextView = null;
    target.mCoutTextView = null;
    target.mCouponTextView = null;
    target.mPriceTextView = null;
    target.mImageVew = null;
    target.mDikouTextVew = null;
    target.mQuanTextVew = null;
    target.mPriceTipsTextVew = null;
    target.mStreTypeImageView = null;
    target.mImage = null;
    target.mItemrelativelayout = null;

    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
