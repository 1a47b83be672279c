/*
 * Binds the goods-row holder's five view fields by id and sends taps on the row's item view to the
 * holder's onClick; unbind undoes both. Taps pass through ButterKnife's debouncing listener, so
 * rapid repeated taps are collapsed before they reach onClick. Each required lookup throws, naming
 * the field or method, if the layout lacks the id or the view has a different type.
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
import com.briviza.zhongbanglian.widget.SquareImageView;

public class OrderRefundDetailAdapter$ViewHolder_ViewBinding implements Unbinder {

    private OrderRefundDetailAdapter.ViewHolder target;

    /**
     * Kept so that unbind removes the listener from the same view it was attached to.
     */
    private View itemView;

    @UiThread
    public OrderRefundDetailAdapter$ViewHolder_ViewBinding(final OrderRefundDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_imageView, "field 'mImageView'", SquareImageView.class);
        target.mTittleTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_tittle_textView, "field 'mTittleTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_goods_price, "field 'mPriceTextView'", TextView.class);
        target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_goods_num, "field 'mNumTextView'", TextView.class);
        target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_order_goods_type_textView, "field 'mTypeTextView'", TextView.class);
        // The source parameter is reused to hold the clickable item view. The field lookups above
        // must run before this reassignment because they search the whole row.
        source = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
        itemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Each debounced tap is passed to the holder's onClick along with the tapped view.
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTittleTextView = null;
        target.mPriceTextView = null;
        target.mNumTextView = null;
        target.mTypeTextView = null;

        // Removing the listener drops the anonymous listener's captured reference to the holder,
        // so the view no longer refers to it.
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
