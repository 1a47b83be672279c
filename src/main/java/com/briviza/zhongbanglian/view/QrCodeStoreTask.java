/*
 * A single callback delivering a raw fastjson JSONObject, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;

public interface QrCodeStoreTask extends BaseView {

    void callbackQrCodeTask(JSONObject data);
}
