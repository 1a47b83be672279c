/*
 * A single no-argument callback, alongside the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface ChangeUserRegionTask extends BaseView {
    void callBackUserRegionTask();
}
