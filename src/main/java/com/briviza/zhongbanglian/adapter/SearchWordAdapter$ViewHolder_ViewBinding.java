/*
 * Connects a SearchWordAdapter.ViewHolder to its keyword row. The text view becomes mWordTextView
 * and sends debounced clicks to onWordClickEvent. The image view becomes mClearImageView and sends
 * debounced clicks to onRemoveWordEvent. unbind clears both fields and both listeners and may run
 * only once.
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

public class SearchWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchWordAdapter.ViewHolder target;

  /**
   * Kept, like clearView, so unbind can remove each view's click listener.
   */
  private View wordView;
  private View clearView;

  @UiThread
  public SearchWordAdapter$ViewHolder_ViewBinding(final SearchWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each view is found once and used for both its field and its click, so a missing id fails
    // with a message that names both.
    view = Utils.findRequiredView(source, R.id.id_textView, "field 'mWordTextView' and method 'onWordClickEvent'");
    // castView checks that the found view is a TextView before assigning it.
    target.mWordTextView = Utils.castView(view, R.id.id_textView, "field 'mWordTextView'", TextView.class);
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_imageView, "field 'mClearImageView' and method 'onRemoveWordEvent'");
    target.mClearImageView = Utils.castView(view, R.id.id_imageView, "field 'mClearImageView'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveWordEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWordAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordTextView = null;
    target.mClearImageView = null;

    // Detaching the listeners drops their references to the holder.
    wordView.setOnClickListener(null);
    wordView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
