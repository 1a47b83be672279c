/*
 * Binds the footer holder's six view fields to the views with matching ids inside the inflated
 * footer row, and clears them again on unbind. The constructor runs on the UI thread with the
 * footer item view as source. Each lookup throws if the id is missing or the view has a different
 * type, and the error names the field. A binding can be unbound only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class OrderRefundDetailAdapter$FootHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. Unbind sets it to null, which is how a repeated unbind is detected.
     */
    private OrderRefundDetailAdapter.FootHolder target;

    @UiThread
    public OrderRefundDetailAdapter$FootHolder_ViewBinding(OrderRefundDetailAdapter.FootHolder target, View source) {
        this.target = target;
        target.mFootWhyTextView = Utils.findRequiredViewAsType(source, R.id.id_order_refund_foot_why_text, "field 'mFootWhyTextView'", TextView.class);
        target.mFootPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_order_refund_foot_price_text, "field 'mFootPriceTextView'", TextView.class);
        target.mFootImageView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_foot_credentials_imageView, "field 'mFootImageView'", SquareImageView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_order_foot_credentials_linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mRejectLayout = Utils.findRequiredViewAsType(source, R.id.id_order_refund_foot_rejected_linearLayout, "field 'mRejectLayout'", LinearLayout.class);
        target.mRejectTextView = Utils.findRequiredViewAsType(source, R.id.id_order_refund_foot_rejected_text, "field 'mRejectTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundDetailAdapter.FootHolder target = this.target;
        // On a second call the target is already null, so this throws instead of clearing the
        // holder's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFootWhyTextView = null;
        target.mFootPriceTextView = null;
        target.mFootImageView = null;
        target.mLinearLayout = null;
        target.mRejectLayout = null;
        target.mRejectTextView = null;
    }
}
