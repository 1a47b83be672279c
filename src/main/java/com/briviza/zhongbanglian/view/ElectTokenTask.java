/*
 * Its one callback carries a CoinsData list, a next string, an isEnd flag and an extra JSONObject.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.CoinsData;

import java.util.List;

public interface ElectTokenTask extends BaseView {
    void updateCoinsListTask(List<CoinsData> data, String next, boolean isEnd, JSONObject data1);
}
