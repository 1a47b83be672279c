/*
 * Binds the goods detail screen's views into the fragment's fields and routes every click to the
 * fragment's one onClick method; unbind later undoes it. The constructor looks up each view by id
 * under source and fails at once if a required view is missing or has the wrong type. Eight
 * clickable views get debounced listeners, and this object keeps each of them so unbind can detach
 * the listener. unbind must run only once: it clears the fragment's view fields and the listeners,
 * then marks itself cleared.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards, which is how a second unbind is
   * detected.
   */
  private GoodsDetailFragment target;

  /**
   * Each clickable view is kept here for unbind to detach its listener.
   */
  private View goodsCollectTextView;

  private View addCartTextView;

  private View nowBuyTextView;

  private View nowPurchaseTextView;

  private View integralCouponItemView;

  private View goodsShopTextView;

  private View shoppingCartTextView;

  private View integralExchangeButton;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error.
    target.mBottomView = Utils.findRequiredView(source, R.id.id_bottom_itemView, "field 'mBottomView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_goods_collect_textView, "field 'mGoodsCollectTextView' and method 'onClick'");
    target.mGoodsCollectTextView = Utils.castView(view, R.id.id_goods_collect_textView, "field 'mGoodsCollectTextView'", TextView.class);
    goodsCollectTextView = view;
    // All eight listeners call the same target.onClick and pass the clicked view, so onClick must
    // tell the views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_add_cart_textView, "field 'mAddCartTextView' and method 'onClick'");
    target.mAddCartTextView = Utils.castView(view, R.id.id_add_cart_textView, "field 'mAddCartTextView'", TextView.class);
    addCartTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_now_buy_textView, "field 'mNowBuyTextView' and method 'onClick'");
    target.mNowBuyTextView = Utils.castView(view, R.id.id_now_buy_textView, "field 'mNowBuyTextView'", TextView.class);
    nowBuyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not clickable, so it is only looked up and typed in one step.
    target.mFillerTextView = Utils.findRequiredViewAsType(source, R.id.id_filler_textView, "field 'mFillerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_now_purchase_textView, "field 'mNowPurchaseTextView' and method 'onClick'");
    target.mNowPurchaseTextView = Utils.castView(view, R.id.id_now_purchase_textView, "field 'mNowPurchaseTextView'", TextView.class);
    nowPurchaseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExchangeItemView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_itemView, "field 'mExchangeItemView'", LinearLayout.class);
    target.mExchangePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_exchange_price_textView, "field 'mExchangePriceTextView'", TextView.class);
    // The coupon row is bound as a LinearLayout, not a TextView, but still shares onClick.
    view = Utils.findRequiredView(source, R.id.id_integral_coupon_itemView, "field 'mcouponItemView' and method 'onClick'");
    target.mcouponItemView = Utils.castView(view, R.id.id_integral_coupon_itemView, "field 'mcouponItemView'", LinearLayout.class);
    integralCouponItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCouponPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_integral_coupon_price_textView, "field 'mCouponPriceTextView'", TextView.class);
    // The shop, cart and exchange-button views are bound only for clicks and have no field on the
    // fragment, so the fields in this object are their only reference here.
    view = Utils.findRequiredView(source, R.id.id_goods_shop_textView, "method 'onClick'");
    goodsShopTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_shopping_cart_textView, "method 'onClick'");
    shoppingCartTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_integral_exchange_button, "method 'onClick'");
    integralExchangeButton = view;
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
    // The target is copied to a local before this.target is nulled, so the clearing below can
    // still reach the fragment while a repeat call hits the null check and throws.
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy after
    // unbind.
    target.mBottomView = null;
    target.mRecyclerView = null;
    target.mGoodsCollectTextView = null;
    target.mAddCartTextView = null;
    target.mNowBuyTextView = null;
    target.mFillerTextView = null;
    target.mNowPurchaseTextView = null;
    target.mExchangeItemView = null;
    target.mExchangePriceTextView = null;
    target.mcouponItemView = null;
    target.mCouponPriceTextView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, so a view that is still attached would keep the fragment reachable.
    goodsCollectTextView.setOnClickListener(null);
    goodsCollectTextView = null;
    addCartTextView.setOnClickListener(null);
    addCartTextView = null;
    nowBuyTextView.setOnClickListener(null);
    nowBuyTextView = null;
    nowPurchaseTextView.setOnClickListener(null);
    nowPurchaseTextView = null;
    integralCouponItemView.setOnClickListener(null);
    integralCouponItemView = null;
    goodsShopTextView.setOnClickListener(null);
    goodsShopTextView = null;
    shoppingCartTextView.setOnClickListener(null);
    shoppingCartTextView = null;
    integralExchangeButton.setOnClickListener(null);
    integralExchangeButton = null;
  }
}
