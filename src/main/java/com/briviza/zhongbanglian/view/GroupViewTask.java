/*
 * Same GroupData list callback shape as GoodsGroupTask, under another name.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GroupData;

import java.util.List;

public interface GroupViewTask extends BaseView {
    void  updateGroupDataTask(List<GroupData> data);
}
