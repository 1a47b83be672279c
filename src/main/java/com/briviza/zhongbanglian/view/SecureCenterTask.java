/*
 * Two callbacks, each passing a raw JSONObject for security data.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;

public interface SecureCenterTask extends BaseView {
    void updateSecureDataTask(JSONObject data);
    void updateSecurityInfoTask(JSONObject data);
}
