/*
 * Binds the footer holder's six text views to the views found under the given root, and sends
 * clicks on the logistics view to the holder's onClick through a debouncing listener. The
 * constructor fills the holder's fields. unbind later nulls them, removes the listener and drops
 * the holder reference. It may run only once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreOrderListAdapter$FooterHolder_ViewBinding implements Unbinder {
  private StoreOrderListAdapter.FooterHolder target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131231634;

  @UiThread
  public StoreOrderListAdapter$FooterHolder_ViewBinding(
      final StoreOrderListAdapter.FooterHolder target, View source) {
    this.target = target;

    View view;
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.id_store_process_infoemation_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCumstomerPhone = Utils.findRequiredViewAsType(source, R.id.id_store_process_infoemation_customer_phone, "field 'mCumstomerPhone'", TextView.class);
    target.mCustomerAdressText = Utils.findRequiredViewAsType(source, R.id.id_store_process_infoemation_customer_address_text, "field 'mCustomerAdressText'", TextView.class);
    target.mCustomerAdress = Utils.findRequiredViewAsType(source, R.id.id_store_process_infoemation_customer_address, "field 'mCustomerAdress'", TextView.class);
    // Looked up once as a plain View because it serves two roles: it is cast into the field and it
    // is the click source. A missing id throws here, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.id_store_process_infoemation_logistics, "field 'mOrderLogistics' and method 'onClick'");
    target.mOrderLogistics = Utils.castView(view, R.id.id_store_process_infoemation_logistics, "field 'mOrderLogistics'", TextView.class);
    view2131231634 = view;
    // The debouncing listener lets one click through, ignores rapid repeat clicks, and passes the
    // clicked view on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderFinish = Utils.findRequiredViewAsType(source, R.id.id_store_process_infoemation_logistics_finish, "field 'mOrderFinish'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreOrderListAdapter.FooterHolder target = this.target;
    // A second unbind finds the target already null and throws, so the clean-up can never run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerName = null;
    target.mCumstomerPhone = null;
    target.mCustomerAdressText = null;
    target.mCustomerAdress = null;
    target.mOrderLogistics = null;
    target.mOrderFinish = null;

    // Removing the listener also drops the anonymous listener's captured reference to the holder.
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
  }
}
