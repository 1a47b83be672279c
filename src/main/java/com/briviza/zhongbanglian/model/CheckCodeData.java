/*
 * Holds the result of a code check together with the details of the order it refers to: action and
 * result message, order number, state, times, shop name, remark, amounts, pay way and goods list.
 * It implements IOrderData so it can be passed to code written against that interface. Shop name,
 * remark and transport fee come from stored fields, while getQq, getShop_id and is_local return
 * fixed values.
 */
package com.briviza.zhongbanglian.model;

import com.briviza.zhongbanglian.model.iface.IOrderData;

import java.util.List;

public class CheckCodeData implements IOrderData {

    private String action;
    private String result_msg;
    private String order_sn;
    private String state;
    private String create_time;
    private String use_time;
    private String shop_name;
    private String user_remark;
    /**
     * Amounts are floats stored as given. total_fee is not computed from goods_amount and
     * transport_fee, so nothing here keeps them in sum. A float can't hold most decimal cent
     * values exactly; for example, 0.1f is stored as about 0.100000001.
     */
    private float transport_fee;
    private float goods_amount;
    private float total_fee;
    private String payway;
    /**
     * Keeps the list reference it was given, and it is null when never set.
     */
    private List<CartGoodsData> goods_list;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    @Override
    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    @Override
    public String getUser_remark() {
        return user_remark;
    }

    @Override
    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    @Override
    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public float getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(float goods_amount) {
        this.goods_amount = goods_amount;
    }

    public float getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public List<CartGoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartGoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Always null because this class stores no qq value. Callers that use IOrderData must handle
     * null.
     */
    @Override
    public String getQq() {
        return null;
    }

    /**
     * Always 0 because no shop id is stored, so every instance reports the same shop id through
     * IOrderData.
     */
    @Override
    public int getShop_id() {
        return 0;
    }

    /**
     * Always false whatever the order, so code that branches on is_local through IOrderData always
     * takes its false branch for this type.
     */
    @Override
    public boolean is_local() {
        return false;
    }
}
