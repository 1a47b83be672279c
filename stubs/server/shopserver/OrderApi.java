package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, order area: the user's order counts by status (the Mine
 * page header), the checkout of goods or cart rows and the creation of orders from it. Orders are
 * records of the state (seeded from "orders"; the record is described in /work/tools/ORDERS.md).
 */
public class OrderApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("POST", "order/payFromGoods.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject goods = state.goodsById(request.param("gid"));
                String pid = request.param("pid", "0");
                int num = request.intParam("num", 0);
                String error = CartApi.checkLine(state, user, goods, pid, num);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                List<JSONObject> lines = new ArrayList<>();
                lines.add(CartApi.cartGoods(request, state, 0, goods, pid, num));
                return Reply.ok(orderPayData(state, user, lines));
            }
        });
        server.on("POST", "order/payFromShopcart.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> lines = new ArrayList<>();
                for (String id : request.param("ids", "").split("-")) {
                    JSONObject row = CartApi.rowOf(state, user, id);
                    if (row == null) {
                        return Reply.fail(Reply.NOT_FOUND, "购物车中没有该商品");
                    }
                    JSONObject goods = state.goodsById(row.getString("goods_id"));
                    String error = CartApi.checkLine(state, user, goods, row.getString("product_id"),
                            row.getIntValue("num"));
                    if (error != null) {
                        return Reply.fail(Reply.BAD_REQUEST, error);
                    }
                    lines.add(CartApi.cartGoods(request, state, row.getIntValue("id"), goods,
                            row.getString("product_id"), row.getIntValue("num")));
                }
                return Reply.ok(orderPayData(state, user, lines));
            }
        });
        server.on("POST", "order/createV11.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return createOrders(request, state, user);
            }
        });
        server.on("GET", "user/orderNums.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                int waitPay = 0, waitSend = 0, waitReceived = 0, waitComment = 0, refund = 0;
                for (JSONObject order : state.orders()) {
                    if (!user.getString("uid").equals(order.getString("uid"))) {
                        continue;
                    }
                    String refundStatus = order.getString("refund_status");
                    if (refundStatus != null && !refundStatus.isEmpty() && !"finished".equals(refundStatus)
                            && !"rejected".equals(refundStatus)) {
                        refund++;
                        continue;
                    }
                    String s = order.getString("state");
                    if ("wait_pay".equals(s)) {
                        waitPay++;
                    } else if ("wait_send".equals(s)) {
                        waitSend++;
                    } else if ("send_out".equals(s) || "wait_received".equals(s)) {
                        waitReceived++;
                    } else if ("wait_comment".equals(s)) {
                        waitComment++;
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("wait_pay", waitPay);
                data.put("wait_send", waitSend);
                data.put("wait_received", waitReceived);
                data.put("wait_comment", waitComment);
                data.put("refund", refund);
                return Reply.ok(data);
            }
        });
    }

    /** The owner of the platform's address. */
    private static JSONObject platform() {
        JSONObject platform = new JSONObject();
        platform.put("uid", "0");
        return platform;
    }

    /**
     * model.OrderPayData of a checkout: the lines by shop, their goods sum, fees and points, the
     * user's default address and bonus balance. Nothing is stored: createV11 checks it all again.
     */
    private static JSONObject orderPayData(ShopState state, JSONObject user, List<JSONObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        String category = null;
        for (JSONObject line : lines) {
            JSONObject goods = state.goodsById(line.getString("goods_id"));
            BigDecimal num = BigDecimal.valueOf(line.getIntValue("num"));
            total = total.add(new BigDecimal(line.getString("price")).multiply(num));
            fee = fee.add(ShopState.money(goods, "transport_fee"));
            if (category == null) {
                category = goods.getString("goods_category") != null ? goods.getString("goods_category") : "normal";
            }
            if ("points".equals(goods.getString("goods_category"))) {
                points = points.add(ShopState.money(goods, "points_price").multiply(num));
            }
        }
        JSONArray shops = CartApi.byShop(state, lines);
        JSONObject address = AddressApi.defaultOf(state, user.getString("uid"));
        JSONObject data = new JSONObject(true);
        data.put("total_money", total.setScale(2, RoundingMode.HALF_UP));
        data.put("transport_fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("point_price", points.stripTrailingZeros().toPlainString());
        data.put("goods_category", category);
        data.put("address", address == null ? null : AddressApi.addressData(address));
        data.put("ecoins", ShopState.money(user, "ecoins"));
        data.put("goods_list", shops);
        data.put("is_local", shops.getJSONObject(0).getBooleanValue("is_local"));
        data.put("qq", shops.getJSONObject(0).getString("qq"));
        return data;
    }

    /**
     * order/createV11.json: one order per shop of the checkout JSON, all under one trade number.
     * Prices, fees, points and stock come from the goods; the bonus deduction ("ecoins") and any
     * points need the token of a pay password check. Orders the bonus covers are paid at once.
     */
    private static Reply createOrders(Request request, ShopState state, JSONObject user) {
        JSONObject body = JSON.parseObject(request.data());
        JSONObject address = AddressApi.addressOf(state, user, body.getString("address_id"));
        if (address == null) {
            // The platform's own address (uid "0"), which the city-manager application orders name.
            address = AddressApi.addressOf(state, platform(), body.getString("address_id"));
        }
        if (address == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择收货地址");
        }
        JSONArray groups = body.getJSONArray("data");
        if (groups == null || groups.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "订单中没有商品");
        }
        List<JSONObject> orders = new ArrayList<>();
        List<JSONObject> cartRows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        String tradeNo = state.newNumber("T");
        for (JSONObject group : ShopState.objects(groups)) {
            JSONObject order = new JSONObject(true);
            JSONArray goodsList = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal fee = BigDecimal.ZERO;
            BigDecimal orderPoints = BigDecimal.ZERO;
            String category = "normal";
            for (JSONObject item : ShopState.objects(group.getJSONArray("list"))) {
                String goodsId = item.getString("goods_id");
                String pid = item.getString("product_id");
                int num = item.getIntValue("num");
                // A cart line is bought as the cart row has it.
                if (item.getIntValue("id") > 0) {
                    JSONObject row = CartApi.rowOf(state, user, item.getString("id"));
                    if (row == null) {
                        return Reply.fail(Reply.NOT_FOUND, "购物车中没有该商品");
                    }
                    cartRows.add(row);
                    goodsId = row.getString("goods_id");
                    pid = row.getString("product_id");
                    num = row.getIntValue("num");
                }
                JSONObject goods = state.goodsById(goodsId);
                pid = pid == null ? "0" : pid;
                String error = CartApi.checkLine(state, user, goods, pid, num);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                BigDecimal price = CartApi.price(state, goods, pid);
                JSONObject line = new JSONObject(true);
                line.put("id", goodsList.size() + 1);
                line.put("goods_id", goods.getString("id"));
                line.put("product_id", pid);
                line.put("title", goods.getString("title"));
                line.put("cover", goods.getString("cover"));
                line.put("spec", CartApi.specText(goods, pid));
                line.put("price", price.toPlainString());
                line.put("num", num);
                line.put("transport_fee", ShopState.money(goods, "transport_fee"));
                line.put("points_price", goods.getString("points_price"));
                goodsList.add(line);
                amount = amount.add(price.multiply(BigDecimal.valueOf(num)));
                fee = fee.add(ShopState.money(goods, "transport_fee"));
                if (goods.getString("goods_category") != null) {
                    category = goods.getString("goods_category");
                }
                if ("points".equals(category)) {
                    orderPoints = orderPoints.add(ShopState.money(goods, "points_price").multiply(BigDecimal.valueOf(num)));
                }
                order.put("shop_id", goods.getString("shop_id"));
            }
            if (goodsList.isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "订单中没有商品");
            }
            order.put("order_sn", state.newNumber("S"));
            order.put("out_trade_no", tradeNo);
            order.put("uid", user.getString("uid"));
            order.put("order_type", "online");
            order.put("goods_category", category);
            order.put("goods_list", goodsList);
            order.put("address_id", address.getIntValue("id"));
            JSONObject snapshot = new JSONObject(true);
            snapshot.put("consignee", address.getString("consignee"));
            snapshot.put("mobile", address.getString("mobile"));
            snapshot.put("full_address", address.getString("full_address"));
            order.put("address", snapshot);
            order.put("user_remark", group.getString("remark") == null ? "" : group.getString("remark"));
            order.put("goods_amount", amount.setScale(2, RoundingMode.HALF_UP));
            order.put("transport_fee", fee.setScale(2, RoundingMode.HALF_UP));
            order.put("total_fee", amount.add(fee).setScale(2, RoundingMode.HALF_UP));
            order.put("points", orderPoints);
            order.put("ecoins", BigDecimal.ZERO.setScale(2));
            order.put("pay_amount", amount.add(fee).setScale(2, RoundingMode.HALF_UP));
            order.put("state", "wait_pay");
            order.put("payway", "");
            order.put("create_time", ShopState.now());
            order.put("pay_time", "");
            order.put("delivery_time", "");
            order.put("receive_time", "");
            order.put("finish_time", "");
            orders.add(order);
            total = total.add(amount).add(fee);
            points = points.add(orderPoints);
        }
        BigDecimal ecoins = ShopState.money(body, "ecoins");
        if (ecoins.signum() < 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入抵扣金额");
        }
        if ((ecoins.signum() > 0 || points.signum() > 0)
                && !state.takeToken(body.getString("token"), user.getString("phone"))) {
            return Reply.fail(Reply.BAD_TOKEN, "请先验证支付密码");
        }
        if (ecoins.compareTo(total) > 0) {
            return Reply.fail(Reply.BAD_REQUEST, "奖金最多抵扣" + total.toPlainString() + "元");
        }
        if (ecoins.compareTo(ShopState.money(user, "ecoins")) > 0) {
            return Reply.fail(Reply.BAD_REQUEST, "您的奖金余额不足");
        }
        if (points.compareTo(ShopState.money(user, "points")) > 0) {
            return Reply.fail(Reply.BAD_REQUEST, "您的积分不足");
        }
        // All checked: the orders, the stock, the cart, the points and the bonus change together.
        if (points.signum() > 0) {
            user.put("points", ShopState.fmt(ShopState.money(user, "points").subtract(points)));
        }
        BigDecimal left = ecoins;
        boolean allPaid = true;
        for (JSONObject order : orders) {
            for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
                JSONObject goods = state.goodsById(line.getString("goods_id"));
                JSONObject holder = CartApi.stockHolder(goods, line.getString("product_id"));
                holder.put("stock", holder.getIntValue("stock") - line.getIntValue("num"));
                // A line bought in a running flash-sale slot takes its quantity from the slot too.
                String slot = HomeApi.runningSlot(state, goods.getString("id"));
                if (slot != null) {
                    JSONObject entry = HomeApi.slotEntry(state, slot, goods.getString("id"));
                    entry.put("has_num", String.valueOf(entry.getIntValue("has_num") - line.getIntValue("num")));
                    line.put("seckill_slot", slot);
                }
                goods.put("sold_count", goods.getIntValue("sold_count") + line.getIntValue("num"));
            }
            BigDecimal use = left.min(ShopState.money(order, "total_fee"));
            left = left.subtract(use);
            if (use.signum() > 0) {
                state.addEcoins(user, use.negate(), "订单抵扣", order.getString("order_sn"));
                order.put("ecoins", use);
                order.put("pay_amount", ShopState.money(order, "total_fee").subtract(use));
            }
            if (ShopState.money(order, "pay_amount").signum() == 0) {
                order.put("state", "wait_send");
                order.put("payway", use.signum() > 0 ? "ecoins" : "points");
                order.put("pay_time", ShopState.now());
            } else {
                allPaid = false;
            }
            state.orders().add(order);
        }
        state.carts().removeAll(cartRows);
        JSONObject jump = new JSONObject(true);
        jump.put("jump_type", allPaid ? "orderlist" : "payorder");
        jump.put("jump_value", allPaid ? "" : tradeNo);
        return Reply.ok(tradeNo).with("jump", jump);
    }
}
