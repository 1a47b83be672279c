/*
 * Fills a HomepageBulkRecommendedAdapter.ViewHolder with five views found by id in one item: a
 * square image, three text views and a corner image. It forwards debounced clicks on the item view
 * to the holder's onClick. unbind clears those fields, detaches the listener and throws if called
 * a second time.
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
import com.briviza.zhongbanglian.widget.SquareImageView;

public class HomepageBulkRecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageBulkRecommendedAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View mBulkItemView;

  @UiThread
  public HomepageBulkRecommendedAdapter$ViewHolder_ViewBinding(
      final HomepageBulkRecommendedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_store_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mCoinTextView = Utils.findRequiredViewAsType(source, R.id.id_bulk_recommended_coin_textView, "field 'mCoinTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.id_bulk_recommended_score_textView, "field 'mScoreTextView'", TextView.class);
    // The field named mCoverImageView is bound to the corner image id, so that field controls the
    // corner badge.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCoverImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_bulk_item_view, "method 'onClick'");
    mBulkItemView = view;
    // Repeated fast taps are dropped by the debouncing listener before reaching onClick.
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
    HomepageBulkRecommendedAdapter.ViewHolder target = this.target;
    // Null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mCoinTextView = null;
    target.mScoreTextView = null;
    target.mCoverImageView = null;

    mBulkItemView.setOnClickListener(null);
    mBulkItemView = null;
  }
}
