/*
 * Builds the footer of a pay-code check screen. The constructor inflates a layout without
 * attaching it to the given parent and binds its views. updateOrderDataTask fills in the payment
 * details and picks which action buttons to show. onClick forwards button presses to the
 * CheckPayCodeTask given through setCheckPayCodeTask. The caller adds getContentView() to its own
 * hierarchy and must set the task before any button can be pressed.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.CheckCodeData;
import com.briviza.zhongbanglian.view.CheckPayCodeTask;

public class UIPayCodeFooterView {

    @BindView(R.id.id_order_itemView)
    View mOrderItemView;
    @BindView(R.id.id_payway_textView)
    TextView mOrderPayWayTextView;
    @BindView(R.id.id_order_price_textView)
    TextView mOrderPriceTextView;
    @BindView(R.id.id_order_total_textView)
    TextView mOrderTotalTextView;

    @BindView(R.id.id_use_code_button)
    Button mUserCodeButton;
    @BindView(R.id.id_disuse_code_button)
    Button mDisUseCodeButton;
    @BindView(R.id.id_scan_code_button)
    Button mScanCodeButton;

    private LinearLayout mContentView;
    private CheckPayCodeTask mCheckPayCodeTask;

    public UIPayCodeFooterView(Context context, ViewGroup parent) {
        mContentView = (LinearLayout) LayoutInflater.from(
                context).inflate(
                R.layout.widget_check_pay_code_footer_view,
                parent,
                false);
        ButterKnife.bind(this, mContentView);
    }

    /**
     * Null data leaves the footer untouched. Views are only ever made visible here, never hidden,
     * so a view shown by an earlier call stays shown. Amounts go through String.format with the
     * default locale, so 12.5 becomes "￥12.50".
     */
    public void updateOrderDataTask(CheckCodeData codeData) {
        if (codeData == null)
            return;
        mOrderItemView.setVisibility(View.VISIBLE);
        mOrderPayWayTextView.setText(codeData.getPayway());
        mOrderPriceTextView.setText(String.format("￥%.2f", Float.valueOf(codeData.getGoods_amount())));
        mOrderTotalTextView.setText(String.format("￥%.2f", Float.valueOf(codeData.getTotal_fee())));
        // TextUtils.equals is null-safe, so a null or any other action falls to the else branch,
        // and only the scan button appears.
        if (TextUtils.equals(codeData.getAction(), "success")) {
            mUserCodeButton.setVisibility(View.VISIBLE);
            mDisUseCodeButton.setVisibility(View.VISIBLE);
        } else {
            mScanCodeButton.setVisibility(View.VISIBLE);
        }
    }

    public void setCheckPayCodeTask(CheckPayCodeTask checkPayCodeTask) {
        this.mCheckPayCodeTask = checkPayCodeTask;
    }

    /**
     * The disuse and scan buttons lead to the same callback. mCheckPayCodeTask is used without a
     * null check, so it must be set before the first click.
     */
    @OnClick({R.id.id_use_code_button, R.id.id_disuse_code_button, R.id.id_scan_code_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_use_code_button: {
                mCheckPayCodeTask.handleUsePayCodeTask();
                break;
            }
            case R.id.id_disuse_code_button:
            case R.id.id_scan_code_button: {
                mCheckPayCodeTask.callBackScanQrCodTask();
                break;
            }
        }
    }

    public LinearLayout getContentView() {
        return mContentView;
    }
}
