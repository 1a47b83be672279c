/*
 * One no-argument callback plus the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface AddInviterTask extends BaseView {
    void callBackAddInviterTask();
}
