/*
 * Lottery info arrives as LotteryData, while a draw result arrives as a raw JSONObject.
 */
package com.briviza.zhongbanglian.view;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.LotteryData;

public interface LotteryDrawTask extends BaseView {
    void callbackLotteryInfo(LotteryData data);
    void callbackLotteryDraw(JSONObject data);
}
