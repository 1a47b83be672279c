package com.briviza.zhongbanglian;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import shopserver.ShopState;

/**
 * Test helper shared by the after-purchase and the merchant tests: the record of an online order
 * of the seed member (uid 1001) for num × goods 101 (58.00) at shop 11, as checkout leaves it (the
 * record of /work/tools/ORDERS.md), up to its state; the caller adds payment, times and shipping
 * and puts it into the state (under the state's lock).
 */
public final class OrderRecord {

    private OrderRecord() {
    }

    public static JSONObject online(ShopState state, String orderState, int num, String fullAddress) {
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
        JSONObject address = new JSONObject(true);
        address.put("consignee", "Ann");
        address.put("mobile", "13800000001");
        address.put("full_address", fullAddress);
        JSONObject order = new JSONObject(true);
        order.put("order_sn", state.newNumber("S"));
        order.put("out_trade_no", state.newNumber("T"));
        order.put("uid", "1001");
        order.put("shop_id", "11");
        order.put("order_type", "online");
        order.put("goods_list", goods);
        order.put("address", address);
        order.put("user_remark", "");
        order.put("goods_amount", total);
        order.put("transport_fee", BigDecimal.ZERO);
        order.put("total_fee", total);
        order.put("ecoins", BigDecimal.ZERO);
        order.put("pay_amount", total);
        order.put("state", orderState);
        return order;
    }
}
