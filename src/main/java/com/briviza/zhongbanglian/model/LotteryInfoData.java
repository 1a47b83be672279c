/*
 * Holds one line of the winners list as four text fields filled by setters. winning_time is text
 * too, so it is shown as sent and never parsed into a time.
 */
package com.briviza.zhongbanglian.model;

/**
 * One line of the lottery winners list.
 */
public class LotteryInfoData {

    private String user;
    private String action;
    private String info;
    private String winning_time;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getWinning_time() {
        return winning_time;
    }

    public void setWinning_time(String winning_time) {
        this.winning_time = winning_time;
    }
}
