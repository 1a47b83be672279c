/*
 * Receives a RegionData list, and a no-argument callback for a completed address edit.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.RegionData;

import java.util.List;

public interface EditAddressTask extends BaseView {
    void callBackEditAddressTask();
    void updateRegionListTask(List<RegionData> data);
}
