package com.briviza.zhongbanglian.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.OrderRecord;
import com.briviza.zhongbanglian.ShopServerRule;

import shopserver.ShopServer;
import shopserver.ShopState;

/**
 * Puts orders of the seed member (uid 1001) at the seed seller's shops (11 online, 21 local; seller
 * 13900000002) into the server's state, as checkout and payment leave them (the record of
 * /work/tools/ORDERS.md), for the merchant tests.
 */
final class SellerOrders {

    static final String SELLER_PHONE = "13900000002";
    static final String SELLER_PASSWORD = "seller123";

    private SellerOrders() {
    }

    /** An order of num × goods 101 (58.00) at shop 11, paid by bonus now unless wait_pay. */
    static JSONObject online(ShopServer server, String orderState, int num) {
        ShopState state = server.getState();
        synchronized (state) {
            JSONObject order = OrderRecord.online(state, orderState, num,
                    "North Province Riverside Old Town 12 Mill Lane");
            boolean paid = !"wait_pay".equals(orderState);
            order.put("payway", paid ? "ecoins" : "");
            order.put("create_time", ShopState.now());
            order.put("pay_time", paid ? ShopState.now() : "");
            state.orders().add(order);
            return order;
        }
    }

    /** A paid local order at shop 21 with its consumption code. */
    static JSONObject localPaid(ShopServer server, String code) {
        ShopState state = server.getState();
        synchronized (state) {
            JSONObject order = online(server, "wait_send", 1);
            order.put("shop_id", "21");
            order.put("order_type", "local");
            order.remove("address");
            order.put("code", code);
            order.put("code_used", false);
            return order;
        }
    }

    static String get(ShopServer server, JSONObject order, String key) {
        synchronized (server.getState()) {
            return order.getString(key);
        }
    }

    /** A POST to the server with the auth in the query and a JSON text body, as the app sends one; the reply. */
    static JSONObject post(ShopServer server, String path, String auth, String json) throws Exception {
        return ShopServerRule.call(server, "POST", path + "?auth=" + auth, "text/plain; charset=utf-8", json);
    }

    /** A form POST (fields URL-encoded by the caller where needed); the reply. */
    static JSONObject postForm(ShopServer server, String path, String form) throws Exception {
        return ShopServerRule.call(server, "POST", path, "application/x-www-form-urlencoded", form);
    }

    /** Waits until the screen shows the text; returns that view. */
    static View waitForText(final Activity activity, final String text) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(activity.getWindow().getDecorView(), text) != null;
            }
        }, 10000);
        return ShopServerRule.findText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view, lets the main looper run (ButterKnife's debounce) and returns the next started screen. */
    static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
