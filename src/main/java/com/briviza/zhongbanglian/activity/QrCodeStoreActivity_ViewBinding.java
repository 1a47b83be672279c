/*
 * Binds QrCodeStoreActivity's QR image view and its two section layouts by id and nulls them on
 * unbind. No click listeners are involved.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class QrCodeStoreActivity_ViewBinding implements Unbinder {
  private QrCodeStoreActivity target;

  @UiThread
  public QrCodeStoreActivity_ViewBinding(QrCodeStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeStoreActivity_ViewBinding(QrCodeStoreActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the requested type, naming the field in the
    // message.
    target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.id_qr_imageView, "field 'mQrImageView'", ImageView.class);
    target.mStorLayout = Utils.findRequiredViewAsType(source, R.id.id_qr_code_stor_layout, "field 'mStorLayout'", LinearLayout.class);
    target.mMyLayout = Utils.findRequiredViewAsType(source, R.id.id_qr_code_my_layout, "field 'mMyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeStoreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrImageView = null;
    target.mStorLayout = null;
    target.mMyLayout = null;
  }
}
