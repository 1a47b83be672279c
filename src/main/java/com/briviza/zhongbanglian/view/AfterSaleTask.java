/*
 * One no-argument after-sale callback, plus the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface AfterSaleTask extends BaseView {
    void callBackAfterSaleTask();
}
