package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.IndexData;

public interface HomepageMoreViewTask extends BaseView {
    /**
     * Receives IndexData with an isLoadMore flag.
     */
    void callBackMoreTask(IndexData data, boolean isLoadMore);
}
