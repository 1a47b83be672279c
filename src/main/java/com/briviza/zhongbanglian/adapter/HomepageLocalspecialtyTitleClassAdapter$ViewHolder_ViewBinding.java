/*
 * Binds three views of a HomepageLocalspecialtyTitleClassAdapter.ViewHolder: the square image, the
 * title text and the corner image. Each is looked up once, cast to its field type and given its
 * own debounced listener that calls the same onClick. Each clicked view is kept in its own field
 * so unbind can detach all three listeners after clearing the holder's fields. A second unbind
 * throws.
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

public class HomepageLocalspecialtyTitleClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageLocalspecialtyTitleClassAdapter.ViewHolder target;

  /**
   * Held, like the two fields below, only so unbind can clear that view's listener.
   */
  private View mImageClickView;

  private View mTitleClickView;

  private View mCornerClickView;

  @UiThread
  public HomepageLocalspecialtyTitleClassAdapter$ViewHolder_ViewBinding(
      final HomepageLocalspecialtyTitleClassAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the error message names both
    // uses when the id is missing.
    view = Utils.findRequiredView(source, R.id.id_buik_imageView, "field 'mImageView' and method 'onClick'");
    // castView throws if the view found is not a SquareImageView.
    target.mImageView = Utils.castView(view, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    mImageClickView = view;
    // Each view passes itself to onClick, and the handler reads the tag of whichever view was
    // tapped, so all three must carry the JumpData tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView' and method 'onClick'");
    target.mTitleTextView = Utils.castView(view, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    mTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_corner_imageView, "field 'mCornerImageView' and method 'onClick'");
    target.mCornerImageView = Utils.castView(view, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    mCornerClickView = view;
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
    HomepageLocalspecialtyTitleClassAdapter.ViewHolder target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mCornerImageView = null;

    mImageClickView.setOnClickListener(null);
    mImageClickView = null;
    mTitleClickView.setOnClickListener(null);
    mTitleClickView = null;
    mCornerClickView.setOnClickListener(null);
    mCornerClickView = null;
  }
}
