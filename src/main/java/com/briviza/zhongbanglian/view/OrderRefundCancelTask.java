/*
 * A single no-argument callback for refund cancellation, plus onError.
 */
package com.briviza.zhongbanglian.view;

public interface OrderRefundCancelTask extends BaseView {
    void callBackRefundCancelTask();
}
