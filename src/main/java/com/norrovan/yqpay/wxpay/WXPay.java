package com.norrovan.yqpay.wxpay;

import android.content.Context;

import com.norrovan.yqpay.model.PayResult;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Hands a gateway's WeChat PayInfo to the WeChat app. The app's own pay.wxpay.WXpay does the same
 * for the shop server's WXPayBean; this one belongs to the SDK and reads the PayInfo map instead.
 * WeChat's answer would reach the callback through a WXPayEntryActivity, which this app does not
 * have, so the callback is only kept.
 */
public class WXPay {

	private static WXPay instance;

	private final IWXAPI api;
	private WXPayCallback callback;

	private WXPay(Context context) {
		api = WXAPIFactory.createWXAPI(context, null);
	}

	/**
	 * Only the first caller's context is kept.
	 */
	public static synchronized WXPay getInstance(Context context) {
		if (instance == null) {
			instance = new WXPay(context);
		}
		return instance;
	}

	public boolean isWXAppInstalled() {
		return api.isWXAppInstalled();
	}

	public boolean isSupportWXPay() {
		return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
	}

	/**
	 * Replaces the callback of the previous payment.
	 */
	public void setCallback(WXPayCallback callback) {
		this.callback = callback;
	}

	/**
	 * Sends a PayReq built from the PayInfo fields (appid, partnerid, prepayid, package, noncestr,
	 * timestamp, sign) in the result's data.
	 */
	public void wxpay(PayResult result) {
		HashMap data = result.getData();
		PayReq req = new PayReq();
		req.appId = field(data, "appid");
		req.partnerId = field(data, "partnerid");
		req.prepayId = field(data, "prepayid");
		req.packageValue = field(data, "package");
		req.nonceStr = field(data, "noncestr");
		req.timeStamp = field(data, "timestamp");
		req.sign = field(data, "sign");
		api.registerApp(req.appId);
		api.sendReq(req);
	}

	/**
	 * Gson reads JSON numbers as doubles, so a timestamp of 1500000000 comes back as 1.5E9; whole
	 * numbers are written without the fraction.
	 */
	private static String field(HashMap data, String key) {
		Object value = data.get(key);
		if (value instanceof Number) {
			return String.valueOf(((Number) value).longValue());
		}
		return value == null ? null : value.toString();
	}
}
