/*
 * Entry point of the payment SDK. One shared instance, built from the first Context, holds the
 * WXPay helper, the ApiClient and a lazily created Gson, and starts the thread pool when built.
 * pay runs an OrderTask and installs a WeChat result adapter for the same callback. queryState and
 * refundOrder strip PAY_KEY from the caller's map and run QueryTask or RefundTask on the pool.
 */
package com.norrovan.yqpay;

import android.content.Context;
import android.text.TextUtils;

import com.norrovan.yqpay.model.PayResult;
import com.norrovan.yqpay.net.ApiClient;
import com.norrovan.yqpay.net.RequestError;
import com.norrovan.yqpay.thread.ThreadPool;
import com.norrovan.yqpay.util.LOG;
import com.norrovan.yqpay.wxpay.WXPay;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class YQPay {

	Context context;
	ApiClient apiClient;
	Gson gson;

	private static YQPay instance;
	private WXPay wxPay;

	private YQPay(Context context) {
		this.context = context;
		wxPay = WXPay.getInstance(context);
		apiClient = ApiClient.getInstance(context);

		ThreadPool.startup();
	}

	/**
	 * Creates the instance on first call; later calls return it and ignore their context argument.
	 */
	public static YQPay getInstance(Context context) {
		if (instance == null) {
			instance = new YQPay(context);
		}

		return instance;
	}

	public void pay(Map<String, String> map, IYQPayCallback callback) {
		if (callback == null) {
			LOG.logI("Callback is null!");
			return;
		}
		// A null or empty map reports "failed" with "no_param" and starts nothing. Each pay call
		// replaces the WeChat callback, so only the latest payment's callback receives WeChat
		// results.
		if (map != null && map.size() != 0) {
			new OrderTask(this, callback).execute(new Map[]{map});
			registerWxCallback(map, callback);
		} else {
			if (callback != null) {
				callback.payResult("failed", "no_param");
			}
		}
	}

	public void queryState(HashMap<String, String> map, IYQPayCallback callback) {
		if (callback == null) {
			LOG.logI("Callback is null!");
			return;
		}
		if (TextUtils.isEmpty(map.get("TrxId"))
				|| TextUtils.isEmpty(map.get("MchId"))) {
			if (callback != null) {
				callback.payResult("failed", "no_param");
			}
			return;
		}
		// PAY_KEY is removed from the caller's own map, which the query then sends as its request
		// fields.
		String payKey = map.get("PAY_KEY");
		map.remove("PAY_KEY");
		ThreadPool.runOnPool(new QueryTask(this, map, payKey, callback));
	}

	/**
	 * Callers must pass a non-null map and callback; PAY_KEY is removed from that map before it
	 * goes to RefundTask.
	 */
	public void refundOrder(Map<String, String> map, IYQPayCallback callback) {
		String payKey = map.get("PAY_KEY");
		map.remove("PAY_KEY");
		ThreadPool.runOnPool(new RefundTask(this, map, payKey, callback));
	}

	private void registerWxCallback(Map<String, String> map, IYQPayCallback callback) {
		wxPay.setCallback(new WxPayCallbackAdapter(this, callback));
	}

	private void reportRequestError(IYQPayCallback callback, RequestError error) {
		String errorMsg;
		switch (error.getType()) {
		case RequestError.NO_NETWORK:
			errorMsg = "noNetwork";
			break;
		case RequestError.HTTP_CLIENT_ERROR:
		case RequestError.HTTP_SERVER_ERROR:
		case RequestError.HTTP_OTHER_STATUS:
			errorMsg = "HttpStatusException";
			break;
		case RequestError.IO_ERROR:
			errorMsg = "IOException";
			break;
		case 5:
			errorMsg = "dataError";
			break;
		default:
			return;
		}

		callback.payResult("failed", errorMsg);
	}

	/**
	 * WeChat must be installed and support payment before the PayInfo fields go to WXPay;
	 * otherwise it reports "failed" with a fixed message. The final result arrives later through
	 * the adapter set in pay.
	 */
	void payByWeChat(IYQPayCallback callback, PayResult result) {
		if (callback == null || result == null) {
			return;
		}

		try {
			if (wxPay.isWXAppInstalled()) {
				if (wxPay.isSupportWXPay()) {
					wxPay.wxpay(result);
				} else {
					String errorMsg = "not support!";
					callback.payResult("failed", errorMsg);
				}
			} else {
				String errorMsg = "Please install WeChat!";
				callback.payResult("failed", errorMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void notifyPaySuccess(IYQPayCallback callback, PayResult result) {
		try {
			String quickPaymentUrl = (String) result.getData().get("quickPaymentUrl");
			String payNumber = (String) result.getData().get("payorderno");
			String bizNumber = (String) result.getData().get("outtradeno");
			LOG.logI("PayResult:" + result.getFlag());

			String resultMsg = "payorderno=" + payNumber + "&outtradeno="
					+ bizNumber;
			callback.payResult("success", resultMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
