/*
 * Holds five order counts, wait_pay, wait_send, wait_received, wait_comment and refund, as
 * primitive ints with plain accessors.
 */
package com.briviza.zhongbanglian.model;

/**
 * Every count starts at 0, so a count the data never sets reads as zero rather than missing. No
 * method here checks the values' range.
 */
public class OrderNumsData {
    private int wait_pay;
    private int wait_send;
    private int wait_received;
    private int wait_comment;
    private int refund;

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_send() {
        return wait_send;
    }

    public void setWait_send(int wait_send) {
        this.wait_send = wait_send;
    }

    public int getWait_received() {
        return wait_received;
    }

    public void setWait_received(int wait_received) {
        this.wait_received = wait_received;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
}
