/*
 * Looks up the UIAddressView with id id_item_view under the row root and stores it in the holder's
 * mAddressView field. unbind nulls that field and throws IllegalStateException if the binding has
 * already been cleared.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UIAddressView;

public class AddressPickAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressPickAdapter.ViewHolder target;

  @UiThread
  public AddressPickAdapter$ViewHolder_ViewBinding(AddressPickAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is built if the layout lacks this id or the view is not a
    // UIAddressView.
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.id_item_view, "field 'mAddressView'", UIAddressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
  }
}
