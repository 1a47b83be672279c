/*
 * Carries the details of one order: identifiers and status text, shop and address, the goods and
 * action lists, money fields and a group of refund fields. Each field sits behind a plain getter
 * and setter with no checks. The accessors marked @Override come from IOrderData, the only
 * interface implemented here: shop id and name, user remark, transport fee, the local flag and qq.
 * ShopCartData implements the same methods, so code written against IOrderData can treat both
 * alike. goods_amount and total_fee are held as text while transport_fee is a float, so arithmetic
 * across them needs parsing first.
 */
package com.briviza.zhongbanglian.model;

import com.briviza.zhongbanglian.model.iface.IOrderData;

import java.util.List;

public class OrderDetail implements IOrderData{

    private String title;
    private String order_sn;
    private String state_text;
    private String address;
    private int shop_id;
    private String shop_name;
    private boolean is_local;
    private String qq;

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list show
     * up in this order.
     */
    public List<String> getRefund_imgs() {
        return refund_imgs;
    }

    public void setRefund_imgs(List<String> refund_imgs) {
        this.refund_imgs = refund_imgs;
    }

    private List<GoodsData> goods_list;
    private String user_remark;
    private String create_time;
    private String goods_amount;
    /**
     * A float, unlike the string amounts beside it. It reads as 0.0 when never set.
     */
    private float transport_fee;
    private String total_fee;
    private String delivery_time;
    /**
     * A list of ActionData, while shipping below holds a single ActionData. Both stay null until
     * set.
     */
    private List<ActionData> actions;
    private ActionData shipping;
    private String payway;
    private String ecoins;
    private String order_type;
    private String order_type_text;

    public String getRefund_complete_time() {
        return refund_complete_time;
    }

    public void setRefund_complete_time(String refund_complete_time) {
        this.refund_complete_time = refund_complete_time;
    }

    /**
     * A primitive boolean, so an order whose data never sets it reads as false. The refund strings
     * below stay null instead.
     */
    private boolean is_refund;

    private String refund_status;
    private String refund_end_time;
    private String refund_type;
    private String refund_reson;
    private String refund_complete_time;
    private List<String > refund_imgs;

    public String getRefund_remark() {
        return refund_remark;
    }

    public void setRefund_remark(String refund_remark) {
        this.refund_remark = refund_remark;
    }

    private String refund_remark;



    /**
     * Named like the field, with no get or is prefix. It returns the flag given to setIs_dispatch,
     * false by default.
     */
    public boolean is_dispatch() {
        return is_dispatch;
    }

    public void setIs_dispatch(boolean is_dispatch) {
        this.is_dispatch = is_dispatch;
    }

    private boolean is_dispatch;

    public boolean is_refund() {
        return is_refund;
    }

    public void setIs_refund(boolean is_refund) {
        this.is_refund = is_refund;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_end_time() {
        return refund_end_time;
    }

    public void setRefund_end_time(String refund_end_time) {
        this.refund_end_time = refund_end_time;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_reson() {
        return refund_reson;
    }

    public void setRefund_reson(String refund_reson) {
        this.refund_reson = refund_reson;
    }



    public String getOrder_type_text() {
        return order_type_text;
    }

    public void setOrder_type_text(String order_type_text) {
        this.order_type_text = order_type_text;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getEcoins() {
        return ecoins;
    }

    public void setEcoins(String ecoins) {
        this.ecoins = ecoins;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    @Override
    public String getUser_remark() {
        return user_remark;
    }

    @Override
    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    /**
     * Must return float to match the IOrderData method it overrides. Returns 0.0 when unset.
     */
    @Override
    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public List<ActionData> getActions() {
        return actions;
    }

    public void setActions(List<ActionData> actions) {
        this.actions = actions;
    }

    public ActionData getShipping() {
        return shipping;
    }

    public void setShipping(ActionData shipping) {
        this.shipping = shipping;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    /**
     * Builds a single line for logs. String fields appear in single quotes, numbers and flags
     * print as-is, nested objects and lists use their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "title='" + title + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", state_text='" + state_text + '\'' +
                ", address='" + address + '\'' +
                ", shop_id=" + shop_id +
                ", shop_name='" + shop_name + '\'' +
                ", goods_list=" + goods_list +
                ", user_remark='" + user_remark + '\'' +
                ", create_time='" + create_time + '\'' +
                ", goods_amount=" + goods_amount +
                ", transport_fee=" + transport_fee +
                ", total_fee=" + total_fee +
                ", delivery_time='" + delivery_time + '\'' +
                ", actions=" + actions +
                ", shipping=" + shipping +
                ", payway='" + payway + '\'' +
                ", ecoins='" + ecoins + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_type_text='" + order_type_text + '\'' +
                ", is_refund=" + is_refund +
                ", refund_status='" + refund_status + '\'' +
                ", refund_end_time='" + refund_end_time + '\'' +
                ", refund_type='" + refund_type + '\'' +
                ", refund_reson='" + refund_reson + '\'' +
                ", refund_imgs='" + refund_imgs + '\'' +
                ", is_dispatch=" + is_dispatch +
                '}';
    }

    /**
     * A primitive int, so an unset shop id reads as 0 rather than null.
     */
    @Override
    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Returns the flag as set through setIs_local, false by default.
     */
    @Override
    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    @Override
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
