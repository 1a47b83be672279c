/*
 * Bundles an int count with two lists of LotteryInfoData, list and user_reward_list, as a plain
 * bean. The lists stay null and count stays 0 until set, and nothing here checks that count
 * matches the size of either list.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * 抽奖数据
 */

public class LotteryData {

    private int count;
    private List<LotteryInfoData> list;
    /**
     * 参与人的信息奖励
     */
    private List<LotteryInfoData> user_reward_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LotteryInfoData> getList() {
        return list;
    }

    public void setList(List<LotteryInfoData> list) {
        this.list = list;
    }

    public List<LotteryInfoData> getUser_reward_list() {
        return user_reward_list;
    }

    public void setUser_reward_list(List<LotteryInfoData> user_reward_list) {
        this.user_reward_list = user_reward_list;
    }
}
