/*
 * Delivers a GroupData list in one callback, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GroupData;

import java.util.List;

public interface GoodsGroupTask extends BaseView {
    void updateGoodsGroupTask(List<GroupData> data);
}
