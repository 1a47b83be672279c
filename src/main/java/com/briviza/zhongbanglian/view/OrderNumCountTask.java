/*
 * A single callback delivering OrderNumsData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.OrderNumsData;

public interface OrderNumCountTask extends BaseView {
    void callBackOrderNumCount(OrderNumsData data);
}
