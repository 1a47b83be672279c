/*
 * Version-check result arrives as a raw fastjson JSONObject, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;

public interface CheckVersionTask extends BaseView {
    void callBackCheckVersionTask(JSONObject jso);
}
