/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK: the SDK's set-up and tear-down.
 * The stand-in holds nothing, so tearing it down does nothing.
 */
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {

    public static void destory() {
    }
}
