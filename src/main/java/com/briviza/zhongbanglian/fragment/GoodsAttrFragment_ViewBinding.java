/*
 * Binds the dialog's views to the fragment's fields by id and routes clicks on the cart, buy-now,
 * purchase, confirm and exit views to GoodsAttrFragment.onClick. The constructor finds each view
 * in the inflated root, casts it to the field type and keeps the clickable views. unbind uses
 * those stored views to detach their listeners. unbind clears all field references and listeners,
 * and can run only once per instance.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.ComputeEditText;
import com.briviza.zhongbanglian.widget.GoodsAttrFlexView;

public class GoodsAttrFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private GoodsAttrFragment target;

  /**
   * These are kept only so unbind can remove their click listeners.
   */
  private View addCartView;
  private View nowBuyView;
  private View nowPurchaseView;
  private View confirmView;
  private View exitView;

  @UiThread
  public GoodsAttrFragment_ViewBinding(final GoodsAttrFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.id_dialog_count_textView, "field 'mCountTextView'", TextView.class);
    target.mColorTextView = Utils.findRequiredViewAsType(source, R.id.id_color_textView, "field 'mColorTextView'", TextView.class);
    target.mColorFlexView = Utils.findRequiredViewAsType(source, R.id.id_color_flexbox_layout, "field 'mColorFlexView'", GoodsAttrFlexView.class);
    target.mAttrTextView = Utils.findRequiredViewAsType(source, R.id.id_attr_textView, "field 'mAttrTextView'", TextView.class);
    target.mAttrFlexView = Utils.findRequiredViewAsType(source, R.id.id_attr_flexbox_layout, "field 'mAttrFlexView'", GoodsAttrFlexView.class);
    target.mComputeEditText = Utils.findRequiredViewAsType(source, R.id.id_goods_count_editText, "field 'mComputeEditText'", ComputeEditText.class);
    target.mGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_attr_count_textView, "field 'mGoodsCountTextView'", TextView.class);
    View view;
    // Clickable views are looked up once, then cast to the field type and given a listener. The
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.id_add_cart_textView, "field 'mAddCartTextView' and method 'onClick'");
    target.mAddCartTextView = Utils.castView(view, R.id.id_add_cart_textView, "field 'mAddCartTextView'", TextView.class);
    addCartView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_now_buy_textView, "field 'mNowBuyTextView' and method 'onClick'");
    target.mNowBuyTextView = Utils.castView(view, R.id.id_now_buy_textView, "field 'mNowBuyTextView'", TextView.class);
    nowBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFillerTextView = Utils.findRequiredViewAsType(source, R.id.id_filler_textView, "field 'mFillerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_now_purchase_textView, "field 'mNowPurchaseTextView' and method 'onClick'");
    target.mNowPurchaseTextView = Utils.castView(view, R.id.id_now_purchase_textView, "field 'mNowPurchaseTextView'", TextView.class);
    nowPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.id_confirm_button, "field 'mConfirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mButtonView = Utils.findRequiredViewAsType(source, R.id.id_button_itemView, "field 'mButtonView'", LinearLayout.class);
    // The exit view is needed only for its listener, so it is kept here and assigned to no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.id_dialog_exit_imageView, "method 'onClick'");
    exitView = view;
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
    GoodsAttrFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released once the fragment's view is gone.
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mCountTextView = null;
    target.mColorTextView = null;
    target.mColorFlexView = null;
    target.mAttrTextView = null;
    target.mAttrFlexView = null;
    target.mComputeEditText = null;
    target.mGoodsCountTextView = null;
    target.mAddCartTextView = null;
    target.mNowBuyTextView = null;
    target.mFillerTextView = null;
    target.mNowPurchaseTextView = null;
    target.mConfirmButton = null;
    target.mButtonView = null;

    // The anonymous listeners capture the fragment, so removing them breaks the views' reference
    // back to it.
    addCartView.setOnClickListener(null);
    addCartView = null;
    nowBuyView.setOnClickListener(null);
    nowBuyView = null;
    nowPurchaseView.setOnClickListener(null);
    nowPurchaseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
