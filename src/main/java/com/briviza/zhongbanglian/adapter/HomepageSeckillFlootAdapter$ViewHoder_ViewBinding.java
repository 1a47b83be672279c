/*
 * Binds the eight views of a seckill floot item layout onto a
 * HomepageSeckillFlootAdapter.ViewHoder, and releases them again. The constructor looks up each
 * view by id in source and assigns it to the matching holder field, and unbind sets those fields
 * back to null. The target field is the only record of whether a binding is live, so the
 * constructor runs first and unbind may be called once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class HomepageSeckillFlootAdapter$ViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomepageSeckillFlootAdapter.ViewHoder target;

  @UiThread
  public HomepageSeckillFlootAdapter$ViewHoder_ViewBinding(HomepageSeckillFlootAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field from the description string.
    target.mCountownLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_seckill_countdown_linearLayout, "field 'mCountownLinearLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_floot_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mShopCartButton = Utils.findRequiredViewAsType(source, R.id.id_seckill_goto_shopcart_textView, "field 'mShopCartButton'", TextView.class);
    target.mEcoinTexyView = Utils.findRequiredViewAsType(source, R.id.id_seckill_floot_ecoin_textView, "field 'mEcoinTexyView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_old_price_textView, "field 'mOldPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageSeckillFlootAdapter.ViewHoder target = this.target;
    // Clearing target before the fields means a repeated call throws here instead of nulling an
    // already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountownLinearLayout = null;
    target.mImageView = null;
    target.mCornerImageView = null;
    target.mTitleTextView = null;
    target.mShopCartButton = null;
    target.mEcoinTexyView = null;
    target.mPriceTextView = null;
    target.mOldPriceTextView = null;
  }
}
