/*
 * Wires the category item holder to its layout. The constructor looks up the corner image, cover
 * image and title views by id and stores them on the holder. It also attaches a debouncing click
 * listener to the item view that forwards to the holder's onClick. unbind reverses all of this and
 * works only once.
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

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was added to.
   */
  private View itemView;

  @UiThread
  public CategoryListAdapter$ViewHolder_ViewBinding(final CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    itemView = view;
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
    CategoryListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
