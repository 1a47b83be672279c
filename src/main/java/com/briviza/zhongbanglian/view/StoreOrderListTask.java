package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.StoreOrderListData;

import java.util.List;

public interface StoreOrderListTask extends BaseView {
    /**
     * isEnd is the page's is_end flag: true when no page follows.
     */
    void updataStoreOrderListTask(List<StoreOrderListData> data, boolean isEnd);
}
