/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeCallback: the outcome of a trade call.
 * The stand-in SDK always calls onFailure.
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.android.trade.model.TradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(TradeResult tradeResult);

    void onFailure(int code, String msg);
}
