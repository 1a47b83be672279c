package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.PayClassData;
import com.briviza.zhongbanglian.model.WxPayData;
import com.briviza.zhongbanglian.presenter.PayClassPresenter;
import com.briviza.zhongbanglian.presenter.PayOrderPresenter;
import com.briviza.zhongbanglian.presenter.WxPayDataPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.PayClassTask;
import com.briviza.zhongbanglian.view.PayOrderTask;
import com.briviza.zhongbanglian.view.WxPayTask;
import com.briviza.zhongbanglian.widget.UIPasswordView;
import com.norrovan.yqpay.IYQPayCallback;
import com.norrovan.yqpay.YQPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * 订单支付。"_data" is the trade number (out_trade_no), "shop_id" the shop as a String and "_type"
 * the kind of order ("down" for a payment at a local shop), all from JumpUtils.startPayOrderAction.
 * The pay ways the trade allows come from PayClassPresenter; the amounts from PayOrderPresenter.
 * Bonus (奖金) is paid on the shop server after the pay password check; Alipay and UnionPay answer
 * with a pay page; WeChat goes through the yqpay gateway with the request WxPayDataPresenter
 * fetches.
 */
public class PayOrderActivity extends BaseToolBarActivity implements PayOrderTask, PayClassTask, WxPayTask {

    private static final int UNION_PAY_REQUEST_CODE = 0x31;

    /**
     * Pay way codes, as PayClassData.getType() names them.
     */
    private static final String PAY_TYPE_ALIPAY = "alipay";
    private static final String PAY_TYPE_WECHAT = "wechat";
    private static final String PAY_TYPE_UNIONPAY = "unionpay";
    private static final String PAY_TYPE_ECOINS = "ecoins";

    @BindView(R.id.id_balance_textView)
    TextView mOrderPriceTextView;
    @BindView(R.id.id_balance_textView2)
    TextView mOrderPriceTextView2;
    @BindView(R.id.id_goods_count_textView)
    TextView mGoodsCountTextView;
    @BindView(R.id.id_alipay_button)
    RadioButton mAliButton;
    @BindView(R.id.id_wechat_button)
    RadioButton mWXButton;
    @BindView(R.id.id_unionPay_button)
    RadioButton mQuickButton;
    @BindView(R.id.id_jiangjin_button)
    RadioButton mJiangjinButton;
    @BindView(R.id.id_dikouquan_button)
    CheckBox mDikouquanButton;
    @BindView(R.id.id_goods_pay_password_itemView)
    UIPasswordView mUIPasswordView;
    @BindView(R.id.id_payway_textView)
    TextView mPayWayTextView;

    private PayOrderPresenter mPresenter;
    private PayClassPresenter mPayClassPresenter;
    private WxPayDataPresenter mWxPayDataPresenter;
    private WaitDialog mWaitDialog;

