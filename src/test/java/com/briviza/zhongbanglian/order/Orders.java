/*
 * Seeds orders of the seed member straight into the server's ShopState for the after-purchase
 * tests. Each order is built by OrderRecord.online and then patched with the fields its state
 * carries. Every write here holds the ShopState monitor, and get reads a field under the same
 * lock, so these accesses are ordered with other code that locks that state. The returned objects
 * are the ones held in the state, so callers may change them further.
 */
package com.briviza.zhongbanglian.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.OrderRecord;

import shopserver.ShopServer;
import shopserver.ShopState;

/**
 * Puts orders of the seed member (uid 1001) into the server's state, as checkout and payment leave
 * them (the record of /work/tools/ORDERS.md), for the after-purchase tests.
 */
final class Orders {

    /**
     * Phone and password that the order tests log in with.
     */
    static final String MEMBER_PHONE = "13800000001";
    static final String MEMBER_PASSWORD = "member123";

    private Orders() {
    }

    /** An online order of goods 101 (58.00 each) from shop 11 in the given state. */
    static JSONObject online(ShopServer server, String orderState, int num) {
        ShopState state = server.getState();
        synchronized (state) {
            JSONObject order = OrderRecord.online(state, orderState, num, "Shanghai 1 Main Road");
            // A wait_pay order has an empty payment way; every other state is marked as paid in
            // ecoins.
            order.put("payway", "wait_pay".equals(orderState) ? "" : "ecoins");
            order.put("create_time", "2026-12-01 10:00:00");
            // Only the wait_received and wait_comment states get dispatch data and a shipping
            // record with two tracking logs.
            if ("wait_received".equals(orderState) || "wait_comment".equals(orderState)) {
                order.put("is_dispatch", true);
                order.put("delivery_time", "2026-12-02 09:00:00");
                // The true argument makes the JSONObject keep insertion order, so its fields
                // serialize in the order they are put.
                JSONObject shipping = new JSONObject(true);
                shipping.put("exp_name", "shunfeng");
                shipping.put("exp_no", "SF1000");
                JSONArray logs = new JSONArray();
                logs.add(log("2026-12-02 09:00:00", "商家已发货"));
                logs.add(log("2026-12-03 08:00:00", "快件已到达派送点"));
                shipping.put("logs", logs);
                order.put("shipping", shipping);
            }
            // The same object is added to the state and returned, so later puts by a test change
            // the server's order directly.
            state.orders().add(order);
            return order;
        }
    }

    /** A local order paid at shop 22, with its consumption code. */
    static JSONObject localPaid(ShopServer server, String code) {
        ShopState state = server.getState();
        synchronized (state) {
            // Taking the monitor again inside online is allowed, because Java monitors are
            // reentrant for the thread that holds them. The wait_send order is then turned into a
            // local order of shop 22 with no address and an unused code, and its single goods line
            // gets goods id 0.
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

    /**
     * Reading under the state lock orders this read with writes made under the same lock.
     */
    static String get(ShopServer server, JSONObject order, String key) {
        synchronized (server.getState()) {
            return order.getString(key);
        }
    }

    private static JSONObject log(String time, String text) {
        JSONObject log = new JSONObject(true);
        log.put("time", time);
        log.put("text", text);
        return log;
    }
}
