/*
 * Ties ThreeViewAdapter.ViewHolder's mCoverImageView to its view and sends that same view's clicks
 * to the holder's onClick through a debouncing listener. unbind nulls the field, removes the
 * listener and throws if it is run a second time.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class ThreeViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeViewAdapter.ViewHolder target;

  private View view2131231046;

  @UiThread
  public ThreeViewAdapter$ViewHolder_ViewBinding(final ThreeViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView' and method 'onClick'");
    target.mCoverImageView = Utils.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    // Kept separately because unbind nulls mCoverImageView before it removes the listener through
    // this reference.
    view2131231046 = view;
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
    ThreeViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
