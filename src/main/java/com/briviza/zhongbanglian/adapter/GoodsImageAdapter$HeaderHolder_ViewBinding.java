/*
 * Looks up the header's required title TextView by id, stores it in the HeaderHolder, and clears
 * it again in unbind; a second unbind throws because the first call sets the stored holder to
 * null.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class GoodsImageAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private GoodsImageAdapter.HeaderHolder target;

  @UiThread
  public GoodsImageAdapter$HeaderHolder_ViewBinding(GoodsImageAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
