/*
 * Controls the order-confirmation footer, a layout this class inflates and binds rather than a
 * view subclass. updateOrderDetailTask fills prices and fees from an OrderPayData. After that, two
 * check boxes choose between paying the full token amount and typing a partial one. Both the
 * clicks and the typed amount push fee changes back to the hosting AddOrderTask context through
 * updateTotalPriceTask. A flag taken from the goods category switches the footer into points-mall
 * mode. In that mode the password row always shows and isElectToken reports true.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.view.AddOrderTask;

/**
 * The constructor casts its context to AddOrderTask, so a context that does not implement it
 * throws ClassCastException.
 */
public class UIAddOrderView implements TextWatcher {

    @BindView(R.id.id_electric_token_linearLayout)
    LinearLayout mElectricTokenLayout;
    @BindView(R.id.id_receive_all_radioButton)
    CheckBox mReceiveAllCheckBox;
    @BindView(R.id.id_electric_token_noAll_radioButton)
    CheckBox mElectricTokenNoAllCheckBox;
    @BindView(R.id.id_order_editText)
    EditText mOrderEditText;
    @BindView(R.id.id_integral_exchange_token_textView)
    TextView mIntegralExchangeTokenTextView;
    @BindView(R.id.id_integral_exchange_coupon_count_textView)
    TextView mIntegralExchangeCouponCountTextView;
    @BindView(R.id.id_goods_price_textView)
    TextView mGoodsPriceTextView;
    @BindView(R.id.id_transport_fee_textView)
    TextView mTransportFeeTextView;
    @BindView(R.id.id_token_fee_textView)
    TextView mTokenFeeTextView;
    @BindView(R.id.id_token_fee_itemView)
    View mTokenFeeItemView;
    @BindView(R.id.id_integral_exchange_textView)
    TextView mIntegralExchangeTextView;
    @BindView(R.id.id_integral_exchange_itemView)
    View mIntegralExchangeItemView;
    @BindView(R.id.id_pay_password_itemView)
    UIPasswordView mPayPwdView;

    private View mContentView;
    private AddOrderTask mOrderViewTask;

    private Context mContext;
    private OrderPayData mOrderPayData;
    /**
     * True after the "receive all" box is clicked and false after the partial box; while true,
     * typed amounts are not reported.
     */
    private boolean mIsReceiveAll = false;
    private boolean isElectToken;
    /**
     * Updated only when the category is non-null, so a null category keeps the value from the
     * previous update.
     */
    private boolean isIntegralMall = false;

    public UIAddOrderView(Context context, ViewGroup parent) {
        this.mContext = context;
        this.mOrderViewTask = (AddOrderTask) context;

        mContentView = LayoutInflater.from(context).inflate(R.layout.widget_add_order_footer_item_view, parent, false);
        ButterKnife.bind(this, mContentView);

        mOrderEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        mOrderEditText.addTextChangedListener(this);
        // Amount entry starts disabled and is enabled only by the partial-amount box.
        mOrderEditText.setEnabled(false);
    }

    public void updateOrderDetailTask(OrderPayData orderPayData) {

        this.mOrderPayData = orderPayData;

        String category = orderPayData.getGoods_category();
        if (category != null) {
            isIntegralMall = category.equalsIgnoreCase("points");
        }
        mPayPwdView.setVisibility(isIntegralMall ? View.VISIBLE : View.GONE);

        mTransportFeeTextView.setText(String.format("￥%s", orderPayData.getTransport_fee()));
        mGoodsPriceTextView.setText(String.format("￥%.2f", orderPayData.getTotal_money()));

        // The token fee row shows only when both the total and the ecoins amount are above zero.
        mTokenFeeItemView.setVisibility(
                orderPayData.getTotal_money() > 0 && orderPayData.getEcoins() > 0F ? View.VISIBLE : View.GONE);
        mElectricTokenLayout.setVisibility(View.GONE);

        if (isIntegralMall) {
            mIntegralExchangeTokenTextView.setVisibility(View.VISIBLE);
            mIntegralExchangeTokenTextView.setText(mContext.getString(
                    R.string.string_order_confirm_integral_exchange_token_text, orderPayData.getPoint_price()));
            mIntegralExchangeCouponCountTextView.setVisibility(View.GONE);

            mIntegralExchangeItemView.setVisibility(View.VISIBLE);
            mIntegralExchangeTextView.setText(orderPayData.getPoint_price());
        } else {
            mIntegralExchangeTokenTextView.setVisibility(View.GONE);

            // A missing coupon count returns early, leaving the coupon text view at its previous
            // visibility.
            if (orderPayData.getCouponCount() == null) {
                return;
            }
            mIntegralExchangeCouponCountTextView.setVisibility(View.VISIBLE);
            mIntegralExchangeCouponCountTextView.setText(mContext.getString(
                    R.string.string_order_confirm_integral_exchange_coupon_count_text, orderPayData.getCouponCount()));
        }
    }

