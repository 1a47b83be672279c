/*
 * One no-argument success callback, plus the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface ChangeAccountPasswordTask extends BaseView {
    void callBackChangeSuccessTask();
}
