/*
 * Builds the header of a pay-code check result. The constructor inflates a layout without
 * attaching it and binds its views. updateOrderDataTask turns one CheckCodeData into an icon
 * level, a title and the order details. The Context is kept so string resources can be formatted
 * with the order values. Callers place getContentView() in their own hierarchy.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.CheckCodeData;

public class UIPayCodeView {

    private Context mContext;

    @BindView(R.id.id_icon_imageView)
    ImageView mCheckIconImageView;
    @BindView(R.id.id_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.id_order_itemView)
    View mOrderItemView;
    @BindView(R.id.id_ordersn_textView)
    TextView mOrderSnTextView;
    @BindView(R.id.id_order_state_textView)
    TextView mOrderStateTextView;
    @BindView(R.id.id_buyTime_textView)
    TextView mBuyTimeTextView;
    @BindView(R.id.id_userTime_textView)
    TextView mUserTimeTextView;

    private LinearLayout mContentView;

    public UIPayCodeView(Context context, ViewGroup parent) {
        this.mContext = context;
        mContentView = (LinearLayout) LayoutInflater.from(
                context).inflate(
                R.layout.widget_check_pay_code_header_view,
                parent,
                false);
        ButterKnife.bind(this, mContentView);
    }

    /**
     * Null data shows the error state and returns before any detail text is set. The order number,
     * buy time and use time are filled in before the action is checked, so they are set even when
     * the action is neither "success" nor "fail". mOrderItemView is made visible only for those
     * two actions.
     */
    public void updateOrderDataTask(CheckCodeData codeData) {
        if (codeData == null) {
            mCheckIconImageView.setImageLevel(2);
            mTitleTextView.setText(R.string.string_check_order_failure_error_text);
            return;
        }
        mOrderSnTextView.setText(
                mContext.getString(
                        R.string.string_check_order_sn_text,
                        codeData.getOrder_sn()));
        mBuyTimeTextView.setText(
                mContext.getString(
                        R.string.string_check_order_buytime_text,
                        codeData.getCreate_time()));
        mUserTimeTextView.setText(
                mContext.getString(
                        R.string.string_check_order_usetime_text,
                        codeData.getUse_time()));
        if (TextUtils.equals(codeData.getAction(), "success")) {
            mOrderItemView.setVisibility(View.VISIBLE);
            // Image level 1 is used only for success, and every failure path uses level 2. The
            // title is marked selected here and never reset, so a later failed update on the same
            // view keeps the selected state.
            mCheckIconImageView.setImageLevel(1);
            mTitleTextView.setSelected(true);
            mTitleTextView.setText(R.string.string_check_order_success_text);
        } else if (TextUtils.equals(codeData.getAction(), "fail")){
            mOrderItemView.setVisibility(View.VISIBLE);
            mCheckIconImageView.setImageLevel(2);
            mTitleTextView.setText(R.string.string_check_order_failure_invalid_text);
        } else {
            mCheckIconImageView.setImageLevel(2);
            mTitleTextView.setText(R.string.string_check_order_failure_error_text);
        }
    }

    public LinearLayout getContentView() {
        return mContentView;
    }
}
