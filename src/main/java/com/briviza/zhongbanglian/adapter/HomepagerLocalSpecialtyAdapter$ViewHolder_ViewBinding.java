/*
 * Binds the title, image and corner views of a local specialty item onto
 * HomepagerLocalSpecialtyAdapter.ViewHolder, and routes clicks on the item view to the holder's
 * onClick. unbind nulls the fields and detaches the listener, and it may run only once per
 * binding.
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

public class HomepagerLocalSpecialtyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepagerLocalSpecialtyAdapter.ViewHolder target;

  /**
   * The item view that carries the click listener, kept so that unbind can remove the listener.
   */
  private View view2131231197;

  @UiThread
  public HomepagerLocalSpecialtyAdapter$ViewHolder_ViewBinding(final HomepagerLocalSpecialtyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mClassTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_homepager_class_title_textView, "field 'mClassTitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_buik_imageView, "field 'mImageView'", SquareImageView.class);
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_image_view, "field 'mCornerImageView'", ImageView.class);
    // Looked up as a plain View because only its click is used. It is required like the fields, so
    // a missing id throws.
    view2131231197 = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    ((View) view2131231197).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing listener drops a click that arrives right after one it has just
      // handled, and passes the rest to target.onClick.
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepagerLocalSpecialtyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassTitleTextView = null;
    target.mImageView = null;
    target.mCornerImageView = null;

    // Removing the listener drops the anonymous listener's reference to the released holder.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
