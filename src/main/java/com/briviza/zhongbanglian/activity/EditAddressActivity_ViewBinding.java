/*
 * Attaches the five form views of the address screen to the activity's fields and sends clicks on
 * the region row and the save button to onRegionClick and onSaveClick through debounced listeners.
 * Each view is looked up by id under the source view and checked against its expected type, so a
 * layout missing one fails during binding. unbind reverses both steps and may run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the address form, and routes the region row to onRegionClick and the save button to
 * onSaveClick.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Both clickable views are held here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewAddressRegionEditText;

  private View viewAddressSaveButton;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mConsigneeEditText = Utils.findRequiredViewAsType(source, R.id.id_address_consignee_editText, "field 'mConsigneeEditText'", EditText.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.id_address_mobile_editText, "field 'mMobileEditText'", EditText.class);
    // The region row is a TextView that is both a field and a click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.id_address_region_editText, "field 'mRegionTextView' and method 'onRegionClick'");
    target.mRegionTextView = Utils.castView(view, R.id.id_address_region_editText, "field 'mRegionTextView'", TextView.class);
    viewAddressRegionEditText = view;
    // Debouncing keeps a quick double tap from opening the region picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionClick();
      }
    });
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.id_address_detail_editText, "field 'mAddressEditText'", EditText.class);
    target.mAddressNameEditText = Utils.findRequiredViewAsType(source, R.id.id_address_name_editText, "field 'mAddressNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_address_save_button, "method 'onSaveClick'");
    viewAddressSaveButton = view;
    // The debounce stops a double tap from saving the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fields are cleared through this local copy because this.target is set to null first,
    // which also makes a second unbind throw.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsigneeEditText = null;
    target.mMobileEditText = null;
    target.mRegionTextView = null;
    target.mAddressEditText = null;
    target.mAddressNameEditText = null;

    // Each listener captures the activity, so removing them drops the views' references back to
    // it.
    viewAddressRegionEditText.setOnClickListener(null);
    viewAddressRegionEditText = null;
    viewAddressSaveButton.setOnClickListener(null);
    viewAddressSaveButton = null;
  }
}
