/*
 * Single view callback, extending BaseView, that is handed a WxPayData object.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.WxPayData;

public interface WxPayTask extends BaseView {
    void callBackWxPayTask(WxPayData data);
}
