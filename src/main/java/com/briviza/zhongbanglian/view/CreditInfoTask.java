/*
 * A single callback delivering CreditInfoData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CreditInfoData;

public interface CreditInfoTask extends BaseView {
    void obtainCreditInfoTask(CreditInfoData data);
}
