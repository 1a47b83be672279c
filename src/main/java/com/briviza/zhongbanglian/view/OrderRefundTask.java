/*
 * Four no-argument refund callbacks; none passes data, only the call itself.
 */
package com.briviza.zhongbanglian.view;

public interface OrderRefundTask extends BaseView {

    void callBackSaveRefundTask();

    void callBackApplyRefundAfterReturnTask();

    void callBackApplyRefundTask();

    void callBackApplyRefundGoodsTask();

}
