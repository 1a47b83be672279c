/*
 * Attaches four required child views of a goods row to GoodsItemAdapter.ViewHolder and forwards
 * clicks on the row root to its onClick. unbind clears the fields, removes the listener and drops
 * the root reference. The binding remembers the holder so that unbind works only on its first
 * call.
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

public class GoodsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsItemAdapter.ViewHolder target;

  private View idItemView;

  @UiThread
  public GoodsItemAdapter$ViewHolder_ViewBinding(final GoodsItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of a different type.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
    idItemView = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // Repeat taps are dropped until the main thread has run again, so one tap leads to one
    // navigation.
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
    GoodsItemAdapter.ViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mSalePriceTextView = null;
    target.mOriginTextView = null;

    idItemView.setOnClickListener(null);
    idItemView = null;
  }
}
