/*
 * Attaches the image row's WrapImageView to GoodsImageAdapter.ViewHolder through a required lookup
 * by id and clears it in unbind, which may run only once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.WrapImageView;

public class GoodsImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsImageAdapter.ViewHolder target;

  @UiThread
  public GoodsImageAdapter$ViewHolder_ViewBinding(GoodsImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a WrapImageView, naming the field in the
    // message.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_imageView, "field 'mCoverImageView'", WrapImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
  }
}
