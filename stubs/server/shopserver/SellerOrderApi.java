/*
 * Serves the seller's order endpoints by registering handlers on the server that read and change
 * the order, shop, user, comment and file records held in ShopState. Each order query first finds
 * the seller's shops: those in the user record's shops list plus those whose shopkeeper_id is the
 * seller's uid. It then filters the orders through inCategory and pages them newest first. Sales
 * totals and points are worked out afresh on each request from the paid orders, so no running
 * balance is kept. Dispatching, answering a refund and using a consumption code change the order
 * object in place, while QR images are made on first request and kept as files in the state.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the shop's HTTP API, the merchant's side of the orders (the order record is
 * described in /work/tools/ORDERS.md): the business centre counts and sales, the order lists of
 * the seller's shops by category, one order's detail, dispatching an order, answering a buyer's
 * refund, the comments on an order, checking and using the consumption code of a local order,
 * the seller's points (worked out from the orders) and the shop's QR codes (made here and served
 * under files/).
 */
public class SellerOrderApi implements Area {

    static final int ORDER_PAGE_SIZE = 10;

    /** The categories of bsorder/lists.json and their names (the title_text of bsshop/categoryList.json). */
    static final String[][] CATEGORIES = {
            {"payment", "货款记录"}, {"shop_pay", "到店付款"}, {"wait_send", "待发货"}, {"send_out", "已发货"},
            {"wait_refund", "待退款"}, {"complete", "已完成"}, {"wait_evaluate", "待评价"}};

