package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.IntegralData;

import java.util.List;

public interface StorePointListTask extends BaseView {
    /**
     * isEnd is the page's is_end flag: true when no page follows.
     */
    void callBackStorePointListTask(List<IntegralData> data, boolean isEnd);
}
