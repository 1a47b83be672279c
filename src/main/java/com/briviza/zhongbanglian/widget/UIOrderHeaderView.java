package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.OrderDetail;

/**
 * Order-detail header that inflates its own layout and shows the order state, number, delivery
 * address and the buyer's remark. The caller adds getContentView() to a parent.
 */
public class UIOrderHeaderView {

    private View mContentView;

    private TextView mStateTextView;
    private TextView mOrderSnTextView;
    private TextView mAddressTextView;
    private TextView mRemarkTextView;

    public UIOrderHeaderView(Context context, ViewGroup parent) {
        // Not attached: parent only supplies the layout params.
        mContentView = LayoutInflater.from(context).inflate(R.layout.widget_order_header_item_view, parent, false);
        mStateTextView = mContentView.findViewById(R.id.id_order_header_state_textView);
        mOrderSnTextView = mContentView.findViewById(R.id.id_order_header_sn_textView);
        mAddressTextView = mContentView.findViewById(R.id.id_order_header_address_textView);
        mRemarkTextView = mContentView.findViewById(R.id.id_order_header_remark_textView);
    }

    /**
     * The address and remark rows are hidden when the order has none.
     */
    public void updateOrderDataTask(OrderDetail data) {
        mStateTextView.setText(data.getState_text());
        mOrderSnTextView.setText(String.format("订单编号：%s", data.getOrder_sn()));

        if (TextUtils.isEmpty(data.getAddress())) {
            mAddressTextView.setVisibility(View.GONE);
        } else {
            mAddressTextView.setVisibility(View.VISIBLE);
            mAddressTextView.setText(String.format("收货地址：%s", data.getAddress()));
        }

        if (TextUtils.isEmpty(data.getUser_remark())) {
            mRemarkTextView.setVisibility(View.GONE);
        } else {
            mRemarkTextView.setVisibility(View.VISIBLE);
            mRemarkTextView.setText(String.format("买家留言：%s", data.getUser_remark()));
        }
    }

    public View getContentView() {
        return mContentView;
    }
}
