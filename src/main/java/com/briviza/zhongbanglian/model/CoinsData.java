/*
 * Holds one record tied to an order: order type and number, platform, coupon, ecoins, balance and
 * before values, origin text, create and process times, status, and order and profit totals. Every
 * field is a String, amounts and times included, so nothing here parses, sums or orders them.
 * Callers convert values before doing arithmetic or date comparison, and any field never set stays
 * null.
 */
package com.briviza.zhongbanglian.model;

public class CoinsData {

    private String order_type;
    private String order_sn;
    private String platform;
    private String coupon;
    private String ecoins;
    /**
     * balance and before are independent fields, and neither is derived from the other or from
     * ecoins. A caller that wants the change has to parse both values and subtract them itself.
     */
    private String balance;
    private String before;
    private String origin_text;
    private String create_time;
    /**
     * Separate from create_time and not checked against it. It stays null until set.
     */
    private String process_time;
    private String order_status;
    /**
     * The two totals use camelCase, unlike the other fields. A mapper that matches by field name
     * needs keys spelled exactly this way.
     */
    private String orderTotalMoney;
    private String profitTotalMoney;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getProfitTotalMoney() {
        return profitTotalMoney;
    }

    public void setProfitTotalMoney(String profitTotalMoney) {
        this.profitTotalMoney = profitTotalMoney;
    }

    public String getProcess_time() {
        return process_time;
    }

    public void setProcess_time(String process_time) {
        this.process_time = process_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEcoins() {
        return ecoins;
    }

    public void setEcoins(String ecoins) {
        this.ecoins = ecoins;
    }

    public String getOrigin_text() {
        return origin_text;
    }

    public void setOrigin_text(String origin_text) {
        this.origin_text = origin_text;
    }
}
