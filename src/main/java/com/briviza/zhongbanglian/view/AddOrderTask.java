/*
 * Order view contract: JumpData on success, a money string, and float totals with an invoice flag.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.JumpData;

public interface AddOrderTask extends BaseView {
    void callBackAddOrderSuccessTask(JumpData data);
    void callBackCheckPayPwdTask(String money);
    void updateTotalPriceTask(float money, float fre, boolean isInvoice);
}
