/*
 * Binds the goods row of the order list to OrderListAdapter.ViewHolder. The cover, title, attr,
 * count and price views are looked up by id and stored in the holder. Only the row container gets
 * a click listener, which forwards to the holder's onClick. unbind clears all six fields, detaches
 * that listener and throws if called again.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  private View view2131231197;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(final OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mAttrTextView = Utils.findRequiredViewAsType(source, R.id.id_attr_textView, "field 'mAttrTextView'", TextView.class);
    target.mGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_count_textView, "field 'mGoodsCountTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_price_textView, "field 'mPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "field 'mGoodsLinearLayout' and method 'onClick'");
    // The row is cast to LinearLayoutCompat to match the holder field's type; a layout that uses
    // another container class for id_item_view fails this cast when the holder is created.
    target.mGoodsLinearLayout = Utils.castView(view, R.id.id_item_view, "field 'mGoodsLinearLayout'", LinearLayoutCompat.class);
    view2131231197 = view;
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
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mAttrTextView = null;
    target.mGoodsCountTextView = null;
    target.mPriceTextView = null;
    target.mGoodsLinearLayout = null;

    // Only one view in this holder has a listener, so only one reference needs detaching.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
