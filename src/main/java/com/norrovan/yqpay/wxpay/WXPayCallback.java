package com.norrovan.yqpay.wxpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives WeChat's answer to the last payment request sent through {@link WXPay}.
 */
public interface WXPayCallback {

	void wxPayCallback(BaseResp resp);
}