    private String mOutTradeNo;
    private String mOrderType;
    /**
     * The checked pay way, one of the PAY_TYPE_ codes.
     */
    private String mPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_view);
        ButterKnife.bind(this);
        setTitle("订单支付");

        mOutTradeNo = getIntent().getStringExtra("_data");
        mOrderType = getIntent().getStringExtra("_type");
        DebugLog.i("PayOrder--->", mOutTradeNo + " shop_id=" + getIntent().getStringExtra("shop_id"));

        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        mPresenter = new PayOrderPresenter(this, this);
        mPayClassPresenter = new PayClassPresenter(this, this);
        mWxPayDataPresenter = new WxPayDataPresenter(this, this);

        onRadioButtonClick(mAliButton);
        mPresenter.obtainPayDetailTask(mOutTradeNo);
        mPayClassPresenter.obtionPayClass(mOutTradeNo);
    }

    /**
     * The four pay ways act as one radio group. The pay password is asked only for bonus.
     */
    @OnClick({R.id.id_alipay_button, R.id.id_wechat_button, R.id.id_unionPay_button, R.id.id_jiangjin_button})
    public void onRadioButtonClick(RadioButton button) {
        mAliButton.setChecked(button == mAliButton);
        mWXButton.setChecked(button == mWXButton);
        mQuickButton.setChecked(button == mQuickButton);
        mJiangjinButton.setChecked(button == mJiangjinButton);
        if (button == mAliButton) {
            mPayType = PAY_TYPE_ALIPAY;
        } else if (button == mWXButton) {
            mPayType = PAY_TYPE_WECHAT;
        } else if (button == mQuickButton) {
            mPayType = PAY_TYPE_UNIONPAY;
        } else {
            mPayType = PAY_TYPE_ECOINS;
        }
        mUIPasswordView.setVisibility(button == mJiangjinButton ? View.VISIBLE : View.GONE);
        mPayWayTextView.setText(button.getText());
    }

    @OnClick(R.id.id_now_pay_button)
    public void onNowPayOrderTask() {
        Utils.hideSoftInputFromWindow(getCurrentFocus());
        switch (mPayType) {
            case PAY_TYPE_ECOINS:
                String payPassword = mUIPasswordView.getPayPasswordTask();
                if (TextUtils.isEmpty(payPassword)) {
                    Toaster.show(this, R.string.string_order_confirm_electric_token_valid_text);
                    return;
                }
                mWaitDialog.show();
                mPresenter.checkPayPasswordTask(payPassword);
                break;
            case PAY_TYPE_WECHAT:
                mWaitDialog.show();
                mWxPayDataPresenter.checkWxPayDataTask(mOutTradeNo, getCouponFlag());
                break;
            case PAY_TYPE_UNIONPAY:
                mWaitDialog.show();
                mPresenter.handleUnionPayTask(mOutTradeNo);
                break;
            default:
                mWaitDialog.show();
                mPresenter.handleAlipayTask(mOutTradeNo);
                break;
        }
    }

    /**
     * "1" when the deduction coupon is to be used.
     */
    private String getCouponFlag() {
        return mDikouquanButton.getVisibility() == View.VISIBLE && mDikouquanButton.isChecked() ? "1" : "0";
    }

    /**
     * Arguments in the presenter's order: title, money, coupon and orderMode of the trade.
     */
    @Override
    public void updatePayOrderDetailTask(String money, String oid, String code, String status) {
        mGoodsCountTextView.setText(money);
        mOrderPriceTextView.setText(String.format("¥%s", oid));
        mOrderPriceTextView2.setText(String.format("需支付：¥%s", oid));
        // The coupon row shows only when the trade can be lowered by a deduction coupon.
        float coupon = 0;
        try {
            coupon = TextUtils.isEmpty(code) ? 0 : Float.valueOf(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (coupon <= 0) {
            mDikouquanButton.setVisibility(View.GONE);
        } else {
            mDikouquanButton.setVisibility(View.VISIBLE);
            mDikouquanButton.setText(String.format("使用抵扣券抵扣 ¥%s", code));
        }
    }

    /**
     * Hides the pay ways the trade does not allow and checks the first one left. An empty list
     * leaves all four.
     */
    @Override
    public void updatePayClassTask(List<PayClassData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        boolean ali = false, wechat = false, union = false, ecoins = false;
        for (PayClassData payClass : data) {
            ali |= PAY_TYPE_ALIPAY.equals(payClass.getType());
            wechat |= PAY_TYPE_WECHAT.equals(payClass.getType());
            union |= PAY_TYPE_UNIONPAY.equals(payClass.getType());
            ecoins |= PAY_TYPE_ECOINS.equals(payClass.getType());
        }
        mAliButton.setVisibility(ali ? View.VISIBLE : View.GONE);
        mWXButton.setVisibility(wechat ? View.VISIBLE : View.GONE);
        mQuickButton.setVisibility(union ? View.VISIBLE : View.GONE);
        mJiangjinButton.setVisibility(ecoins ? View.VISIBLE : View.GONE);
        RadioButton first = ali ? mAliButton : wechat ? mWXButton : union ? mQuickButton : ecoins ? mJiangjinButton : null;
        if (first != null) {
            onRadioButtonClick(first);
        }
    }

    /**
     * The pay password is right: the bonus pays the trade on the shop server.
     */
    @Override
    public void callBackCheckPayPwdTask(String data) {
        mPresenter.handleYQuickPayTask(mOrderType == null ? "" : mOrderType, mOutTradeNo, getCouponFlag());
    }

    /**
     * Alipay and UnionPay answer with their pay page (a URL, or an HTML form). A jump, or data
     * of the bonus payment, means the trade is paid.
     */
    @Override
    public void callBackPaySuccessTask(String pwd, JumpData data) {
        mWaitDialog.dismiss();
        if (data == null && !TextUtils.isEmpty(pwd)
                && (PAY_TYPE_ALIPAY.equals(mPayType) || PAY_TYPE_UNIONPAY.equals(mPayType))) {
            String title = PAY_TYPE_UNIONPAY.equals(mPayType) ? "银联支付" : "支付宝支付";
            if (pwd.startsWith("http")) {
                JumpUtils.startWebViewAction(this, pwd, title, "", UNION_PAY_REQUEST_CODE);
            } else {
                JumpUtils.startWebViewAction(this, "", title, pwd, UNION_PAY_REQUEST_CODE);
            }
            return;
        }
        onPaySuccess();
    }

    private void onPaySuccess() {
        EventBus.getDefault().post(new EventData("userUpdate"));
        EventBus.getDefault().post(new EventData("updateOrder"));
        JumpUtils.startPaySuccessAction(this);
        finish();
    }

    /**
     * The gateway request for WeChat Pay goes to yqpay under its own field names, with the
     * merchant's PAY_KEY that yqpay sends beside them.
     */
    @Override
    public void callBackWxPayTask(WxPayData data) {
        Map<String, String> map = new HashMap<>();
        map.put("PartnerId", data.getPartnerId());
        map.put("Service", data.getService());
        map.put("Version", data.getVersion());
        map.put("TradeDate", data.getTradeDate());
        map.put("TradeTime", data.getTradeTime());
        map.put("InputCharset", data.getInputCharset());
        map.put("Sign", data.getSign());
        map.put("SignType", data.getSignType());
        map.put("OutTradeNo", data.getOutTradeNo());
        map.put("MchId", data.getMchId());
        map.put("AppId", data.getAppId());
        map.put("MchAppId", data.getMchAppId());
        map.put("MchAppName", data.getMchAppName());
        map.put("DeviceInfo", data.getDeviceInfo());
        map.put("TradeType", data.getTradeType());
        map.put("BankCode", data.getBankCode());
        map.put("Currency", data.getCurrency());
        map.put("TradeAmount", data.getTradeAmount());
        map.put("GoodsName", data.getGoodsName());
        map.put("Subject", data.getSubject());
        map.put("OrderStartTime", data.getOrderStartTime());
        map.put("OrderEndTime", data.getOrderEndTime());
        map.put("NotifyUrl", data.getNotifyUrl());
        map.put("SpbillCreateIp", data.getSpbillCreateIp());
        map.put("PAY_KEY", getString(R.string.yqpay_pay_key));
        YQPay.getInstance(this).pay(map, new IYQPayCallback() {
            @Override
            public void payResult(String status, String message) {
                mWaitDialog.dismiss();
                DebugLog.i("WxPay--->", status + " " + message);
                if ("success".equals(status)) {
                    onPaySuccess();
                } else if ("process".equals(status)) {
                    Toaster.show(PayOrderActivity.this, "支付处理中，请稍后查看订单");
                } else {
                    Toaster.show(PayOrderActivity.this, "支付失败：" + message);
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mWaitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the pay page: the order list shows whether the trade got paid.
        if (requestCode == UNION_PAY_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        mPayClassPresenter.unsubscribe();
        mWxPayDataPresenter.unsubscribe();
        super.onDestroy();
    }
}
