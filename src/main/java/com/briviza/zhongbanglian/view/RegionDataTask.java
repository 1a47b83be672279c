/*
 * Same region-list callback signature as EditAddressTask's updateRegionListTask.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.RegionData;

import java.util.List;

public interface RegionDataTask extends BaseView {
    void updateRegionListTask(List<RegionData> data);
}
