/*
 * Binds the corner, cover, title and distance views of a hot business item onto
 * HotBusinessAdapter.ViewHolder, and forwards clicks on the item view to the holder's onClick.
 * unbind nulls every field, removes the listener and throws if the binding was already released.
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

public class HotBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotBusinessAdapter.ViewHolder target;

  /**
   * Holds the clickable item view so that unbind can detach its listener.
   */
  private View view2131231197;

  @UiThread
  public HotBusinessAdapter$ViewHolder_ViewBinding(final HotBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_ImageView, "field 'mCornerImageView'", ImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // A required lookup: a layout without this id throws, citing the onClick method.
    view2131231197 = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    ((View) view2131231197).setOnClickListener(new DebouncingOnClickListener() {
      // Repeated clicks in quick succession are filtered out before target.onClick runs.
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotBusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.tvDistance = null;

    // Clearing the listener releases the anonymous listener's reference to the holder.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
