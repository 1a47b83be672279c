/*
 * Three IntegralData list callbacks, each with isEnd; only updateIntegralDataTask also carries a
 * raw JSONObject.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.IntegralData;

import java.util.List;

public interface IntegralViewTask extends BaseView {
    void updateIntegralDataTask(List<IntegralData> data, JSONObject js, boolean isEnd);
    void updateIntegralSoonTask(List<IntegralData> data, boolean isEnd);
    void  callBackCoinRecordTask(List<IntegralData> data, boolean isEnd);
}
