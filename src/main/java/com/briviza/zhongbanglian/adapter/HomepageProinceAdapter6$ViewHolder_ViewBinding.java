/*
 * Connects the province cell holder's text view to its layout and sends taps on the cell's item
 * view to the holder's onClick. unbind releases both and can run only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HomepageProinceAdapter6$ViewHolder_ViewBinding implements Unbinder {
  private HomepageProinceAdapter6.ViewHolder target;

  /**
   * The item view has no field in the holder, so it is kept here for unbind to clear its listener.
   */
  private View mItemView;

  @UiThread
  public HomepageProinceAdapter6$ViewHolder_ViewBinding(final HomepageProinceAdapter6.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.id_procince_textView, "field 'mTextView'", TextView.class);
    // Looked up only for its click, but still as a required view, so the layout must contain this
    // id or binding throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    mItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageProinceAdapter6.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    mItemView.setOnClickListener(null);
    mItemView = null;
  }
}
