/*
 * Home page contract: two IndexData callbacks, plus a location callback that delivers CityData.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.IndexData;

public interface HomepageViewTask extends BaseView {
    /**
     * These callbacks take the page's is_end flag.
     */
    void updateIndexDataTask(IndexData data, boolean isEnd);
    void updateIndexShopTask(IndexData data, boolean isEnd);
    void callBackLocationTask(CityData data);
}
