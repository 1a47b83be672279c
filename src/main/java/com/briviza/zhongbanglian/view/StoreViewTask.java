package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.StoreData;

public interface StoreViewTask extends BaseView {
    void updateStoreDataTask(StoreData data);
    /**
     * True when the shop is now collected, false when it was removed from the collection.
     */
    void callBackCollectShopTask(boolean isCollected);
}
