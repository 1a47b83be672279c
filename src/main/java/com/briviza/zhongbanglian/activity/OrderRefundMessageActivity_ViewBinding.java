/*
 * Binds OrderRefundMessageActivity's seven display fields and its modify button, and routes clicks
 * on both the modify and undo buttons to the activity's onClick, which tells them apart by view
 * id. The undo button has no field, so it is looked up only to attach a listener and is kept in
 * view2131231372 for unbind. unbind clears the fields, detaches both listeners, and throws if it
 * runs a second time.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderRefundMessageActivity_ViewBinding implements Unbinder {
  private OrderRefundMessageActivity target;

  private View view2131231368;

  private View view2131231372;

  @UiThread
  public OrderRefundMessageActivity_ViewBinding(OrderRefundMessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundMessageActivity_ViewBinding(final OrderRefundMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or its view has another type, so every id listed here
    // must exist in the bound hierarchy.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_messages_button_RelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_message_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mTitleTypeTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_message_title_type_textView, "field 'mTitleTypeTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_message_time_textView, "field 'mTimeTextView'", TextView.class);
    target.mMesageTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_message_textView, "field 'mMesageTextView'", TextView.class);
    target.mMesagesTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_messages_textView, "field 'mMesagesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_order_refund_modify_button, "field 'mModifyButton' and method 'onClick'");
    target.mModifyButton = Utils.castView(view, R.id.id_order_refund_modify_button, "field 'mModifyButton'", Button.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, because the activity declares no field for this button.
    view = Utils.findRequiredView(source, R.id.id_order_refund_undo_button, "method 'onClick'");
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundMessageActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mTitleTextView = null;
    target.mTitleTypeTextView = null;
    target.mTimeTextView = null;
    target.mMesageTextView = null;
    target.mMesagesTextView = null;
    target.mModifyButton = null;

    // Detaching the listeners drops their hold on the activity, which they reach through the final
    // target.
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
  }
}
