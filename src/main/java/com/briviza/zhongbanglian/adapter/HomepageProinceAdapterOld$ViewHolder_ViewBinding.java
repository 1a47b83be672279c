/*
 * Connects a HomepageProinceAdapterOld.ViewHolder to its inflated row. It finds the text view by
 * id and stores it in the holder, then sends clicks on the row container to the holder's onClick.
 * unbind undoes both steps.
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

public class HomepageProinceAdapterOld$ViewHolder_ViewBinding implements Unbinder {
  private HomepageProinceAdapterOld.ViewHolder target;

  private View itemView;

  @UiThread
  public HomepageProinceAdapterOld$ViewHolder_ViewBinding(final HomepageProinceAdapterOld.ViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.id_procince_textView, "field 'mTextView'", TextView.class);
    View view;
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
    HomepageProinceAdapterOld.ViewHolder target = this.target;
    // unbind works only once, because the first call sets target to null and a second call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    // Removing the listener also drops the anonymous listener's reference to the holder it
    // captured.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
