/*
 * Binds the record holder's eleven text views and one image view to views found under the given
 * root by id; there is no click handling. unbind nulls all twelve fields and forgets the holder,
 * and a second unbind throws IllegalStateException.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreOrderRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreOrderRecordAdapter.ViewHolder target;

  @UiThread
  public StoreOrderRecordAdapter$ViewHolder_ViewBinding(StoreOrderRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong class, and the message
    // names the field, so a changed layout fails right here at binding time.
    target.mRecordOrderNum = Utils.findRequiredViewAsType(source, R.id.id_store_record_order_num, "field 'mRecordOrderNum'", TextView.class);
    target.mRecordOrderPrice = Utils.findRequiredViewAsType(source, R.id.id_store_record_order_price, "field 'mRecordOrderPrice'", TextView.class);
    target.mRecordOrderTime = Utils.findRequiredViewAsType(source, R.id.id_store_record_time, "field 'mRecordOrderTime'", TextView.class);
    target.mRecordOrderState = Utils.findRequiredViewAsType(source, R.id.id_store_record_order_state, "field 'mRecordOrderState'", TextView.class);
    // Several views come in label/value pairs, such as the time label beside the time value.
    // StoreOrderRecordAdapter rewrites some of these labels depending on the order type.
    target.mRecordOrderTimeText = Utils.findRequiredViewAsType(source, R.id.id_store_record_time_text, "field 'mRecordOrderTimeText'", TextView.class);
    target.mRecordImageView = Utils.findRequiredViewAsType(source, R.id.id_store_record_imageView, "field 'mRecordImageView'", ImageView.class);
    target.mRecordOrderText = Utils.findRequiredViewAsType(source, R.id.id_store_record_order, "field 'mRecordOrderText'", TextView.class);
    target.mRecordOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_store_record_price_text, "field 'mRecordOrderPriceTextView'", TextView.class);
    target.mRecordOrderPriceText = Utils.findRequiredViewAsType(source, R.id.id_store_record_price, "field 'mRecordOrderPriceText'", TextView.class);
    target.mRecordStateText = Utils.findRequiredViewAsType(source, R.id.id_store_order_state_text, "field 'mRecordStateText'", TextView.class);
    target.mRecordState = Utils.findRequiredViewAsType(source, R.id.id_store_order_state, "field 'mRecordState'", TextView.class);
    target.mRecordExpress = Utils.findRequiredViewAsType(source, R.id.id_store_record_express, "field 'mRecordExpress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreOrderRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is caught by the check above and
    // never reaches a null holder.
    this.target = null;

    target.mRecordOrderNum = null;
    target.mRecordOrderPrice = null;
    target.mRecordOrderTime = null;
    target.mRecordOrderState = null;
    target.mRecordOrderTimeText = null;
    target.mRecordImageView = null;
    target.mRecordOrderText = null;
    target.mRecordOrderPriceTextView = null;
    target.mRecordOrderPriceText = null;
    target.mRecordStateText = null;
    target.mRecordState = null;
    target.mRecordExpress = null;
  }
}
