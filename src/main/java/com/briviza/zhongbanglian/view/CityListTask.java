/*
 * Receives city data with an ArrayMap from String keys to Integer values, plus a clicked CityData
 * item.
 */
package com.briviza.zhongbanglian.view;

import android.support.v4.util.ArrayMap;

import com.briviza.zhongbanglian.model.CityData;

import java.util.List;

public interface CityListTask extends BaseView {
    void updateCityListTask(ArrayMap<String, Integer> linkedHashMap, List<CityData> data);
    void callBackClickItemTask(CityData data);
}
