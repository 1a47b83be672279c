package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.IndexData;

public interface HomepageViewTask extends BaseView {
    /**
     * These callbacks take an isRefresh flag rather than isLoadMore.
     */
    void updateIndexDataTask(IndexData data, boolean isRefresh);
    void updateIndexShopTask(IndexData data, boolean isRefresh);
    void callBackLocationTask(CityData data);
}
