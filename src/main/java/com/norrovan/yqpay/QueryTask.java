/*
 * Queries one order's state on a pool thread and reports it through the callback. Status "S" gives
 * "success" and "P" gives "process", both with the reply as JSON; "F" gives "failed" with RetMsg,
 * and an empty reply gives "failed" with "server_no_param".
 */
package com.norrovan.yqpay;

import com.norrovan.yqpay.util.LOG;
import com.norrovan.yqpay.util.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

class QueryTask implements Runnable {
	final IYQPayCallback callback;
	final String payKey;
	final HashMap map;
	final YQPay pay;
	QueryTask(YQPay pay, HashMap map, String payKey, IYQPayCallback callback)
	{
		this.pay = pay;
		this.map = map;
		this.payKey = payKey;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		String result = pay.apiClient.queryOrder(this.map, (String) map.get("InputCharset"), this.payKey);
		if (StringUtils.isEmpty(result)) {
			this.callback.payResult("failed", "server_no_param");
			return;
		}

		LOG.logD("query result received");
		HashMap queryResult = new Gson().fromJson(result, HashMap.class);

		// AcceptStatus must be "S" before Status is read; a missing AcceptStatus also counts as
		// failed.
		if (queryResult.get("AcceptStatus") == null
				|| !((String) queryResult.get("AcceptStatus")).equals("S")) {
			this.callback.payResult("failed", ((String) queryResult
					.get("RetMsg")));
			return;
		}

		// A Status other than S, P or F produces no callback at all.
		if (((String) queryResult.get("Status")).equals("S")) {
			this.callback.payResult("success",
					new Gson().toJson(queryResult));
		} else if (((String) queryResult.get("Status")).equals("P")) {
			this.callback.payResult("process",
					new Gson().toJson(queryResult));
		} else if (((String) queryResult.get("Status")).equals("F")) {
			this.callback.payResult("failed",
					((String) queryResult.get("RetMsg")));
		}

	}

}
