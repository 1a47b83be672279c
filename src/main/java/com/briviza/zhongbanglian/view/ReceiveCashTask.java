/*
 * Receives JumpData after collecting cash, and a money string for coupon payment.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.JumpData;

public interface ReceiveCashTask extends BaseView {
    void callBackReceiveCashTask(JumpData data);
    void callBackCouponPayTask(String money);
}
