package com.briviza.zhongbanglian.cart;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;

import java.net.URLEncoder;

import shopserver.ShopServer;

/**
 * Calls the shop server's endpoints the way the app does, to set up what a test needs (cart rows,
 * orders) through the server's own rules.
 */
final class Api {

    static final String MEMBER_PHONE = "13800000001";
    static final String MEMBER_PASSWORD = "member123";
    static final String PAY_PASSWORD = "123456";

    private Api() {
    }

    /** POSTs the form fields (name, value, ...) with auth in the query; returns the reply JSON. */
    static JSONObject post(ShopServer server, String path, String auth, String... fields) throws Exception {
        return ShopServerRule.call(server, "POST", path + "?auth=" + auth, "application/x-www-form-urlencoded",
                form(fields));
    }

    /** POSTs a text body, also sent as query "data", as the app's createGoodsOrder does. */
    static JSONObject postData(ShopServer server, String path, String auth, String data) throws Exception {
        return ShopServerRule.call(server, "POST",
                path + "?auth=" + auth + "&data=" + URLEncoder.encode(data, "UTF-8"), "text/plain", data);
    }

    static JSONObject get(ShopServer server, String path, String auth, String... params) throws Exception {
        return ShopServerRule.call(server, "GET", path + "?auth=" + auth + "&" + form(params), null, null);
    }

    private static String form(String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return form.toString();
    }
}
