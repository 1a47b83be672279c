/*
 * Implements AlibcTradeCallback by only writing each outcome to the debug log, so neither success
 * nor failure changes app state or reaches the user.
 */
package com.briviza.zhongbanglian.util;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.TradeResult;

import me.pelsatix.android.log.DebugLog;

/**
 * Trade callback for the Taobao detail page. Both outcomes are only logged.
 */
public class DemoTradeCallback implements AlibcTradeCallback {

    private static final String TAG = "DemoTradeCallback";

    @Override
    public void onTradeSuccess(TradeResult tradeResult) {
        DebugLog.i(TAG, "trade success: " + tradeResult);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Logs both code and message so the reason can be read.
        DebugLog.e(TAG, "trade failure, code " + code + ": " + msg);
    }
}
