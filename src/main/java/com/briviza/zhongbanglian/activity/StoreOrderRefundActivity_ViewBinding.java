/*
 * Connects StoreOrderRefundActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each required view by id, casts it to the field's type and writes
 * it straight into the activity; that is why those fields are package-visible rather than private.
 * The three clickable views also get debounced listeners that forward to the activity's single
 * onClick, and they are kept here so the listeners can be removed. unbind undoes all of this and
 * can succeed only once per binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreOrderRefundActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind clears it, which also marks the binding as used up.
     */
    private StoreOrderRefundActivity target;

    /**
     * These views are held only so unbind can remove the listeners attached to them.
     */
    private View expressClickView;
    private View agreeClickView;
    private View unagreeClickView;

    @UiThread
    public StoreOrderRefundActivity_ViewBinding(StoreOrderRefundActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs, as onCreate does with setContentView before ButterKnife.bind.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StoreOrderRefundActivity_ViewBinding(final StoreOrderRefundActivity target, View view) {
        this.target = target;
        // If the layout lacks the id or the view has a different type, the lookup fails with an
        // error naming the field from the description string.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.id_store_order_refund_recyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mOrderWhyTextView = Utils.findRequiredViewAsType(view, R.id.id_store_refund_why_textView,
                "field 'mOrderWhyTextView'", TextView.class);
        // The express view is both a field and a click target, so it is found once, then cast, and
        // its description names both uses.
        View view_express = Utils.findRequiredView(view, R.id.id_order_refund_express,
                "field 'mExpressButton' and method 'onClick'");
        target.mExpressButton = Utils.castView(view_express, R.id.id_order_refund_express,
                "field 'mExpressButton'", TextView.class);
        expressClickView = view_express;
        // The debouncing listener ignores taps that come in before the previous one has finished
        // dispatching. All three click targets end in the same onClick, which tells them apart by
        // view id.
        view_express.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view_agree = Utils.findRequiredView(view, R.id.id_store_refund_agree_button,
                "field 'mAgreeButton' and method 'onClick'");
        target.mAgreeButton = Utils.castView(view_agree, R.id.id_store_refund_agree_button,
                "field 'mAgreeButton'", Button.class);
        agreeClickView = view_agree;
        view_agree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view_unagree = Utils.findRequiredView(view, R.id.id_store_refund_unagree_button,
                "field 'mUnagreeButton' and method 'onClick'");
        target.mUnagreeButton = Utils.castView(view_unagree, R.id.id_store_refund_unagree_button,
                "field 'mUnagreeButton'", Button.class);
        unagreeClickView = view_unagree;
        view_unagree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRemarkEditText = Utils.findRequiredViewAsType(view, R.id.id_store_refund_instructions_editText,
                "field 'mRemarkEditText'", EditText.class);
        target.mButtonRelativeLayout = Utils.findRequiredViewAsType(view,
                R.id.id_order_refund_button_layout, "field 'mButtonRelativeLayout'", RelativeLayout.class);
        target.mRemarkLinearLayout = Utils.findRequiredViewAsType(view,
                R.id.id_order_refund_remark_linearLayout, "field 'mRemarkLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOrderRefundActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are cleared so the activity no longer holds its views after unbinding.
        target.mRecyclerView = null;
        target.mOrderWhyTextView = null;
        target.mExpressButton = null;
        target.mAgreeButton = null;
        target.mUnagreeButton = null;
        target.mRemarkEditText = null;
        target.mButtonRelativeLayout = null;
        target.mRemarkLinearLayout = null;

        // Listeners are removed from the stored views so they stop forwarding clicks to the
        // activity.
        expressClickView.setOnClickListener(null);
        expressClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
        unagreeClickView.setOnClickListener(null);
        unagreeClickView = null;
    }
}
