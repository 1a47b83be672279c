/*
 * Sends a refund request on a pool thread and maps the reply's AcceptStatus to the callback. "S"
 * gives "success" and "P" gives "process", both with the reply as JSON; anything else gives
 * "failed" with RetMsg.
 */
package com.norrovan.yqpay;

import com.norrovan.yqpay.util.LOG;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class RefundTask implements Runnable{
	final YQPay pay;
	final Map map;
	final String payKey;
	final IYQPayCallback callback;
	
	RefundTask(YQPay pay, Map map, String payKey, IYQPayCallback callback)
	{
		this.pay = pay;
		this.map = map;
		this.payKey = payKey;
		this.callback = callback;
	}
	@Override
	public void run() {
		String result = pay.apiClient.refundOrder(this.map, (String) this.map.get("InputCharset"), this.payKey);
		// Only null counts as no reply. An empty string reaches Gson, which returns null for it;
		// the empty-map fallback below then reports "failed" with a null message.
		if (result == null) {
			this.callback.payResult("failed", "server_no_param");
			return;
		}

		LOG.logD("refund result received");
		HashMap refundResult = new Gson().fromJson(result,
				HashMap.class);
		if (refundResult == null) {
			refundResult = new HashMap();
		}
		if (refundResult.get("AcceptStatus") != null
				&& ((String) refundResult.get("AcceptStatus")).equals("S")) {
			this.callback.payResult("success",
					new Gson().toJson(refundResult));
		} else if (refundResult.get("AcceptStatus") != null
				&& ((String) refundResult.get("AcceptStatus")).equals("P")) {
			this.callback.payResult("process",
					new Gson().toJson(refundResult));
		} else {
			this.callback.payResult("failed", ((String) refundResult
					.get("RetMsg")));
		}
	}

}
