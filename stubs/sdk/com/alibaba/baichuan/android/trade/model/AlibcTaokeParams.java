/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams: the affiliate (taoke) ids sent
 * with a trade page.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {

    private final String mPid;
    private final String mSubPid;
    private final String mUnionId;

    public AlibcTaokeParams(String pid, String subPid, String unionId) {
        mPid = pid;
        mSubPid = subPid;
        mUnionId = unionId;
    }
}
