/*
 * One no-argument callback, ontionOrderAdd, plus the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface AddTaobaoOrderTask extends BaseView {
    void ontionOrderAdd();
}
