/*
 * Holds one order of the merchant's shop list as the server sends it: order and buyer details,
 * money figures, payment audit fields, and two nested lists, actions of ActionData and goods_list
 * of GoodsData. Every scalar except is_local is text. Figures such as payment_total and
 * transport_fee are therefore shown as sent and need parsing before any arithmetic. The getters
 * and setters only store and return references; nothing here relates one field to another.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * An order of the merchant's shop, with its buyer, goods, actions and payment audit state.
 */
public class StoreOrderListData {

    private String order_sn;
    private String order_time;
    /**
     * order_state and state are both kept. Nothing here relates them, so changing one does not
     * update the other.
     */
    private String order_state;
    private String state;
    private String buyer_name;
    private String buyer_phone;
    /**
     * Empty when the buyer pays at the shop.
     */
    private String buyer_address;
    private String shop_name;
    private String payment_total;
    private String transport_fee;
    /**
     * Kept apart from payment_status_text. Both are plain text, and nothing here keeps them in
     * step.
     */
    private String payment_status;
    private String payment_status_text;
    /**
     * payment_audit_time and payment_audit_remark are text as sent, and each is null when the
     * answer leaves it out.
     */
    private String payment_audit_time;
    private String payment_audit_remark;
    /**
     * The only boolean here, false when absent; read it with isIs_local.
     */
    private boolean is_local;
    /**
     * Null when absent, like goods_list. The getter returns the same list object that was set, so
     * changing it changes this order's list.
     */
    private List<ActionData> actions;
    private List<GoodsData> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    /**
     * Check for both null and empty. Empty marks the pay-at-shop case, and null appears when the
     * key was never set.
     */
    public String getBuyer_address() {
        return buyer_address;
    }

    public void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPayment_total() {
        return payment_total;
    }

    public void setPayment_total(String payment_total) {
        this.payment_total = payment_total;
    }

    public String getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(String transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getPayment_status_text() {
        return payment_status_text;
    }

    public void setPayment_status_text(String payment_status_text) {
        this.payment_status_text = payment_status_text;
    }

    public String getPayment_audit_time() {
        return payment_audit_time;
    }

    public void setPayment_audit_time(String payment_audit_time) {
        this.payment_audit_time = payment_audit_time;
    }

    public String getPayment_audit_remark() {
        return payment_audit_remark;
    }

    public void setPayment_audit_remark(String payment_audit_remark) {
        this.payment_audit_remark = payment_audit_remark;
    }

    public boolean isIs_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public List<ActionData> getActions() {
        return actions;
    }

    public void setActions(List<ActionData> actions) {
        this.actions = actions;
    }

    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }
}
