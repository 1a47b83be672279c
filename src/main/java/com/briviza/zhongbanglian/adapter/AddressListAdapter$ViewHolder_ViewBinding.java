/*
 * Fills the six view fields of an AddressListAdapter.ViewHolder by looking up required views by id
 * under the row's root view, and clears them again in unbind. No listeners are attached here;
 * AddressListAdapter sets them itself each time a row is bound. A missing id or a wrong view class
 * makes the lookup throw while the holder is being constructed, not later at bind time.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected class. The quoted
    // description names the field in the error.
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.id_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mMobileTextView = Utils.findRequiredViewAsType(source, R.id.id_mobile_textView, "field 'mMobileTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.id_content_textView, "field 'mContentTextView'", TextView.class);
    target.mDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.id_default_checkbox, "field 'mDefaultCheckBox'", CheckBox.class);
    target.mAddressDelTextView = Utils.findRequiredViewAsType(source, R.id.id_address_del_textView, "field 'mAddressDelTextView'", TextView.class);
    target.mAddressEditTextView = Utils.findRequiredViewAsType(source, R.id.id_address_edit_textView, "field 'mAddressEditTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // One-shot rule: after the first unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameTextView = null;
    target.mMobileTextView = null;
    target.mContentTextView = null;
    target.mDefaultCheckBox = null;
    target.mAddressDelTextView = null;
    target.mAddressEditTextView = null;
  }
}
