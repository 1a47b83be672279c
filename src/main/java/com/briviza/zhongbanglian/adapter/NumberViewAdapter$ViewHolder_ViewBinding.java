/*
 * Attaches a NumberViewAdapter.ViewHolder to its layout. It finds the cover image, stores it in
 * the holder, and sends its clicks to the holder's onClick through a debouncing listener. The
 * clicked view is kept in viewCover so that unbind can remove the listener. unbind clears the
 * holder field and the listener together, and throws if called twice.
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

public class NumberViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NumberViewAdapter.ViewHolder target;

  private View viewCover;

  @UiThread
  public NumberViewAdapter$ViewHolder_ViewBinding(final NumberViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports both uses of it.
    view = Utils.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView' and method 'onClick'");
    target.mCoverImageView = Utils.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    viewCover = view;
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
    NumberViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;

    viewCover.setOnClickListener(null);
    viewCover = null;
  }
}
