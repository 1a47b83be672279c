/*
 * Connects a UIPayCodeView to its inflated layout by looking up each view by id and writing it
 * into the target's package-visible fields, and unbind clears those fields again. No click
 * listeners are attached, so unbind has nothing else to release.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIPayCodeView_ViewBinding implements Unbinder {

    private UIPayCodeView target;

    @UiThread
    public UIPayCodeView_ViewBinding(UIPayCodeView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mCheckIconImageView = Utils.findRequiredViewAsType(source, R.id.id_icon_imageView, "field 'mCheckIconImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mOrderItemView = Utils.findRequiredView(source, R.id.id_order_itemView, "field 'mOrderItemView'");
        target.mOrderSnTextView = Utils.findRequiredViewAsType(source, R.id.id_ordersn_textView, "field 'mOrderSnTextView'", TextView.class);
        target.mOrderStateTextView = Utils.findRequiredViewAsType(source, R.id.id_order_state_textView, "field 'mOrderStateTextView'", TextView.class);
        target.mBuyTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_buyTime_textView, "field 'mBuyTimeTextView'", TextView.class);
        target.mUserTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_userTime_textView, "field 'mUserTimeTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UIPayCodeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckIconImageView = null;
        target.mTitleTextView = null;
        target.mOrderItemView = null;
        target.mOrderSnTextView = null;
        target.mOrderStateTextView = null;
        target.mBuyTimeTextView = null;
        target.mUserTimeTextView = null;
    }
}
