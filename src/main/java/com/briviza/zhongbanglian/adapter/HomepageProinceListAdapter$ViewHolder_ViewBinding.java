/*
 * Fills a HomepageProinceListAdapter.ViewHolder's text view and row LinearLayout from the inflated
 * row by id. Either lookup throws if the id is missing or the view has a different type. No click
 * listener is attached here, because the adapter installs its own listener on each bind.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HomepageProinceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageProinceListAdapter.ViewHolder target;

  @UiThread
  public HomepageProinceListAdapter$ViewHolder_ViewBinding(HomepageProinceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.id_procince_textView, "field 'mTextView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_item_view, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageProinceListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mLinearLayout = null;
  }
}
