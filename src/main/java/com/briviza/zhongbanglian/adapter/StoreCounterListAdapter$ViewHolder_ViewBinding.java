/*
 * Attaches a StoreCounterListAdapter.ViewHolder to the views of one inflated store row. The
 * constructor finds each required view by id, casts it into the holder's field, and sends clicks
 * on the access-store and QQ buttons to the holder's onClickEvent through debouncing listeners.
 * The two clickable views are also kept here so unbind can detach their listeners later. unbind
 * clears every holder field and both listeners, and works only once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreCounterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private StoreCounterListAdapter.ViewHolder target;

  /**
   * Access-store button, kept only so unbind can remove its click listener; the QQ button field
   * below has the same role.
   */
  private View view2131231523;

  private View view2131231527;

  @UiThread
  public StoreCounterListAdapter$ViewHolder_ViewBinding(final StoreCounterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.id_shop_access_store_rl_btn, "field 'mAccessStoreBtn' and method 'onClickEvent'");
    target.mAccessStoreBtn = Utils.castView(view, R.id.id_shop_access_store_rl_btn, "field 'mAccessStoreBtn'", RelativeLayout.class);
    view2131231523 = view;
    // Both listeners call the same onClickEvent, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, so views without a click handler need no
    // separate findRequiredView step.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_shop_icon_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_title_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_shop_chat_qq_btn, "field 'mChatQQBtn' and method 'onClickEvent'");
    target.mChatQQBtn = Utils.castView(view, R.id.id_shop_chat_qq_btn, "field 'mChatQQBtn'", ImageView.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_goods_count_textView, "field 'mGoodsCountTextView'", TextView.class);
    target.mSoldCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_sold_count_textView, "field 'mSoldCountTextView'", TextView.class);
    target.mIntegralMultipleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_integral_multiple_textView, "field 'mIntegralMultipleTextView'", TextView.class);
    target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_discount_textView, "field 'mDiscountTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_store_case_list_item_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCounterListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails fast here instead of calling setOnClickListener on already-cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccessStoreBtn = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mChatQQBtn = null;
    target.mGoodsCountTextView = null;
    target.mSoldCountTextView = null;
    target.mIntegralMultipleTextView = null;
    target.mDiscountTextView = null;
    target.mRecyclerView = null;

    // The listener views are held in this binding, not in target, so they can still be reached
    // after the holder's fields are nulled above.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
  }
}
