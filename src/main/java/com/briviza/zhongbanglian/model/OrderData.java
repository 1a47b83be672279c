/*
 * Holds one order of the buyer's list as the server returns it. Scalar fields are for display, and
 * two nested lists hold ActionData buttons in actions and GoodsData lines in goods_list. Nothing
 * here links the lists to state or total; each value is read exactly as sent.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * An order of the buyer's order list: shop, state, total, the action buttons and the goods.
 */
public class OrderData {

    private String order_sn;
    private String order_type;
    /**
     * An int, so a shop_id missing from the answer reads 0, not null.
     */
    private int shop_id;
    private String shop_name;
    private String qq;
    private boolean is_local;
    /**
     * The order state as text.
     */
    private String state;
    /**
     * Text in the server's format, not a number; adding totals needs parsing first.
     */
    private String total;
    private String tittle;
    /**
     * Like goods_list, this is null if never set, so a loop over it needs a null check.
     */
    private List<ActionData> actions;
    private List<GoodsData> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Named is_local() rather than isIs_local, unlike StoreOrderListData; returns false when
     * unset.
     */
    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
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
