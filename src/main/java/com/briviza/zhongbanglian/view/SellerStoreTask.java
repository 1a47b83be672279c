/*
 * Receives BusinessJoinData, the same type BusinessJoinTask delivers.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.BusinessJoinData;

public interface SellerStoreTask extends BaseView {
    void callBackSellerStoreAllTask(BusinessJoinData data);
}
