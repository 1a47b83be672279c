/*
 * Same paged shape as IntegralAddTask, but the list holds IntegralBaseData.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.IntegralBaseData;

import java.util.List;

public interface IntegralBaseTask extends BaseView {
    void updateIntegralBaseTasck(List<IntegralBaseData> data, boolean isEnd);
}
