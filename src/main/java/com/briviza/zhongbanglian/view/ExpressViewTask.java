/*
 * A single callback delivering ExpressData, plus the inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.ExpressData;

public interface ExpressViewTask extends BaseView {
    void updateExpressDataTask(ExpressData data);
}
