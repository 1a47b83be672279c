/*
 * Delivers a PayClassData list in one callback, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.PayClassData;

import java.util.List;

public interface PayClassTask extends BaseView {
    void updatePayClassTask(List<PayClassData> data);
}