    public boolean isElectToken() {
        // Points-mall orders always report token payment, whatever the check boxes say.
        return isIntegralMall ? true : isElectToken;
    }

    public String getPayPasswordTask() {
        return mPayPwdView.getPayPasswordTask();
    }

    /**
     * The two boxes act as exclusive options: clicking one unchecks the other, though both may end
     * up unchecked.
     */
    @OnClick({R.id.id_receive_all_radioButton, R.id.id_electric_token_noAll_radioButton})
    public void onClick(CheckBox checkBox) {

        float tokenFee = 0F;
        switch (checkBox.getId()) {
            case R.id.id_receive_all_radioButton:
                isElectToken = mReceiveAllCheckBox.isChecked();
                mIsReceiveAll = true;
                // Clearing the text fires onTextChanged, but mIsReceiveAll is already true, so no
                // partial total is sent.
                mOrderEditText.setText("");
                mOrderEditText.setEnabled(false);
                // Checking the box charges the full ecoins amount and unchecking charges zero;
                // mOrderPayData must already be set or this throws.
                tokenFee = isElectToken ? mOrderPayData.getEcoins() : 0F;
                if (!isIntegralMall) {
                    mPayPwdView.setVisibility(isElectToken ? View.VISIBLE : View.GONE);
                }
                mElectricTokenNoAllCheckBox.setChecked(false);
                break;
            case R.id.id_electric_token_noAll_radioButton:
                isElectToken = mElectricTokenNoAllCheckBox.isChecked();
                mIsReceiveAll = false;
                if (!isElectToken) {
                    mOrderEditText.setText("");
                }
                mOrderEditText.setEnabled(mElectricTokenNoAllCheckBox.isChecked());
                mReceiveAllCheckBox.setChecked(false);
                if (!isIntegralMall) {
                    mPayPwdView.setVisibility(isElectToken ? View.VISIBLE : View.GONE);
                }
                break;
        }
        // For the partial option tokenFee stays 0 here; the typed amount is reported later from
        // onTextChanged.
        mTokenFeeTextView.setText(String.format("￥%.2f", tokenFee));

        // 更新总金额
        mOrderViewTask.updateTotalPriceTask(tokenFee, 0F, mIsReceiveAll);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps at most two decimals, e.g. "1.234" becomes "1.23"; setText re-enters this watcher
        // with the shortened text.
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            mOrderEditText.setText(s);
            mOrderEditText.setSelection(s.length());
        }
        // A lone "." becomes "0." with the cursor after it.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            mOrderEditText.setText(s);
            mOrderEditText.setSelection(2);
        }
        // A leading zero followed by a digit is cut back to "0", e.g. "05" becomes "0"; the return
        // skips reporting, because the re-entered call reports instead.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mOrderEditText.setText(s.subSequence(0, 1));
                mOrderEditText.setSelection(1);
                return;
            }
        }
        if (mIsReceiveAll) {
            return;
        }
        float tokenFee = 0F;
        String amount = s.toString();
        // An empty field or a lone "." counts as a fee of 0.
        if (amount.length() > 0 && !amount.equalsIgnoreCase(".")) {
            tokenFee = Float.parseFloat(amount);
        }
        mTokenFeeTextView.setText(String.format("￥%.2f", tokenFee));

        // 更新总金额
        mOrderViewTask.updateTotalPriceTask(0F, tokenFee, mIsReceiveAll);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
