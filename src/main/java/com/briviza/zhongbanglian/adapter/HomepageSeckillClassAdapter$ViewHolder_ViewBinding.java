/*
 * Fills the four views of a HomepageSeckillClassAdapter.ViewHolder from its row by id. A lookup
 * throws if an id is missing or points to a view of another type. No click handling is bound. The
 * corner image here uses id_corner_image_view, while the seckill activity adapter uses
 * id_corner_imageView, so the two row layouts cannot be swapped. unbind sets the fields to null
 * and rejects a second call.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class HomepageSeckillClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageSeckillClassAdapter.ViewHolder target;

  @UiThread
  public HomepageSeckillClassAdapter$ViewHolder_ViewBinding(HomepageSeckillClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_image_view, "field 'mCornerImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_seckill_title_textView, "field 'mTitleView'", TextView.class);
    target.mEcoinTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_ecoin_textView, "field 'mEcoinTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageSeckillClassAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCornerImageView = null;
    target.mTitleView = null;
    target.mEcoinTextView = null;
  }
}
