/*
 * Turns the WeChat SDK's payment response into a call on the caller's callback, showing a debug
 * toast when payment fails.
 */
package com.norrovan.yqpay;

import com.norrovan.yqpay.util.LOG;
import com.norrovan.yqpay.util.MsgUtil;
import com.norrovan.yqpay.wxpay.WXPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;

class WxPayCallbackAdapter implements WXPayCallback {

	final IYQPayCallback callback;
	final YQPay pay;
	
	WxPayCallbackAdapter(YQPay pay, IYQPayCallback callback)
	{
		this.pay = pay;
		this.callback = callback;
	}
	
	@Override
	public void wxPayCallback(BaseResp resp) {
		switch (resp.errCode) {
		// Success (0) only logs and sends no callback. -1 reports "failed_pay", -2 reports
		// "cancel_pay", and any other code is ignored.
		case 0:
			LOG.logE("========PAY SUCCESSFUL, 0===========");
			break;
		case -1:
			LOG.logE("========PAY FAILED, -1===========");
			MsgUtil.showDebugToastShort(pay.context, "========PAY FAILED, -1===========");
			callback.payResult("failed", "failed_pay");
			break;
		case -2:
			LOG.logE("========PAY FAILED, -2===========");
			MsgUtil.showDebugToastShort(pay.context, "========PAY FAILED, -2===========");
			callback.payResult("failed", "cancel_pay");
			break;
		}
	}

}
