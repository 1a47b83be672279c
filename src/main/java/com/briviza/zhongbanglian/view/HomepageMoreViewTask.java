package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.IndexData;

public interface HomepageMoreViewTask extends BaseView {
    /**
     * Receives IndexData with the page's is_end flag.
     */
    void callBackMoreTask(IndexData data, boolean isEnd);
}
