/*
 * Binds the cover image view and title text view of a GoodsCategoryAdapter.ViewHolder by id. It
 * also attaches a DebouncingOnClickListener to the view with id id_item_view that forwards clicks
 * to the holder's onClick. The clicked view is kept in a field so unbind can detach the listener.
 * unbind nulls the fields and the listener and throws on a second call.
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

public class GoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.ViewHolder target;

  /**
   * Holds the click target view only so unbind can remove its listener later.
   */
  private View view2131231197;

  @UiThread
  public GoodsCategoryAdapter$ViewHolder_ViewBinding(final GoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    // Throws if no view with id_item_view exists under the source view.
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view2131231197 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mTitleTextView = null;

    // Removing the listener drops the listener's reference to the holder through target.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
