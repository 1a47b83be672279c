/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how to show a trade page.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType mOpenType;
    private final boolean mIsClose;

    public AlibcShowParams(OpenType openType, boolean isClose) {
        mOpenType = openType;
        mIsClose = isClose;
    }
}
