/*
 * Binds the ten views of a HomepageSeckillActivityAdapter.ViewHolder from the inflated row by id
 * and connects row clicks to the holder's onClick. Each lookup throws, naming the field, if the id
 * is missing or the view has a different type. The holder's constructor reads mOverTextView and
 * mOldPriceTextView right after binding, so they must be assigned here first. unbind sets every
 * field to null, removes the click listener and throws on a second call.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class HomepageSeckillActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageSeckillActivityAdapter.ViewHolder target;

  private View itemView;

  @UiThread
  public HomepageSeckillActivityAdapter$ViewHolder_ViewBinding(
      final HomepageSeckillActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The declared classes must match the layout. This id has to be a SquareImageView, and the
    // overlay container has to be a RelativeLayout.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_old_price_textView, "field 'mOldPriceTextView'", TextView.class);
    target.mNumOverTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_num_over_textView, "field 'mNumOverTextView'", TextView.class);
    target.mNumRemainingTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_num_remaining_textView, "field 'mNumRemainingTextView'", TextView.class);
    target.mEcoinTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_ecoin_textView, "field 'mEcoinTextView'", TextView.class);
    target.mOverRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_seckill_activity_over, "field 'mOverRelativeLayout'", RelativeLayout.class);
    target.mOverTextView = Utils.findRequiredViewAsType(source, R.id.id_seckill_activity_over_text, "field 'mOverTextView'", TextView.class);
    View view;
    // The row container is kept in a field so that unbind can remove the listener installed below.
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    itemView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before passing a single click
    // on to the holder.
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
    HomepageSeckillActivityAdapter.ViewHolder target = this.target;
    // The null check makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCornerImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mOldPriceTextView = null;
    target.mNumOverTextView = null;
    target.mNumRemainingTextView = null;
    target.mEcoinTextView = null;
    target.mOverRelativeLayout = null;
    target.mOverTextView = null;

    // Removing the listener releases the anonymous listener, which holds the holder.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
