/*
 * Connects a ShopCartActivity to its layout. The constructor finds the required views by id and
 * assigns them to the activity's fields. It gives the select-all box and the pay and delete
 * buttons debounced click listeners. The select-all listener casts the clicked view to CheckBox
 * before calling startCheckAllTask, while the other two share onButtonClickView, which tells them
 * apart by id. unbind clears the fields and the listeners, and may run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that null and throws.
   */
  private ShopCartActivity target;

  /**
   * Each field keeps a clickable view from the constructor (the select-all box, the pay button,
   * the delete button) only so unbind can remove its listener.
   */
  private View view2131231007;

  private View view2131231703;

  private View view2131231065;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Searches the whole window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.id_bottom_itemView, "field 'mBottomView'", LinearLayout.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'", TextView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_checkall_checkbox, "field 'mCheckAllCheckbox' and method 'startCheckAllTask'");
    target.mCheckAllCheckbox = Utils.castView(view, R.id.id_checkall_checkbox, "field 'mCheckAllCheckbox'", CheckBox.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckBox, the type startCheckAllTask takes,
        // and throws with the method names if it is not.
        target.startCheckAllTask(Utils.<CheckBox>castParam(p0, "doClick", 0, "startCheckAllTask", 0));
      }
    });
    target.mTotalFeeItemView = Utils.findRequiredViewAsType(source, R.id.id_total_fee_itemView, "field 'mTotalFeeItemView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_waitPay_textView, "field 'mWaitPayTextView' and method 'onButtonClickView'");
    target.mWaitPayTextView = Utils.castView(view, R.id.id_waitPay_textView, "field 'mWaitPayTextView'", TextView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_delete_textView, "field 'mDeleteGoodsTextView' and method 'onButtonClickView'");
    target.mDeleteGoodsTextView = Utils.castView(view, R.id.id_delete_textView, "field 'mDeleteGoodsTextView'", TextView.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a repeated call fails fast at the
    // null check.
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomView = null;
    target.mTotalPriceTextView = null;
    target.mTransportFeeTextView = null;
    target.mCheckAllCheckbox = null;
    target.mTotalFeeItemView = null;
    target.mWaitPayTextView = null;
    target.mDeleteGoodsTextView = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
