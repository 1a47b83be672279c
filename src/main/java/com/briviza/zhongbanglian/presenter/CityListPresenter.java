/*
 * Loads the region list, which arrives as a JSON object that maps each key to a list of cities. It
 * flattens that object into one city list plus a key-to-start-index map for the view. A non-ok
 * result toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CityListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.pelsatix.android.util.Toaster;

public class CityListPresenter extends ManagePresenter<CityListTask> {

    private static final String GET_REGION_DATA_TASK = "GET_REGION_DATA_TASK";

    public CityListPresenter(Context context, CityListTask baseView) {
        super(context, baseView);
    }

    public void obtainRegionListTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.obtainRegionList(params.query()), GET_REGION_DATA_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_REGION_DATA_TASK)) {
                parseContentDataTask(result.getData().toString());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }

    /**
     * The keys follow the parsed map's iteration order. For example, {"A":[a1,a2],"B":[b1]} gives
     * list [a1,a2,b1] and map {A:0,B:2}. A key with an empty list gets the same index as the key
     * that follows it.
     */
    private void parseContentDataTask(String json) {
        List<CityData> list = new ArrayList<>();
        ArrayMap<String, Integer> map = new ArrayMap<>();
        Map<String, List<CityData>> mapTemp = JSON.parseObject(json, new TypeReference<ArrayMap<String, List<CityData>>>() {
        });
        // each key maps to the index of its first city in the flattened list
        for (Map.Entry<String, List<CityData>> entry : mapTemp.entrySet()) {
            // The current list size is recorded before the entry is appended, so it equals the
            // position of the key's first city.
            map.put(entry.getKey(), list.size());
            list.addAll(entry.getValue());
        }
        mBaseView.updateCityListTask(map, list);
    }

}
