/*
 * Connects AddOrderActivity's four view fields to views in its layout and routes the pay button's
 * click to startPayOrderTask. The pay button has no field. Only its view is kept, so that unbind
 * can remove its listener. unbind nulls the fields and may run only once for a given binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  /**
   * Held only to detach the click listener in unbind; the activity has no field for this button.
   */
  private View viewWaitPayTextView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Searches from the window's decor view, so every id must belong to the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.id_bottom_bar_itemView, "field 'mBottomView'", LinearLayout.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'", TextView.class);
    target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_waitPay_textView, "method 'startPayOrderTask'");
    viewWaitPayTextView = view;
    // ButterKnife's debouncing listener drops a rapid second click; mButtonIsOk in the activity
    // guards repeat submissions beyond that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPayOrderTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomView = null;
    target.mTotalPriceTextView = null;
    target.mTransportFeeTextView = null;

    viewWaitPayTextView.setOnClickListener(null);
    viewWaitPayTextView = null;
  }
}
