/*
 * Carries eight point balances, each as a String, with a getter and a setter for each and a
 * toString that lists them in field order.
 */
package com.briviza.zhongbanglian.model;

/**
 * No constructor is declared, so Java's default one leaves all eight fields null until their
 * setters run.
 */
public class StorePointData {
    /**
     point_wait	待审核积分
     point_wait_sell	待审核,卖出的积分
     point_wait_consume	待审核,已消费积分
     point_frozened	冻结积分
     point_frozened_sell	冻结积分,卖出未付款的积分
     point_frozened_consume	冻结积分,消费未付款的积分
     point_wait_act	待审核活动中的积分
     point_frozened_act	冻结积分,活动中的积分，
     */

    private String point_wait;

    private String point_wait_sell;

    private String point_wait_consume;

    private String point_frozened;

    private String point_frozened_sell;

    private String point_frozened_consume;

    private String point_wait_act;

    private String point_frozened_act;

    /**
     * Accessors for the two _act fields come first; this order has no effect on toString, which
     * follows the field declarations.
     */
    public String getPoint_frozened_act() {
        return point_frozened_act;
    }

    public void setPoint_frozened_act(String point_frozened_act) {
        this.point_frozened_act = point_frozened_act;
    }

    public String getPoint_wait_act() {
        return point_wait_act;
    }

    public void setPoint_wait_act(String point_wait_act) {
        this.point_wait_act = point_wait_act;
    }

    /**
     * Each setter stores the text exactly as given, with no parsing, trimming or null check. A
     * balance of 120 is held as the string 120, so any sum needs Integer.parseInt or similar by
     * the caller.
     */
    public String getPoint_wait() {
        return point_wait;
    }

    public void setPoint_wait(String point_wait) {
        this.point_wait = point_wait;
    }

    public String getPoint_wait_sell() {
        return point_wait_sell;
    }

    public void setPoint_wait_sell(String point_wait_sell) {
        this.point_wait_sell = point_wait_sell;
    }

    public String getPoint_wait_consume() {
        return point_wait_consume;
    }

    public void setPoint_wait_consume(String point_wait_consume) {
        this.point_wait_consume = point_wait_consume;
    }

    public String getPoint_frozened() {
        return point_frozened;
    }

    public void setPoint_frozened(String point_frozened) {
        this.point_frozened = point_frozened;
    }

    public String getPoint_frozened_sell() {
        return point_frozened_sell;
    }

    public void setPoint_frozened_sell(String point_frozened_sell) {
        this.point_frozened_sell = point_frozened_sell;
    }

    public String getPoint_frozened_consume() {
        return point_frozened_consume;
    }

    public void setPoint_frozened_consume(String point_frozened_consume) {
        this.point_frozened_consume = point_frozened_consume;
    }

    /**
     * A field never set shows as null inside quotes, e.g. point_wait='null', so a null field and
     * the four-letter text null print the same.
     */
    @Override
    public String toString() {
        return "StorePointData{" +
                "point_wait='" + point_wait + '\'' +
                ", point_wait_sell='" + point_wait_sell + '\'' +
                ", point_wait_consume='" + point_wait_consume + '\'' +
                ", point_frozened='" + point_frozened + '\'' +
                ", point_frozened_sell='" + point_frozened_sell + '\'' +
                ", point_frozened_consume='" + point_frozened_consume + '\'' +
                ", point_wait_act='" + point_wait_act + '\'' +
                ", point_frozened_act='" + point_frozened_act + '\'' +
                '}';
    }
}
