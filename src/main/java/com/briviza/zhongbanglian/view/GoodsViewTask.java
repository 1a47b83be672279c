/*
 * Four paged callbacks, each with an isEnd flag: a GoodsData list, a raw JSONObject for TaoKe
 * goods, NearBusinessData and StoreData. Only the first takes a list.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.StoreData;

import java.util.List;

public interface GoodsViewTask extends BaseView {
    void updateGoodsListTask(List<GoodsData> data, boolean isEnd);
    void updateTaoKeGoodsListTask(JSONObject data, boolean isEnd);
    void  updateNearBusinessDataTask(NearBusinessData data, boolean isEnd);
    void  updateStoreDataTask(StoreData data, boolean isEnd);
}
