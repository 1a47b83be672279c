/*
 * Carries six integer counts keyed by field name, each exposed through a plain getter and setter
 * with no validation or relation between them.
 */
package com.briviza.zhongbanglian.model;

public class BusinessCategoryListData {

    /**
     * Primitive ints default to 0, so a count that was never set reads as zero and can't be told
     * apart from a real zero. No setter rejects negative values.
     */
    private int payment;
    private int wait_refund;
    private int send_out;
    private int shop_pay;
    private int wait_evaluate;
    private int wait_send;

    public int getWait_send() {
        return wait_send;
    }

    public void setWait_send(int wait_send) {
        this.wait_send = wait_send;
    }

    public int getSend_out() {
        return send_out;
    }

    public void setSend_out(int send_out) {
        this.send_out = send_out;
    }

    public int getWait_refund() {
        return wait_refund;
    }

    public void setWait_refund(int wait_refund) {
        this.wait_refund = wait_refund;
    }

    public int getWait_evaluate() {
        return wait_evaluate;
    }

    public void setWait_evaluate(int wait_evaluate) {
        this.wait_evaluate = wait_evaluate;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getShop_pay() {
        return shop_pay;
    }

    public void setShop_pay(int shop_pay) {
        this.shop_pay = shop_pay;
    }
}
