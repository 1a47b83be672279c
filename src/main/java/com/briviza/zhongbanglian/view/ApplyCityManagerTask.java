/*
 * One callback carrying a raw fastjson JSONObject, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;

public interface ApplyCityManagerTask extends BaseView {
    void callBackApplyCityManagerTask(JSONObject jso);
}
