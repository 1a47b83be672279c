package com.briviza.zhongbanglian.util;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

/**
 * Single entry point for opening Taobao pages through the trade SDK.
 */
public class AliTaokeSigletrade {

    private static AliTaokeSigletrade sInstance;

    private AliTaokeSigletrade() {
    }

    public static synchronized AliTaokeSigletrade getInstace() {
        if (sInstance == null) {
            sInstance = new AliTaokeSigletrade();
        }
        return sInstance;
    }

    /**
     * Shows the page with the given display and rebate parameters; the outcome goes to callback.
     */
    public void aliShow(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                        AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        AlibcTrade.show(activity, page, showParams, taokeParams, exParams, callback);
    }
}
