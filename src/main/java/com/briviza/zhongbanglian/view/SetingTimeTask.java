/*
 * A single no-argument callback, plus the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface SetingTimeTask extends BaseView {
    void callBackSetingTask();
}
