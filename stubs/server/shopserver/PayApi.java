package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the shop's HTTP API, payment area: paying a trade (out_trade_no, the orders one
 * checkout made; see /work/tools/ORDERS.md). The bonus balance is the shop's own ledger: pay/pay.json
 * pays every unpaid order of the trade from it, after a pay password check. Alipay, UnionPay and
 * WeChat are billing services outside the shop: their stand-ins never take money, so those calls
 * answer that the trade stays unpaid, and the payment gateway the WeChat way posts to (yqpay/,
 * the com.norrovan.yqpay client) refuses every payment.
 */
public class PayApi implements Area {

    /** A billing service did not take the money: the trade stays unpaid. */
    static final String UNPAID = "4002";

    @Override
    public void register(ShopServer server) {
        server.on("POST", "pay/detail.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> orders = unpaid(state, user, request.param("out_trade_no"));
                if (orders.isEmpty()) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在或已支付");
                }
                int count = 0;
                for (JSONObject order : orders) {
                    for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
                        count += line.getIntValue("num");
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("title", "共" + count + "件商品");
                data.put("money", amount(orders).toPlainString());
                // The stand-in has no deduction coupons for trades.
                data.put("coupon", "0");
                data.put("orderMode", orders.get(0).getString("order_type"));
                return Reply.ok(data);
            }
        });
        server.on("GET", "common/payTypeV22.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String tradeNo = request.param("out_trade_no");
                boolean open = false;
                for (JSONObject order : tradeNo == null ? new ArrayList<JSONObject>() : state.ordersOfTrade(tradeNo)) {
                    open |= "wait_pay".equals(order.getString("state"));
                }
                if (!open) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在或已支付");
                }
                JSONArray list = new JSONArray();
                list.add(payClass("ecoins", "奖金支付"));
                list.add(payClass("alipay", "支付宝支付"));
                list.add(payClass("wechat", "微信支付"));
                list.add(payClass("unionpay", "银联支付"));
                return Reply.ok(list);
            }
        });
        server.on("GET", "pay/pay.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> orders = unpaid(state, user, request.param("out_trade_no"));
                if (orders.isEmpty()) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在或已支付");
                }
                if (amount(orders).compareTo(ShopState.money(user, "ecoins")) > 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "您的奖金余额不足");
                }
                // The pay password was checked just before (order/checkPayPassword.json).
                if (!state.takeTokenOfType(user.getString("phone"), "pay")) {
                    return Reply.fail(Reply.BAD_TOKEN, "请先验证支付密码");
                }
                for (JSONObject order : orders) {
                    BigDecimal pay = ShopState.money(order, "pay_amount");
                    state.addEcoins(user, pay.negate(), "订单支付", order.getString("order_sn"));
                    order.put("ecoins", ShopState.money(order, "ecoins").add(pay));
                    order.put("pay_amount", BigDecimal.ZERO.setScale(2));
                    order.put("state", "wait_send");
                    order.put("payway", "ecoins");
                    order.put("pay_time", ShopState.now());
                    if ("local".equals(order.getString("order_type"))) {
                        order.put("code", LocalPayApi.newCode(state));
                        order.put("code_used", false);
                    }
                }
                JSONObject jump = new JSONObject(true);
                jump.put("jump_type", "orderlist");
                jump.put("jump_value", "");
                return Reply.ok(request.param("out_trade_no")).with("jump", jump);
            }
        });
        billing(server, "pay/alipay.json", "支付宝");
        billing(server, "pay/chinapay.json", "银联");
        billing(server, "pay/weixin.json", "微信");
        server.on("GET", "pay/payWechatCjt.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> orders = unpaid(state, user, request.param("out_trade_no"));
                if (orders.isEmpty()) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在或已支付");
                }
                return Reply.ok(gatewayRequest(request, orders));
            }
        });
        // The payment gateway: every operation the yqpay client posts is refused, so no money moves.
        for (String operation : new String[]{"wxPay", "aliPay", "wxOaPay", "requestPay", "payConfirm",
                "frontEndRequestPay", "frontEndDirectRequestPay", "queryOrder"}) {
            server.on("POST", "yqpay/" + operation, new Endpoint() {
                @Override
                public Reply handle(Request request, ShopState state) {
                    Reply reply = Reply.fail(UNPAID, "");
                    // The gateway answers in its own shape, not in the shop's HttpResult one.
                    reply.json().clear();
                    reply.json().put("AcceptStatus", "F");
                    reply.json().put("Status", "F");
                    reply.json().put("OutTradeNo", request.param("OutTradeNo"));
                    reply.json().put("RetCode", "PAY_UNAVAILABLE");
                    reply.json().put("RetMsg", "支付通道不可用，订单未支付");
                    return reply;
                }
            });
        }
    }

    /** An outside pay way: the trade must be open, and the billing service leaves it unpaid. */
    private static void billing(ShopServer server, String path, final String name) {
        server.on("POST", path, new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                if (unpaid(state, user, request.param("out_trade_no")).isEmpty()) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在或已支付");
                }
                return Reply.fail(UNPAID, name + "支付未完成，订单仍待付款");
            }
        });
    }

    /** The user's orders of the trade that still wait for payment. */
    static List<JSONObject> unpaid(ShopState state, JSONObject user, String tradeNo) {
        List<JSONObject> orders = new ArrayList<>();
        if (tradeNo == null) {
            return orders;
        }
        for (JSONObject order : state.ordersOfTrade(tradeNo)) {
            if (order.getString("uid").equals(user.getString("uid")) && "wait_pay".equals(order.getString("state"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    static BigDecimal amount(List<JSONObject> orders) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JSONObject order : orders) {
            sum = sum.add(ShopState.money(order, "pay_amount"));
        }
        return sum;
    }

    private static JSONObject payClass(String type, String name) {
        JSONObject data = new JSONObject(true);
        data.put("type", type);
        data.put("name", name);
        return data;
    }

    /** model.WxPayData: the gateway's WeChat order request for what is left to pay of the trade. */
    private static JSONObject gatewayRequest(Request request, List<JSONObject> orders) {
        Date now = new Date();
        JSONObject first = orders.get(0);
        String title = first.getJSONArray("goods_list").getJSONObject(0).getString("title");
        Map<String, String> fields = new TreeMap<>();
        // PartnerId and MchId are fixed strings here, and AppId and MchAppId are left empty,
        // unlike the shop's real gateway request, which carries the merchant account the shop
        // holds with the gateway.
        fields.put("PartnerId", "shop-stand-in");
        fields.put("Service", "wxPay");
        fields.put("Version", "1.0");
        fields.put("TradeDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        fields.put("TradeTime", new SimpleDateFormat("HHmmss", Locale.US).format(now));
        fields.put("InputCharset", "UTF-8");
        fields.put("SignType", "MD5");
        fields.put("OutTradeNo", first.getString("out_trade_no"));
        fields.put("MchId", "shop-stand-in");
        fields.put("AppId", "");
        fields.put("MchAppId", "");
        fields.put("MchAppName", "shop");
        fields.put("DeviceInfo", "android");
        fields.put("TradeType", "APP");
        fields.put("BankCode", "WXPAY");
        fields.put("Currency", "CNY");
        fields.put("TradeAmount", amount(orders).toPlainString());
        fields.put("GoodsName", title);
        fields.put("Subject", title);
        fields.put("OrderStartTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now));
        fields.put("OrderEndTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(new Date(now.getTime() + 30 * 60 * 1000L)));
        fields.put("NotifyUrl", request.baseUrl() + "yqpay/notify");
        fields.put("SpbillCreateIp", "127.0.0.1");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        fields.put("Sign", md5(text.toString()));
        return new JSONObject(new LinkedHashMap<String, Object>(fields));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
