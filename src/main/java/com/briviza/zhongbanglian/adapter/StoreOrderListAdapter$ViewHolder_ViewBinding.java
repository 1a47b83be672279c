/*
 * Binds the goods-row holder. The image, title, price and count views are looked up under the
 * root, and the row layout gets a debouncing click listener that calls itemViewClick. unbind
 * clears those fields, removes the listener and forgets the holder; calling it twice throws
 * IllegalStateException.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class StoreOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreOrderListAdapter.ViewHolder target;

  /**
   * Holds the row layout so that unbind can clear the listener that was set on it.
   */
  private View view2131231593;

  @UiThread
  public StoreOrderListAdapter$ViewHolder_ViewBinding(final StoreOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_imageView, "field 'mImageView'", SquareImageView.class);
    target.mTittleTextViwe = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_tittle_textView, "field 'mTittleTextViwe'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.id_store_deilver_goods_num, "field 'mGoodsNum'", TextView.class);
    // The row layout is needed both as mItemView and as the click source, so it is found once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.id_store_deilver_relative_layout, "field 'mItemView' and method 'itemViewClick'");
    target.mItemView = Utils.castView(view, R.id.id_store_deilver_relative_layout, "field 'mItemView'", RelativeLayout.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the holder can read the goods data from its tag.
        target.itemViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTittleTextViwe = null;
    target.mGoodsPrice = null;
    target.mGoodsNum = null;
    target.mItemView = null;

    // Removing the listener releases the holder that the anonymous listener captured.
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
  }
}
