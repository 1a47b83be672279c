/*
 * A single callback delivering PayCodeData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.PayCodeData;

public interface PayCodeViewTask extends BaseView {
    void updatePayCodeDataTask(PayCodeData data);
}