    @Override
    public void register(ShopServer server) {
        server.on("GET", "bsshop/categoryList.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                JSONObject counts = new JSONObject(true);
                JSONObject names = new JSONObject(true);
                for (String[] category : CATEGORIES) {
                    counts.put(category[0], ordersIn(state, seller, category[0]).size());
                    names.put(category[0], category[1]);
                }
                return Reply.ok(counts.toJSONString()).with("title_text", names.toJSONString());
            }
        });
        server.on("GET", "bsshop/calSale.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                return Reply.ok(calSale(state, seller));
            }
        });
        server.on("GET", "bsorder/lists.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                String category = request.param("category", "");
                List<JSONObject> orders = ordersIn(state, seller, category);
                int page = request.intParam("p", 1);
                JSONArray list = new JSONArray();
                for (JSONObject order : ShopState.page(orders, page, ORDER_PAGE_SIZE)) {
                    list.add(storeOrderData(request, state, order, category));
                }
                return Reply.ok(list).end(ShopState.isLastPage(orders, page, ORDER_PAGE_SIZE));
            }
        });
        server.on("GET", "bsorder/detail.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                JSONObject order = shopOrder(state, seller, request.param("order_sn"));
                if (order == null) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在");
                }
                return Reply.ok(BuyerOrderApi.orderDetail(request, state, order));
            }
        });
        server.on("POST", "sellerOrder/dispatch.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                return dispatch(request, state, seller);
            }
        });
        server.on("POST", "bsorder/agreeRefund.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                return answerRefund(request, state, seller);
            }
        });
        server.on("GET", "comment/getOrderComment.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String orderSn = request.param("order_sn", "");
                JSONArray list = new JSONArray();
                for (JSONObject comment : ShopState.objects(state.list("comments"))) {
                    if (orderSn.equals(comment.getString("order_sn"))) {
                        list.add(commentData(request, comment));
                    }
                }
                return Reply.ok(list).end(true);
            }
        });
        server.on("GET", "order/scanCode.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                return Reply.ok(checkCode(request, state, seller, request.param("code")));
            }
        });
        server.on("POST", "order/useCode.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                JSONObject order = shopOrder(state, seller, request.param("order_sn"));
                if (order == null || !"local".equals(order.getString("order_type"))) {
                    return Reply.fail(Reply.NOT_FOUND, "消费码错误");
                }
                if (!codeUsable(order)) {
                    return Reply.fail(Reply.BAD_REQUEST, "消费码已失效");
                }
                order.put("code_used", true);
                order.put("use_time", ShopState.now());
                order.put("state", "wait_comment");
                return Reply.ok();
            }
        });
        server.on("GET", "sellerpoint/point.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                JSONObject data = new JSONObject(true);
                String[] kinds = {"wait", "frozened"};
                for (String kind : kinds) {
                    for (String bucket : POINT_BUCKETS) {
                        data.put("point_" + kind + "_" + bucket, ShopState.fmt(pointSum(state, seller, kind, bucket)));
                    }
                    data.put("point_" + kind, ShopState.fmt(pointSum(state, seller, kind, POINT_BUCKETS)));
                }
                return Reply.ok(data);
            }
        });
        server.on("GET", "sellerpoint/lists.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                int type = request.intParam("type", 0);
                if (type < 1 || type > POINT_TYPES.length) {
                    return Reply.fail(Reply.BAD_REQUEST, "积分类型有误");
                }
                String kind = POINT_TYPES[type - 1][0];
                String bucket = POINT_TYPES[type - 1][1];
                List<JSONObject> entries = pointEntries(state, seller, kind, bucket);
                // Running balance in time order, shown newest first.
                List<JSONObject> list = new ArrayList<>();
                BigDecimal balance = BigDecimal.ZERO;
                for (JSONObject entry : entries) {
                    BigDecimal points = entry.getBigDecimal("points");
                    JSONObject item = new JSONObject(true);
                    item.put("point_type_text", POINT_TYPES[type - 1][2]);
                    item.put("num", "+" + points.toPlainString());
                    item.put("origin_text", entry.getString("origin_text"));
                    item.put("before", ShopState.fmt(balance));
                    balance = balance.add(points);
                    item.put("balance", ShopState.fmt(balance));
                    item.put("create_time", entry.getString("create_time"));
                    item.put("state_text", "wait".equals(kind) ? "待提现" : "冻结中");
                    list.add(0, item);
                }
                int page = request.intParam("page", 1);
                return Reply.ok(ShopState.page(list, page, ORDER_PAGE_SIZE))
                        .end(ShopState.isLastPage(list, page, ORDER_PAGE_SIZE));
            }
        });
        server.on("GET", "user/qrInfo.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject seller) {
                List<String> shops = shopIds(state, seller);
                if (shops.isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "您还没有店铺");
                }
                // The spread code opens the online shop (else the first shop), the pay code pays the local one.
                String spreadShop = null;
                String payShop = null;
                for (String id : shops) {
                    JSONObject shop = state.shopById(id);
                    boolean local = shop != null && shop.getBooleanValue("is_local");
                    if (local && payShop == null) {
                        payShop = id;
                    } else if (!local && spreadShop == null) {
                        spreadShop = id;
                    }
                }
                if (spreadShop == null) {
                    spreadShop = shops.get(0);
                }
                JSONObject data = new JSONObject(true);
                data.put("shop_spread_qr", qrFile(request, state, "qr_spread_" + spreadShop + ".png",
                        request.baseUrl() + "shop/" + spreadShop + "?intro=" + seller.getString("uid")));
                data.put("shop_pay_qr", payShop == null ? ""
                        : qrFile(request, state, "qr_pay_" + payShop + ".png", "pay:" + payShop));
                return Reply.ok(data.toJSONString());
            }
        });
    }

    // ---- the seller's shops and orders ----

    /** Ids of the seller's shops: the user record's "shops" and the shops that name it their keeper. */
    static List<String> shopIds(ShopState state, JSONObject seller) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject shop : ShopState.objects(seller.getJSONArray("shops"))) {
            ids.add(shop.getString("id"));
        }
        for (JSONObject shop : ShopState.objects(state.list("shops"))) {
            if (seller.getString("uid").equals(shop.getString("shopkeeper_id"))) {
                ids.add(shop.getString("id"));
            }
        }
        return new ArrayList<>(ids);
    }

    /** An order of one of the seller's shops by number, or null. */
    static JSONObject shopOrder(ShopState state, JSONObject seller, String orderSn) {
        JSONObject order = orderSn == null ? null : state.orderBySn(orderSn);
        if (order == null || !shopIds(state, seller).contains(order.getString("shop_id"))) {
            return null;
        }
        return order;
    }

    /** Paid: the payway is set at payment ("" until then). */
    static boolean isPaid(JSONObject order) {
        String payway = order.getString("payway");
        return payway != null && !payway.isEmpty() && !"wait_pay".equals(order.getString("state"));
    }

    static String payTime(JSONObject order) {
        String payTime = order.getString("pay_time");
        return payTime != null && !payTime.isEmpty() ? payTime : order.getString("create_time");
    }

    /** The orders of the seller's shops in a category of bsorder/lists.json, newest first. */
    static List<JSONObject> ordersIn(ShopState state, JSONObject seller, String category) {
        List<String> shops = shopIds(state, seller);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : state.orders()) {
            if (shops.contains(order.getString("shop_id")) && inCategory(order, category)) {
                list.add(0, order);
            }
        }
        return list;
    }

    static boolean inCategory(JSONObject order, String category) {
        boolean local = "local".equals(order.getString("order_type"));
        boolean refund = BuyerOrderApi.refundRunning(order);
        String state = String.valueOf(order.getString("state"));
        switch (category) {
            case "payment":
                return isPaid(order);
            case "shop_pay":
                return local && isPaid(order);
            case "wait_send":
                return !local && !refund && "wait_send".equals(state);
            case "send_out":
                return !refund && "wait_received".equals(state);
            case "wait_refund":
                return refund;
            case "complete":
                return !refund && "complete".equals(state);
            case "wait_evaluate":
                return !refund && "wait_comment".equals(state);
            default:
                return false;
        }
    }

    /** model.StoreOrderListData: one order (or payment record) of a category. */
    static JSONObject storeOrderData(Request request, ShopState state, JSONObject order, String category) {
        boolean local = "local".equals(order.getString("order_type"));
        JSONObject buyer = state.userByUid(order.getString("uid"));
        JSONObject address = order.getJSONObject("address");
        JSONObject shop = state.shopById(order.getString("shop_id"));
        JSONObject data = new JSONObject(true);
        data.put("order_sn", order.getString("order_sn"));
        data.put("order_time", order.getString("create_time"));
        data.put("order_state", category);
        data.put("state", ShopState.stateText(order.getString("state")));
        data.put("buyer_name", address != null ? address.getString("consignee")
                : buyer != null ? buyer.getString("nick_name") : "");
        data.put("buyer_phone", address != null ? address.getString("mobile")
                : buyer != null ? buyer.getString("phone") : "");
        // An empty address is the app's sign of a pay-at-shop order.
        data.put("buyer_address", local || address == null ? "" : address.getString("full_address"));
        data.put("shop_name", shop != null ? shop.getString("title") : "");
        data.put("is_local", local);
        data.put("transport_fee", ShopState.money(order, "transport_fee").toPlainString());
        data.put("payment_total", ShopState.money(order, "total_fee").toPlainString());
        putPayment(order, data);
        data.put("actions", sellerActions(order, category));
        JSONArray goodsList = new JSONArray();
        for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
            JSONObject goods = new JSONObject(true);
            goods.put("goods_id", line.getIntValue("goods_id"));
            goods.put("title", line.getString("title"));
            goods.put("num", line.getIntValue("num"));
            goods.put("price", line.getString("price"));
            goods.put("spec", line.getString("spec"));
            goods.put("cover", CommonApi.fileUrl(request, line.getString("cover")));
            goods.put("is_local", local);
            goodsList.add(goods);
        }
        data.put("goods_list", goodsList);
        return data;
    }

    /**
     * The payment record of a paid order: waiting for settlement until the order is done, settled
     * once it is complete, rejected when the money went back to the buyer.
     */
    private static void putPayment(JSONObject order, JSONObject data) {
        String state = order.getString("state");
        String status;
        String text;
        String remark = "";
        String time = payTime(order);
        if ("finished".equals(order.getString("refund_status"))) {
            status = "rejected";
            text = "已退款";
            remark = order.getString("refund_reson");
            time = order.getString("refund_complete_time");
        } else if ("complete".equals(state)) {
            status = "finish";
            text = "已结算";
            time = order.getString("finish_time");
        } else {
            status = "wait";
            text = "待结算";
        }
        data.put("payment_status", status);
        data.put("payment_status_text", text);
        data.put("payment_audit_time", time != null ? time : "");
        data.put("payment_audit_remark", remark != null ? remark : "");
    }

    /** The seller's button on an order of a category: what the app's navigation knows (JumpUtils). */
    static JSONArray sellerActions(JSONObject order, String category) {
        JSONArray actions = new JSONArray();
        String sn = order.getString("order_sn");
        switch (category) {
            case "wait_send":
                actions.add(ShopState.action("dispatch", "发货", sn));
                break;
            case "send_out":
                actions.add(ShopState.action("getShippingInfo", "查看物流", sn));
                break;
            case "wait_refund":
                actions.add(ShopState.action("refunding", "处理退款", sn));
                break;
            case "complete":
                if (order.getBooleanValue("commented")) {
                    actions.add(ShopState.action("getOrderComment", "查看评价", sn));
                }
                break;
            default:
                break;
        }
        return actions;
    }

    // ---- the seller's points ----

    /** sellerpoint/lists.json types 1..6 (StorePointListActivity): {kind, bucket, name}. */
    static final String[][] POINT_TYPES = {
            {"wait", "consume", "会员消费订单积分"}, {"wait", "sell", "会员购物订单积分"},
            {"frozened", "consume", "会员消费订单积分"}, {"frozened", "sell", "会员购物订单积分"},
            {"wait", "act", "销售与推广积分"}, {"frozened", "act", "销售与推广积分"}};

    static final String[] POINT_BUCKETS = {"sell", "consume", "act"};

    /** The seller's points of a kind ("wait": withdrawable, "frozened") over the buckets given. */
    static BigDecimal pointSum(ShopState state, JSONObject seller, String kind, String... buckets) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String bucket : buckets) {
            for (JSONObject entry : pointEntries(state, seller, kind, bucket)) {
                sum = sum.add(entry.getBigDecimal("points"));
            }
        }
        return sum;
    }

    /** The share of an order the seller gets as points when the buyer is a member the seller invited. */
    static final BigDecimal PROMOTE_PERCENT = new BigDecimal("1");

    /**
     * The seller's points, one entry {points, origin_text, create_time} per paid order (oldest
     * first): an order of the seller's shops gives total × the shop's points_percent % ("sell" for
     * goods orders, "consume" for local ones); an order of a member the seller invited gives
     * total × PROMOTE_PERCENT % ("act"). They are frozen ("frozened") until the order is complete,
     * then withdrawable ("wait"); a refunded order gives none.
     */
    static List<JSONObject> pointEntries(ShopState state, JSONObject seller, String kind, String bucket) {
        List<String> shops = shopIds(state, seller);
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject order : state.orders()) {
            if (!isPaid(order) || "finished".equals(order.getString("refund_status"))
                    || "cancelled".equals(order.getString("state"))) {
                continue;
            }
            boolean done = "complete".equals(order.getString("state"));
            if (done != "wait".equals(kind)) {
                continue;
            }
            BigDecimal percent;
            if ("act".equals(bucket)) {
                JSONObject buyer = state.userByUid(order.getString("uid"));
                if (buyer == null || !seller.getString("uid").equals(buyer.getString("parentId"))) {
                    continue;
                }
                percent = PROMOTE_PERCENT;
            } else {
                boolean local = "local".equals(order.getString("order_type"));
                JSONObject shop = state.shopById(order.getString("shop_id"));
                if (!shops.contains(order.getString("shop_id")) || shop == null
                        || local != "consume".equals(bucket)) {
                    continue;
                }
                percent = ShopState.money(shop, "points_percent");
            }
            BigDecimal points = ShopState.money(order, "total_fee").multiply(percent)
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            JSONObject entry = new JSONObject(true);
            entry.put("points", points);
            entry.put("origin_text", "订单" + order.getString("order_sn"));
            entry.put("create_time", payTime(order));
            entries.add(entry);
        }
        return entries;
    }

    // ---- sales ----

    /** model.BusinessCalSaleData: paid orders of the seller's shops (refunded ones out) by pay time. */
    static JSONObject calSale(ShopState state, JSONObject seller) {
        Calendar now = Calendar.getInstance();
        int[] counts = new int[4];
        BigDecimal[] amounts = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (JSONObject order : ordersIn(state, seller, "payment")) {
            if ("finished".equals(order.getString("refund_status"))) {
                continue;
            }
            Date paid;
            if (payTime(order) == null) {
                continue;
            }
            try {
                paid = format.parse(payTime(order));
            } catch (ParseException e) {
                continue;
            }
            Calendar at = Calendar.getInstance();
            at.setTime(paid);
            boolean year = at.get(Calendar.YEAR) == now.get(Calendar.YEAR);
            boolean quarter = year && at.get(Calendar.MONTH) / 3 == now.get(Calendar.MONTH) / 3;
            boolean month = year && at.get(Calendar.MONTH) == now.get(Calendar.MONTH);
            boolean today = month && at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
            boolean[] in = {today, month, quarter, year};
            for (int i = 0; i < in.length; i++) {
                if (in[i]) {
                    counts[i]++;
                    amounts[i] = amounts[i].add(ShopState.money(order, "total_fee"));
                }
            }
        }
        String[] keys = {"today", "month", "quarter", "year"};
        JSONObject data = new JSONObject(true);
        for (int i = 0; i < keys.length; i++) {
            JSONObject sale = new JSONObject(true);
            sale.put("sale_count", String.valueOf(counts[i]));
            sale.put("sale_amount", amounts[i].setScale(2).toPlainString());
            data.put(keys[i], sale);
        }
        return data;
    }

    // ---- dispatch and refunds ----

    private static Reply dispatch(Request request, ShopState state, JSONObject seller) {
        JSONObject order = shopOrder(state, seller, request.param("order_sn"));
        if (order == null) {
            return Reply.fail(Reply.NOT_FOUND, "订单不存在");
        }
        if (!"wait_send".equals(order.getString("state")) || "local".equals(order.getString("order_type"))
                || BuyerOrderApi.refundRunning(order)) {
            return Reply.fail(Reply.BAD_REQUEST, "该订单不能发货");
        }
        String field = request.param("express_name");
        JSONObject company = null;
        for (JSONObject c : ShopState.objects(state.list("express_companies"))) {
            if (c.getString("field").equals(field)) {
                company = c;
            }
        }
        if (company == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择快递公司");
        }
        String number = request.param("express_number");
        if (number == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入快递单号");
        }
        JSONObject shipping = new JSONObject(true);
        shipping.put("exp_code", field);
        shipping.put("exp_name", company.getString("value"));
        shipping.put("exp_no", number);
        shipping.put("logs", new JSONArray());
        order.put("shipping", shipping);
        order.put("is_dispatch", true);
        order.put("delivery_time", ShopState.now());
        order.put("state", "wait_received");
        BuyerOrderApi.addShippingLog(order, "商家已发货，" + company.getString("value") + " " + number);
        return Reply.ok();
    }

    /**
     * The seller's answer to a running refund. Reject (a remark needed) ends it as "rejected" with
     * the seller's remark. Agree: a refund only (type 1) is paid back at once; a return (type 2) first waits
     * for the goods (wait_return_goods), and agreeing once they are on the way back
     * (returning_goods) pays back. Paying back returns the bonus the order was paid with and the
     * stock, and closes the order.
     */
    private static Reply answerRefund(Request request, ShopState state, JSONObject seller) {
        JSONObject order = shopOrder(state, seller, request.param("order_sn"));
        if (order == null) {
            return Reply.fail(Reply.NOT_FOUND, "订单不存在");
        }
        String status = order.getString("refund_status");
        if (!BuyerOrderApi.refundRunning(order)) {
            return Reply.fail(Reply.BAD_REQUEST, "该订单没有待处理的退款");
        }
        String type = request.param("type");
        if ("reject".equals(type)) {
            String remark = request.param("remark");
            if (remark == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请填写拒绝原因");
            }
            order.put("refund_status", "rejected");
            // The buyer's own note stays in refund_remark.
            order.put("refund_reject_remark", remark);
            order.put("refund_complete_time", ShopState.now());
            return Reply.ok();
        }
        if (!"agree".equals(type)) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择处理方式");
        }
        if ("2".equals(order.getString("refund_type")) && "refunding".equals(status)) {
            order.put("refund_status", "wait_return_goods");
            order.put("refund_end_time", RefundApi.endTime());
            return Reply.ok();
        }
        if ("wait_return_goods".equals(status)) {
            return Reply.fail(Reply.BAD_REQUEST, "买家尚未退货");
        }
        JSONObject buyer = state.userByUid(order.getString("uid"));
        BigDecimal back = "ecoins".equals(order.getString("payway"))
                ? ShopState.money(order, "total_fee") : ShopState.money(order, "ecoins");
        if (buyer != null && back.signum() > 0) {
            state.addEcoins(buyer, back, "订单退款", order.getString("order_sn"));
        }
        for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
            BuyerOrderApi.restock(state, line);
        }
        order.put("refund_status", "finished");
        order.put("refund_complete_time", ShopState.now());
        order.put("state", "cancelled");
        order.put("finish_time", ShopState.now());
        return Reply.ok();
    }

    // ---- comments ----

    private static JSONObject commentData(Request request, JSONObject comment) {
        JSONObject data = new JSONObject(true);
        data.put("nick_name", comment.getString("nick_name"));
        data.put("face_img", CommonApi.fileUrl(request, comment.getString("face_img")));
        data.put("comment_time", comment.getString("time"));
        data.put("buy_time", comment.getString("buy_time"));
        data.put("spec", comment.getString("spec"));
        data.put("text", comment.getString("text"));
        JSONArray imgs = new JSONArray();
        for (Object img : comment.getJSONArray("imgs") != null ? comment.getJSONArray("imgs") : new JSONArray()) {
            imgs.add(CommonApi.fileUrl(request, String.valueOf(img)));
        }
        data.put("imgs", imgs);
        return data;
    }

    // ---- consumption codes ----

    static boolean codeUsable(JSONObject order) {
        return "wait_send".equals(order.getString("state")) && !order.getBooleanValue("code_used")
                && !BuyerOrderApi.refundRunning(order);
    }

    /**
     * model.CheckCodeData for a scanned code: "success" for a usable code of a paid local order of
     * the seller's shops, "fail" for one already used (or no longer usable), "error" (the app's
     * "wrong code") for a code no order of the seller's shops has.
     */
    static JSONObject checkCode(Request request, ShopState state, JSONObject seller, String code) {
        JSONObject order = null;
        List<String> shops = shopIds(state, seller);
        for (JSONObject o : state.orders()) {
            if (code != null && code.equals(o.getString("code")) && shops.contains(o.getString("shop_id"))) {
                order = o;
            }
        }
        JSONObject data = new JSONObject(true);
        JSONArray goodsList = new JSONArray();
        data.put("goods_list", goodsList);
        if (order == null) {
            data.put("action", "error");
            data.put("result_msg", "消费码错误");
            return data;
        }
        boolean usable = codeUsable(order);
        data.put("action", usable ? "success" : "fail");
        data.put("result_msg", usable ? "验证成功" : "消费码已失效");
        JSONObject shop = state.shopById(order.getString("shop_id"));
        data.put("order_sn", order.getString("order_sn"));
        data.put("state", ShopState.stateText(order.getString("state")));
        data.put("create_time", order.getString("create_time"));
        data.put("use_time", order.getString("use_time") != null ? order.getString("use_time") : "");
        data.put("shop_name", shop != null ? shop.getString("title") : "");
        data.put("user_remark", order.getString("user_remark"));
        data.put("goods_amount", ShopState.money(order, "goods_amount"));
        data.put("total_fee", ShopState.money(order, "total_fee"));
        data.put("transport_fee", ShopState.money(order, "transport_fee"));
        data.put("payway", BuyerOrderApi.paywayText(order.getString("payway")));
        for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
            JSONObject goods = new JSONObject(true);
            goods.put("id", line.getIntValue("id"));
            goods.put("goods_id", line.getString("goods_id"));
            goods.put("product_id", line.getString("product_id"));
            goods.put("title", line.getString("title"));
            goods.put("cover", CommonApi.fileUrl(request, line.getString("cover")));
            goods.put("spec", line.getString("spec"));
            goods.put("price", line.getString("price"));
            goods.put("num", line.getIntValue("num"));
            goods.put("transport_fee", line.getFloatValue("transport_fee"));
            goods.put("is_local", true);
            goodsList.add(goods);
        }
        return data;
    }

    /** Makes (once) the PNG of a QR code holding the text and answers its URL. */
    private static String qrFile(Request request, ShopState state, String name, String text) {
        if (state.file(name) == null) {
            state.putFile(name, BuyerOrderApi.qrPng(text));
        }
        return CommonApi.fileUrl(request, name);
    }
}
