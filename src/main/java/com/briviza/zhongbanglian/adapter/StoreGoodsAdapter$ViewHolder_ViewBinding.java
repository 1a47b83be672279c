/*
 * Attaches a StoreGoodsAdapter.ViewHolder to the six views of one goods cell. It adds a debouncing
 * click listener to the whole item view that forwards to the holder's onClickEvent. The item view
 * is kept only here, not on the holder, so unbind can detach that listener. unbind clears the
 * holder's fields and the listener once, and throws IllegalStateException if called again.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class StoreGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreGoodsAdapter.ViewHolder target;

  private View view2131231599;

  @UiThread
  public StoreGoodsAdapter$ViewHolder_ViewBinding(final StoreGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the cell layout has no view with that id or the view has a different
    // type.
    target.mGoodsCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_cover_imageView, "field 'mGoodsCoverImageView'", SquareImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    target.mOriginPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_origin_price_textView, "field 'mOriginPriceTextView'", TextView.class);
    target.mReceiveIntegralTextView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_receive_integral_textView, "field 'mReceiveIntegralTextView'", TextView.class);
    // This view is looked up only to receive clicks, so it gets no holder field and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.id_store_goods_item_view, "method 'onClickEvent'");
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsAdapter.ViewHolder target = this.target;
    // A second unbind stops here before reaching the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsCoverImageView = null;
    target.mTitleTextView = null;
    target.mSalePriceTextView = null;
    target.mTransportFeeTextView = null;
    target.mOriginPriceTextView = null;
    target.mReceiveIntegralTextView = null;

    // The listener is removed through this binding's own reference because the holder has no field
    // for the item view.
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
  }
}
