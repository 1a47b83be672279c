/*
 * One no-argument callback after cancelling an order, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

public interface CancelOrderTask extends BaseView {
    void callBackCancelOrderTask();
}
