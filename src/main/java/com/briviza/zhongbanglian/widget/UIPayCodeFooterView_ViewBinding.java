/*
 * Connects a UIPayCodeFooterView to its inflated layout. The constructor looks up each view by id,
 * stores it in the target's package-visible fields, and attaches listeners that send the three
 * buttons to the target's onClick. unbind reverses this by clearing the fields and the listeners,
 * and the binding holds the target only until then.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIPayCodeFooterView_ViewBinding implements Unbinder {

    private UIPayCodeFooterView target;

    /**
     * Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has the
     * wrong type, and the quoted description names the field in that error. The button views are
     * also kept in the private fields below so that unbind can remove their listeners.
     */
    @UiThread
    public UIPayCodeFooterView_ViewBinding(final UIPayCodeFooterView target, View source) {
        this.target = target;

        target.mOrderItemView = Utils.findRequiredView(source, R.id.id_order_itemView, "field 'mOrderItemView'");
        target.mOrderPayWayTextView = Utils.findRequiredViewAsType(source, R.id.id_payway_textView, "field 'mOrderPayWayTextView'", TextView.class);
        target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_order_price_textView, "field 'mOrderPriceTextView'", TextView.class);
        target.mOrderTotalTextView = Utils.findRequiredViewAsType(source, R.id.id_order_total_textView, "field 'mOrderTotalTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_use_code_button, "field 'mUserCodeButton' and method 'onClick'");
        target.mUserCodeButton = Utils.castView(view, R.id.id_use_code_button, "field 'mUserCodeButton'", Button.class);
        useCodeClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_disuse_code_button, "field 'mDisUseCodeButton' and method 'onClick'");
        target.mDisUseCodeButton = Utils.castView(view, R.id.id_disuse_code_button, "field 'mDisUseCodeButton'", Button.class);
        disUseCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_scan_code_button, "field 'mScanCodeButton' and method 'onClick'");
        target.mScanCodeButton = Utils.castView(view, R.id.id_scan_code_button, "field 'mScanCodeButton'", Button.class);
        scanCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    private View useCodeClickView;
    private View disUseCodeClickView;
    private View scanCodeClickView;

    @Override
    @CallSuper
    public void unbind() {
        UIPayCodeFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderItemView = null;
        target.mOrderPayWayTextView = null;
        target.mOrderPriceTextView = null;
        target.mOrderTotalTextView = null;
        target.mUserCodeButton = null;
        target.mDisUseCodeButton = null;
        target.mScanCodeButton = null;

        useCodeClickView.setOnClickListener(null);
        useCodeClickView = null;
        disUseCodeClickView.setOnClickListener(null);
        disUseCodeClickView = null;
        scanCodeClickView.setOnClickListener(null);
        scanCodeClickView = null;
    }
}
