/*
 * Callback through which a view receives one StorePointData result.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.StorePointData;

public interface StorePointTask extends BaseView {
    void callBackStoreTask(StorePointData data);
}
