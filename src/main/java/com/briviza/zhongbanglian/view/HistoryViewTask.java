/*
 * Receives GoodsData history pages with isEnd, and a no-argument callback after clearing.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GoodsData;

import java.util.List;

public interface HistoryViewTask extends BaseView {
    void updateHistoryDataTask(List<GoodsData> data, boolean isEnd);
    void callBackClearHistoryTask();
}
