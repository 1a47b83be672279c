package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;

/**
 * Stand-in for the shop's HTTP API, paying at a local shop (order/createLocalPayV21.json): the sum
 * the buyer typed, less the shop's offline discount (seed shop field "offline_discount", a factor
 * such as "0.85"), is the order's total; the bonus the buyer chose is deducted at once (after the
 * pay password was checked, which left a one-time "pay" token). What is left is paid on the pay
 * screen (jump "payorder" with the trade number); an order the bonus pays in full is paid at once,
 * gets its consumption code and the app goes to the order list (jump "orderlist").
 */
public class LocalPayApi implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(ShopServer server) {
        server.on("POST", "order/createLocalPayV21.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject body;
                try {
                    body = JSON.parseObject(request.data());
                } catch (JSONException e) {
                    body = null;
                }
                if (body == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "订单数据有误");
                }
                JSONObject shop = state.shopById(String.valueOf(body.getString("shop_id")));
                if (shop == null || !shop.getBooleanValue("is_local")) {
                    return Reply.fail(Reply.NOT_FOUND, "该店铺不支持到店付款");
                }
                if (user.getString("uid").equals(shop.getString("shopkeeper_id"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "您不能在自己的店铺给自己付款！");
                }
                BigDecimal sum;
                BigDecimal ecoins;
                try {
                    sum = ShopState.money(body, "sum");
                    ecoins = ShopState.money(body, "ecoins");
                } catch (NumberFormatException e) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入正确的金额");
                }
                if (sum.signum() <= 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入付款金额");
                }
                BigDecimal total = payable(sum, shop.getString("offline_discount"));
                if (ecoins.signum() < 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入正确的抵扣金额");
                }
                if (ecoins.compareTo(total) > 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "奖金最多抵扣" + total.toPlainString() + "元");
                }
                if (ecoins.compareTo(ShopState.money(user, "ecoins")) > 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "您的奖金余额不足");
                }
                if (ecoins.signum() > 0 && !state.takeTokenOfType(user.getString("phone"), "pay")) {
                    return Reply.fail(Reply.BAD_TOKEN, "请先验证支付密码");
                }

                String orderSn = state.newNumber("S");
                String tradeNo = state.newNumber("T");
                JSONObject line = new JSONObject(true);
                line.put("id", 1);
                line.put("goods_id", "0");
                line.put("product_id", "0");
                line.put("title", "到店付款");
                line.put("cover", shop.getString("logo"));
                line.put("spec", "");
                line.put("price", sum.toPlainString());
                line.put("num", 1);
                line.put("transport_fee", 0);
                line.put("points_price", "0");
                JSONArray goodsList = new JSONArray();
                goodsList.add(line);

                JSONObject order = new JSONObject(true);
                order.put("order_sn", orderSn);
                order.put("out_trade_no", tradeNo);
                order.put("uid", user.getString("uid"));
                order.put("shop_id", shop.getString("id"));
                order.put("order_type", "local");
                order.put("goods_category", "normal");
                order.put("goods_list", goodsList);
                order.put("user_remark", body.getString("remark") != null ? body.getString("remark") : "");
                order.put("goods_amount", sum);
                order.put("transport_fee", BigDecimal.ZERO.setScale(2));
                order.put("total_fee", total);
                order.put("points", BigDecimal.ZERO.setScale(2));
                order.put("ecoins", ecoins);
                order.put("pay_amount", total.subtract(ecoins));
                order.put("state", "wait_pay");
                order.put("payway", "");
                order.put("create_time", ShopState.now());
                order.put("pay_time", "");
                order.put("delivery_time", "");
                order.put("receive_time", "");
                order.put("finish_time", "");
                if (ecoins.signum() > 0) {
                    state.addEcoins(user, ecoins.negate(), "订单抵扣", orderSn);
                }
                if (total.compareTo(ecoins) == 0) {
                    order.put("state", "wait_send");
                    order.put("payway", "ecoins");
                    order.put("pay_time", ShopState.now());
                    order.put("code", newCode(state));
                    order.put("code_used", false);
                }
                state.orders().add(order);

                JSONObject jump = new JSONObject(true);
                if ("wait_pay".equals(order.getString("state"))) {
                    jump.put("jump_type", "payorder");
                    jump.put("jump_value", tradeNo);
                } else {
                    jump.put("jump_type", "orderlist");
                    jump.put("jump_value", orderSn);
                }
                return Reply.ok(orderSn).with("jump", jump);
            }
        });
    }

    /**
     * The sum after the shop's discount, rounded up to the cent, as the pay screen shows it: the
     * sum itself when the shop has no discount or the discounted amount is 0.01 or less or above it.
     */
    static BigDecimal payable(BigDecimal sum, String discount) {
        if (discount == null || discount.isEmpty()) {
            return sum;
        }
        BigDecimal discounted = sum.multiply(new BigDecimal(discount)).setScale(2, RoundingMode.UP);
        if (discounted.compareTo(new BigDecimal("0.01")) > 0 && discounted.compareTo(sum) <= 0) {
            return discounted;
        }
        return sum;
    }

    /** A consumption code of 8 digits that no other order holds. */
    static String newCode(ShopState state) {
        while (true) {
            String code = String.format("%08d", RANDOM.nextInt(100000000));
            boolean used = false;
            for (JSONObject order : state.orders()) {
                used |= code.equals(order.getString("code"));
            }
            if (!used) {
                return code;
            }
        }
    }
}
