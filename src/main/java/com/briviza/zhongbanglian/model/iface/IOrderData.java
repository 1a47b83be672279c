package com.briviza.zhongbanglian.model.iface;

/**
 * An order as the order detail list shows it: a cart group, a placed order or a scanned code all
 * stand in through this.
 */
public interface IOrderData {

    int getShop_id();

    String getShop_name();

    String getQq();

    boolean is_local();

    float getTransport_fee();

    String getUser_remark();

    void setUser_remark(String user_remark);
}
