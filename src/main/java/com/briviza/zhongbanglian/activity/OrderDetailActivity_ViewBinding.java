/*
 * Wires the order detail screen's views into its activity. The constructor looks up a list, a
 * bottom bar and eight buttons inside a root view and stores them in the activity's fields. It
 * gives every button a debounced click listener that passes the tapped view to the activity's
 * single onClick handler. Each button is also kept in a private field so unbind can later detach
 * its listener and clear the activity's references. Unbind may run only once after binding.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. Unbind sets this to null, and the null also marks that the
     * bindings were already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Each of these fields holds one button found by the constructor, so unbind can remove the
     * click listener installed on it.
     */
    private View view2131231425;
    private View view2131231440;
    private View view2131231468;
    private View view2131231023;
    private View view2131231340;
    private View view2131231358;
    private View view2131230997;
    private View view2131231353;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this runs. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the id is missing from
        // source or the view has another type. So a layout lacking any of these ids stops binding
        // here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.id_bottom_bar_itemView, "field 'mBottomView'", LinearLayout.class);
        // Buttons use a two-step lookup. The untyped view is found first so the same instance can
        // get the listener and be stored for unbind, and then it is cast for the field.
        view = Utils.findRequiredView(source, R.id.id_qrcode_button, "field 'mQrCodeButton' and method 'onClick'");
        target.mQrCodeButton = Utils.castView(view, R.id.id_qrcode_button, "field 'mQrCodeButton'", TextView.class);
        view2131231425 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before its reset runs on
        // the main thread, so fast double taps reach onClick once. Because every button calls the
        // same onClick, the activity must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_refund_button, "field 'mRefundButton' and method 'onClick'");
        target.mRefundButton = Utils.castView(view, R.id.id_refund_button, "field 'mRefundButton'", TextView.class);
        view2131231440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_refunding_button, "field 'mRefundingButton' and method 'onClick'");
        target.mRefundingButton = Utils.castView(view, R.id.id_refunding_button, "field 'mRefundingButton'", TextView.class);
        view2131231468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_comment_button, "field 'mCommentButton' and method 'onClick'");
        target.mCommentButton = Utils.castView(view, R.id.id_comment_button, "field 'mCommentButton'", TextView.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_now_pay_button, "field 'mNowPayButton' and method 'onClick'");
        target.mNowPayButton = Utils.castView(view, R.id.id_now_pay_button, "field 'mNowPayButton'", TextView.class);
        view2131231340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_received_button, "field 'mOrderReceivedButton' and method 'onClick'");
        target.mOrderReceivedButton = Utils.castView(view, R.id.id_order_received_button, "field 'mOrderReceivedButton'", TextView.class);
        view2131231358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_cancel_order_button, "field 'mCancelorderButton' and method 'onClick'");
        target.mCancelorderButton = Utils.castView(view, R.id.id_cancel_order_button, "field 'mCancelorderButton'", TextView.class);
        view2131230997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_express_button, "field 'mExpressButton' and method 'onClick'");
        target.mExpressButton = Utils.castView(view, R.id.id_order_express_button, "field 'mExpressButton'", TextView.class);
        view2131231353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so a second call sees null and
        // throws instead of touching stale views.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets these views be collected even while the
        // activity object is still reachable.
        target.mRecyclerView = null;
        target.mBottomView = null;
        target.mQrCodeButton = null;
        target.mRefundButton = null;
        target.mRefundingButton = null;
        target.mCommentButton = null;
        target.mNowPayButton = null;
        target.mOrderReceivedButton = null;
        target.mCancelorderButton = null;
        target.mExpressButton = null;

        // Listeners are removed before the references are dropped, so later clicks on these views
        // no longer reach the unbound activity.
        view2131231425.setOnClickListener(null);
        view2131231425 = null;
        view2131231440.setOnClickListener(null);
        view2131231440 = null;
        view2131231468.setOnClickListener(null);
        view2131231468 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
    }
}
