/*
 * Connects a GoodsCommonAdapter.ViewHolder to its inflated row layout. The constructor looks up
 * eight required child views by id, stores them in the holder's fields, and routes clicks on the
 * row root to the holder's onClick. unbind clears all of it again. The binding keeps both the
 * holder and the clickable view so that unbind can release them, and unbind can run only once.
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

public class GoodsCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommonAdapter.ViewHolder target;

  private View idItemView;

  @UiThread
  public GoodsCommonAdapter$ViewHolder_ViewBinding(final GoodsCommonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
    target.mStoreTextView = Utils.findRequiredViewAsType(source, R.id.id_store_textView, "field 'mStoreTextView'", TextView.class);
    target.mIntegralTextView = Utils.findRequiredViewAsType(source, R.id.id_get_integral_textView, "field 'mIntegralTextView'", TextView.class);
    idItemView = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread has run again, so a quick
    // double tap reaches onClick once.
    idItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommonAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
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

    // Removing the listener drops the anonymous listener's reference to the holder.
    idItemView.setOnClickListener(null);
    idItemView = null;
  }
}
