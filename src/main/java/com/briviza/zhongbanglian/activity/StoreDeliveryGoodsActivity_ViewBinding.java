/*
 * Butter Knife binding for the delivery screen. The constructor finds three views by id in the
 * given root, the window's decor view by default, and attaches debounced click listeners to the
 * courier row and the send button. Those two views are kept so that unbind can detach the
 * listeners and clear the activity's fields.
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

public class StoreDeliveryGoodsActivity_ViewBinding implements Unbinder {
  private StoreDeliveryGoodsActivity target;

  private View view2131231595;

  private View view2131231520;

  @UiThread
  public StoreDeliveryGoodsActivity_ViewBinding(StoreDeliveryGoodsActivity target) {
    // With no explicit root, views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDeliveryGoodsActivity_ViewBinding(final StoreDeliveryGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted text
    // names the field in that error.
    target.mOrderSN = Utils.findRequiredViewAsType(source, R.id.id_order_SN_textView, "field 'mOrderSN'", TextView.class);
    target.mExpressName = Utils.findRequiredViewAsType(source, R.id.id_address_region_editText, "field 'mExpressName'", TextView.class);
    target.mExpressNumEditText = Utils.findRequiredViewAsType(source, R.id.id_express_num_editText, "field 'mExpressNumEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_store_delivery_company_linearLayout, "method 'onPickerExpress'");
    // Kept so unbind can remove the listener it attached.
    view2131231595 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onSendGoods twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickerExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_send_goods_button, "method 'onSendGoods'");
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendGoods();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDeliveryGoodsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderSN = null;
    target.mExpressName = null;
    target.mExpressNumEditText = null;

    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
  }
}
