/*
 * Receives CoinsAddData lists, each call paired with an isEnd flag.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CoinsAddData;

import java.util.List;

public interface IntegralAddTask extends BaseView {
    void updateIntegralAddTasck(List<CoinsAddData> data, boolean isEnd);
}
