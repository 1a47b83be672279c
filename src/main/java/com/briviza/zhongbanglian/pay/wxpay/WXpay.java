/*
 * Builds WeChat payment requests from a server-supplied WXPayBean and hands them to the WeChat SDK
 * through one shared IWXAPI. getInstance creates the single instance on its first call and
 * registers an app id. startPayTask then fills the one reusable PayReq, registers again with the
 * bean's app id and sends the request. getReq returns that same PayReq, so it reflects the most
 * recent payment sent.
 */
package com.briviza.zhongbanglian.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXpay {

    private static final String WEIXIN_APPID = "";
    private IWXAPI msgApi;
    private PayReq req;

    public PayReq getReq() {
        return req;
    }

    private static WXpay instance;

    public static WXpay getInstance(Context context) {
        return getInstance(context, WEIXIN_APPID);
    }

    /**
     * Only the first call constructs the instance; later calls return it and do not use their
     * context or APP_ID.
     */
    public static WXpay getInstance(Context context, String APP_ID) {
        if (instance == null) {
            instance = new WXpay(context, APP_ID);
        }
        return instance;
    }

    private WXpay(Context context, String APP_ID) {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
        req = new PayReq();
    }

    public void startPayTask(WXPayBean wxPayBean) {

        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getWxpackage();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        // extData carries the order's out_trade_no along with the payment request.
        req.extData = wxPayBean.getOut_trade_no();

        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        msgApi.registerApp(wxPayBean.getAppid());
        msgApi.sendReq(req);
    }

}
