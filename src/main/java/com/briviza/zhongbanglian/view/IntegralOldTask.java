/*
 * Paged CoinsOldData list with isEnd, matching IntegralAddTask's shape.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CoinsOldData;

import java.util.List;

public interface IntegralOldTask extends BaseView {
    void updateIntegralOldTasck(List<CoinsOldData> data, boolean isEnd);
}
