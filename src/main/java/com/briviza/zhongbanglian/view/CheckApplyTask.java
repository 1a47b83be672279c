/*
 * Two callbacks, for store and join applications, each given a time string.
 */
package com.briviza.zhongbanglian.view;

public interface CheckApplyTask extends BaseView {
    void callbackCheckStoreApply(String time);

    void callbackCheckJoinApply(String time);
}
