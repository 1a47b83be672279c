/*
 * Binds the two views of a license image tile, the square image and the delete button, into a
 * LicenseImageAdapter.ViewHolder, and nulls both on unbind, which may be called only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class LicenseImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LicenseImageAdapter.ViewHolder target;

  @UiThread
  public LicenseImageAdapter$ViewHolder_ViewBinding(LicenseImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image is looked up as SquareImageView, so the view at this id must be that type or an
    // exception naming mImageView is thrown.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_adapter_license_imageView, "field 'mImageView'", SquareImageView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.id_adapter_license_delete_btn, "field 'mDeleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDeleteBtn = null;
  }
}
