/*
 * Connects a GoodsTaobaoCommonAdapter.ViewHolder to the views inside one inflated item. The
 * constructor looks up eight child views by id, casts each to its declared type and stores it in
 * the holder's fields. It then routes clicks on the item view to the holder's onClick. unbind
 * undoes this by clearing every field and the click listener so the holder no longer points at the
 * views, and it can succeed only once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class GoodsTaobaoCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private GoodsTaobaoCommonAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener attached in the constructor.
   */
  private View mItemView;

  @UiThread
  public GoodsTaobaoCommonAdapter$ViewHolder_ViewBinding(
      final GoodsTaobaoCommonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the item layout must contain all these ids.
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
    target.mStoreTextView = Utils.findRequiredViewAsType(source, R.id.id_store_textView, "field 'mStoreTextView'", TextView.class);
    target.mIntegralTextView = Utils.findRequiredViewAsType(source, R.id.id_get_integral_textView, "field 'mIntegralTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    mItemView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the clicked view
    // to the holder's onClick.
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
    GoodsTaobaoCommonAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
    target.mTransportFeeTextView = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mSalePriceTextView = null;
    target.mOriginTextView = null;
    target.mStoreTextView = null;
    target.mIntegralTextView = null;

    mItemView.setOnClickListener(null);
    mItemView = null;
  }
}
