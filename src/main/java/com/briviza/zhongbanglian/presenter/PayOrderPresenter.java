/*
 * Drives the payment screen. It loads the payment detail for an out_trade_no, checks the pay
 * password, and sends three channel-specific result requests plus a quick-pay request. All four
 * payment calls share HANDLE_PAY_ORDER_TASK, so onSuccess treats their replies alike and cannot
 * tell which one answered. Not-ok replies pass the server message to the view's onError, and
 * transport failures pass a fixed network message instead of the real Throwable.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.PayOrderTask;

import me.pelsatix.android.log.DebugLog;

public class PayOrderPresenter extends ManagePresenter<PayOrderTask> {

    private static final String GET_PAY_DETAIL_TASK = "GET_PAY_DETAIL_TASK";   //获取支付详情任务
    private static final String HANDLE_PAY_ORDER_TASK = "HANDLE_PAY_ORDER_TASK"; //支付请求任务

    private static final String CHECK_PASSWORD_TASK = "CHECK_PASSWORD_TASK";   //检测支付密码

    public PayOrderPresenter(Context context, PayOrderTask payOrderTask) {
        super(context, payOrderTask);
    }

    public void obtainPayDetailTask(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // auth stays in the query while out_trade_no goes as a form field; the three channel
        // result calls below use the same split.
        params.addField("out_trade_no", outTradeNo);
        executeTask(mApiService.obtainPayDetail(params.fields(), params.query()), GET_PAY_DETAIL_TASK);
    }

    //支付宝支付结果请求
    public void handleAlipayTask(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("out_trade_no", outTradeNo);
        executeTask(mApiService.handleAlipay(params.fields(), params.query()), HANDLE_PAY_ORDER_TASK);
    }

    //银联支付结果请求
    public void handleUnionPayTask(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("out_trade_no", outTradeNo);
        executeTask(mApiService.handleUnionPay(params.fields(), params.query()), HANDLE_PAY_ORDER_TASK);
    }

    //微信支付结果请求
    public void handleWeChatpayTask(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("out_trade_no", outTradeNo);
        executeTask(mApiService.handleWeChatpay(params.fields(), params.query()), HANDLE_PAY_ORDER_TASK);
    }

    //快捷支付结果请求
    public void handleYQuickPayTask(String type, String outTradeNo, String paymentType) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("type", type);
        // Unlike the other calls, everything here goes in the query, including out_trade_no and
        // the paymentType sent as flag, and no form fields are sent.
        params.addParam("out_trade_no", outTradeNo);
        params.addParam("flag", paymentType);
        executeTask(mApiService.handleYQuickPay(params.query()), HANDLE_PAY_ORDER_TASK);
    }

    public void checkPayPasswordTask(String pay_password) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("password", pay_password);
        executeTask(mApiService.checkPayPassword(params.fields(), params.query()), CHECK_PASSWORD_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_PAY_DETAIL_TASK)) {
                // The data is turned into a string and parsed with fastjson. The view gets the
                // title, money, coupon and orderMode keys as strings, each null if its key is
                // absent.
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                mBaseView.updatePayOrderDetailTask(
                        jsonObject.getString("title"),
                        jsonObject.getString("money"),
                        jsonObject.getString("coupon"),
                        jsonObject.getString("orderMode"));
            } else if (tag.equals(HANDLE_PAY_ORDER_TASK)) {
                // Data takes precedence: if present it is passed as text with a null jump.
                // Otherwise a non-null jump is passed with empty text. If both are null, no
                // callback fires.
                if (result.getData() != null) {
                    mBaseView.callBackPaySuccessTask(result.getData().toString(), null);
                } else if (result.getJump() != null) {
                    mBaseView.callBackPaySuccessTask("", result.getJump());
                }

            } else if (tag.equals(CHECK_PASSWORD_TASK)) {
                // The password check result is the data rendered as text; the view decides what it
                // means.
                mBaseView.callBackCheckPayPwdTask(result.getData().toString());
            }
        } else {
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
            DebugLog.i("getmsg---", result.getMsg());
        }
    }

    @Override
    public void onFailure(String tag, Throwable t) {
        super.onFailure(tag, t);
        // The base method prints the real stack trace, but the view sees only this fixed message,
        // whatever the cause.
        RuntimeException exception = new RuntimeException("网络连接断开，请查看网络状态");
        mBaseView.onError(exception);
    }
}
