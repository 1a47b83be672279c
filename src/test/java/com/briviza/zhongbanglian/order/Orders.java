package com.briviza.zhongbanglian.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import shopserver.ShopServer;
import shopserver.ShopState;

/**
 * Puts orders of the seed member (uid 1001) into the server's state, as checkout and payment leave
 * them (the record of /work/tools/ORDERS.md), for the after-purchase tests.
 */
final class Orders {

    static final String MEMBER_PHONE = "13800000001";
    static final String MEMBER_PASSWORD = "member123";

    private Orders() {
    }

    /** An online order of goods 101 (58.00 each) from shop 11 in the given state. */
    static JSONObject online(ShopServer server, String orderState, int num) {
        ShopState state = server.getState();
        synchronized (state) {
            JSONObject line = new JSONObject(true);
            line.put("id", 1);
            line.put("goods_id", "101");
            line.put("product_id", "0");
            line.put("title", "Spring Green Tea 250g");
            line.put("cover", "goods.png");
            line.put("spec", "");
            line.put("price", "58.00");
            line.put("num", num);
            line.put("transport_fee", 0);
            JSONArray goods = new JSONArray();
            goods.add(line);
            BigDecimal total = new BigDecimal("58.00").multiply(new BigDecimal(num));
            JSONObject order = new JSONObject(true);
            order.put("order_sn", state.newNumber("S"));
            order.put("out_trade_no", state.newNumber("T"));
            order.put("uid", "1001");
            order.put("shop_id", "11");
            order.put("order_type", "online");
            order.put("goods_list", goods);
            order.put("address", address());
            order.put("user_remark", "");
            order.put("goods_amount", total);
            order.put("transport_fee", BigDecimal.ZERO);
            order.put("total_fee", total);
            order.put("ecoins", BigDecimal.ZERO);
            order.put("pay_amount", total);
            order.put("state", orderState);
            order.put("payway", "wait_pay".equals(orderState) ? "" : "ecoins");
            order.put("create_time", "2026-12-01 10:00:00");
            if ("wait_received".equals(orderState) || "wait_comment".equals(orderState)) {
                order.put("is_dispatch", true);
                order.put("delivery_time", "2026-12-02 09:00:00");
                JSONObject shipping = new JSONObject(true);
                shipping.put("exp_name", "shunfeng");
                shipping.put("exp_no", "SF1000");
                JSONArray logs = new JSONArray();
                logs.add(log("2026-12-02 09:00:00", "商家已发货"));
                logs.add(log("2026-12-03 08:00:00", "快件已到达派送点"));
                shipping.put("logs", logs);
                order.put("shipping", shipping);
            }
            state.orders().add(order);
            return order;
        }
    }

    /** A local order paid at shop 22, with its consumption code. */
    static JSONObject localPaid(ShopServer server, String code) {
        ShopState state = server.getState();
        synchronized (state) {
            JSONObject order = online(server, "wait_send", 1);
            order.put("shop_id", "22");
            order.put("order_type", "local");
            order.remove("address");
            order.put("code", code);
            order.put("code_used", false);
            JSONObject line = order.getJSONArray("goods_list").getJSONObject(0);
            line.put("goods_id", "0");
            line.put("title", "到店付款");
            return order;
        }
    }

    static String get(ShopServer server, JSONObject order, String key) {
        synchronized (server.getState()) {
            return order.getString(key);
        }
    }

    private static JSONObject address() {
        JSONObject address = new JSONObject(true);
        address.put("consignee", "Ann");
        address.put("mobile", "13800000001");
        address.put("full_address", "Shanghai 1 Main Road");
        return address;
    }

    private static JSONObject log(String time, String text) {
        JSONObject log = new JSONObject(true);
        log.put("time", time);
        log.put("text", text);
        return log;
    }
}
