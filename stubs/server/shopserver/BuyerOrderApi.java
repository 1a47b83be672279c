package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's HTTP API, the buyer's orders after checkout (the order record is
 * described in /work/tools/ORDERS.md): the order list by status with paging, one order's detail,
 * cancelling an unpaid order, confirming receipt, the goods to comment on, the consumption code of
 * a paid local order (with its QR image, served under files/) and the shipment log.
 */
public class BuyerOrderApi implements Area {

    static final int ORDER_PAGE_SIZE = 10;

    @Override
    public void register(ShopServer server) {
        server.on("GET", "order/getAllV20.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                String type = request.param("type", "all");
                List<JSONObject> orders = new ArrayList<>();
                for (JSONObject order : state.orders()) {
                    if (user.getString("uid").equals(order.getString("uid")) && inTab(order, type)) {
                        orders.add(0, order); // newest first
                    }
                }
                int page = request.intParam("page", 1);
                JSONArray list = new JSONArray();
                for (JSONObject order : ShopState.page(orders, page, ORDER_PAGE_SIZE)) {
                    list.add(orderData(request, state, order));
                }
                return Reply.ok(list).end(ShopState.isLastPage(orders, page, ORDER_PAGE_SIZE));
            }
        });
        server.on("GET", "order/detailV20.json", new OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                return Reply.ok(orderDetail(request, state, order));
            }
        });
        server.on("POST", "order/cancel.json", new OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                if (!"wait_pay".equals(order.getString("state"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "只有待付款的订单可以取消");
                }
                order.put("state", "cancelled");
                order.put("cancel_remark", request.param("user_remark", ""));
                order.put("finish_time", ShopState.now());
                // The bonus deducted at checkout goes back, and so does the stock.
                BigDecimal ecoins = ShopState.money(order, "ecoins");
                if (ecoins.signum() > 0) {
                    state.addEcoins(user, ecoins, "订单退款", order.getString("order_sn"));
                }
                for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
                    restock(state, line);
                }
                return Reply.ok();
            }
        });
        server.on("GET", "order/received", new OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                if (!"wait_received".equals(order.getString("state")) || refundRunning(order)) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单不能确认收货");
                }
                order.put("state", "wait_comment");
                order.put("receive_time", ShopState.now());
                addShippingLog(order, "买家已确认收货");
                return Reply.ok(orderDetail(request, state, order));
            }
        });
        server.on("GET", "order/goodsList.json", new OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                // One entry per goods of the order: the comment is given per goods id.
                JSONArray list = new JSONArray();
                List<String> seen = new ArrayList<>();
                for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
                    if (seen.contains(line.getString("goods_id"))) {
                        continue;
                    }
                    seen.add(line.getString("goods_id"));
                    JSONObject goods = new JSONObject(true);
                    goods.put("id", line.getIntValue("goods_id"));
                    goods.put("goods_id", line.getIntValue("goods_id"));
                    goods.put("title", line.getString("title"));
                    goods.put("spec", line.getString("spec"));
                    goods.put("cover", CommonApi.fileUrl(request, line.getString("cover")));
                    list.add(goods);
                }
                return Reply.ok(list);
            }
        });
        server.on("GET", "order/getCode.json", new OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                String code = order.getString("code");
                if (code == null || code.isEmpty() || !"wait_send".equals(order.getString("state"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单没有可用的消费码");
                }
                String image = "qrcode_" + order.getString("order_sn") + ".png";
                if (state.file(image) == null) {
                    state.putFile(image, qrPng(code));
                }
                JSONArray info = new JSONArray();
                for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
                    info.add(line.getString("title") + " x" + line.getIntValue("num"));
                }
                info.add("实付金额：￥" + ShopState.money(order, "total_fee").toPlainString());
                JSONObject shop = state.shopById(order.getString("shop_id"));
                JSONObject address = new JSONObject(true);
                address.put("name", shop != null ? shop.getString("title") : "");
                address.put("contact", shop != null ? shop.getString("service_phone") : "");
                address.put("address", shop != null ? shop.getString("address") : "");
                JSONObject data = new JSONObject(true);
                data.put("password", code);
                data.put("qrcode_url", CommonApi.fileUrl(request, image));
                data.put("info", info);
                data.put("address", address);
                return Reply.ok(data);
            }
        });
        server.on("GET", "order/getShippingInfoV20.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                // The order's buyer, or its seller (the merchant's 查看物流 opens the same screen).
                JSONObject order = ownOrder(state, user, request.param("order_sn"));
                if (order == null) {
                    order = SellerOrderApi.shopOrder(state, user, request.param("order_sn"));
                }
                if (order == null) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在");
                }
                // The log the dispatch started, latest entry first; empty before dispatch.
                JSONArray list = new JSONArray();
                JSONObject shipping = order.getJSONObject("shipping");
                if (shipping != null) {
                    for (JSONObject log : ShopState.objects(shipping.getJSONArray("logs"))) {
                        JSONObject entry = new JSONObject(true);
                        entry.put("time", log.getString("time"));
                        entry.put("text", log.getString("text"));
                        list.add(0, entry);
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("exp_name", shipping != null ? shipping.getString("exp_name") : "");
                data.put("exp_no", shipping != null ? shipping.getString("exp_no") : "");
                data.put("list", list);
                return Reply.ok(data);
            }
        });
    }

    /**
     * An endpoint on one of the signed-in buyer's own orders (param order_sn): it answers
     * "not logged in" and "no such order" itself and hands the rest the user and the order.
     */
    abstract static class OwnOrderEndpoint extends UserEndpoint {

        @Override
        public Reply handle(Request request, ShopState state, JSONObject user) throws Exception {
            JSONObject order = ownOrder(state, user, request.param("order_sn"));
            if (order == null) {
                return Reply.fail(Reply.NOT_FOUND, "订单不存在");
            }
            return handle(request, state, user, order);
        }

        public abstract Reply handle(Request request, ShopState state, JSONObject user, JSONObject order)
                throws Exception;
    }

    /** The user's own order by number, or null. */
    static JSONObject ownOrder(ShopState state, JSONObject user, String orderSn) {
        JSONObject order = orderSn == null ? null : state.orderBySn(orderSn);
        if (order == null || !user.getString("uid").equals(order.getString("uid"))) {
            return null;
        }
        return order;
    }

    /** A refund that is still running (the "refund" tab, the refunding action). */
    static boolean refundRunning(JSONObject order) {
        String status = order.getString("refund_status");
        return status != null && !status.isEmpty() && !"finished".equals(status) && !"rejected".equals(status);
    }

    /** The tabs of OrderListActivity: an order with a running refund is only under "refund". */
    static boolean inTab(JSONObject order, String type) {
        if ("all".equals(type)) {
            return true;
        }
        if ("refund".equals(type)) {
            return order.getBooleanValue("is_refund");
        }
        return !refundRunning(order) && type.equals(order.getString("state"));
    }

    /** Appends an entry to the order's shipment log, when it has one. */
    static void addShippingLog(JSONObject order, String text) {
        JSONObject shipping = order.getJSONObject("shipping");
        if (shipping == null) {
            return;
        }
        JSONArray logs = shipping.getJSONArray("logs");
        if (logs == null) {
            logs = new JSONArray();
            shipping.put("logs", logs);
        }
        JSONObject log = new JSONObject(true);
        log.put("time", ShopState.now());
        log.put("text", text);
        logs.add(log);
    }

    /** Gives an order line's quantity back to the goods (or its spec product) and to its flash-sale slot. */
    static void restock(ShopState state, JSONObject line) {
        JSONObject goods = state.goodsById(line.getString("goods_id"));
        if (goods == null) {
            return;
        }
        int num = line.getIntValue("num");
        String productId = line.getString("product_id");
        JSONObject target = goods;
        if (productId != null && !productId.isEmpty() && !"0".equals(productId)) {
            JSONArray products = goods.getJSONArray("products");
            if (products == null && goods.getJSONObject("specs") != null) {
                products = goods.getJSONObject("specs").getJSONArray("products");
            }
            for (JSONObject product : ShopState.objects(products)) {
                if (productId.equals(product.getString("id"))) {
                    target = product;
                }
            }
        }
        if (target.containsKey("stock")) {
            target.put("stock", target.getIntValue("stock") + num);
        }
        if (goods.containsKey("sold_count")) {
            goods.put("sold_count", Math.max(0, goods.getIntValue("sold_count") - num));
        }
        JSONObject entry = HomeApi.slotEntry(state, line.getString("seckill_slot"), goods.getString("id"));
        if (entry != null) {
            entry.put("has_num", String.valueOf(entry.getIntValue("has_num") + num));
        }
    }

    /** model.OrderData: one row group of the order list. */
    static JSONObject orderData(Request request, ShopState state, JSONObject order) {
        JSONObject data = new JSONObject(true);
        putShop(state, order, data);
        data.put("order_sn", order.getString("order_sn"));
        data.put("order_type", order.getString("order_type"));
        data.put("state", ShopState.stateText(order.getString("state")));
        data.put("total", ShopState.money(order, "total_fee").toPlainString());
        data.put("actions", ShopState.orderActions(order));
        data.put("goods_list", goodsList(request, order));
        return data;
    }

    /** model.OrderDetail: the order detail, also read by the refund screens. */
    static JSONObject orderDetail(Request request, ShopState state, JSONObject order) {
        boolean local = "local".equals(order.getString("order_type"));
        JSONObject data = new JSONObject(true);
        data.put("order_sn", order.getString("order_sn"));
        data.put("order_type", order.getString("order_type"));
        data.put("order_type_text", local ? "线下订单" : "线上订单");
        data.put("title", local ? "线下订单" : "线上订单");
        data.put("state_text", ShopState.stateText(order.getString("state")));
        putShop(state, order, data);
        JSONObject address = order.getJSONObject("address");
        data.put("address", address == null ? ""
                : address.getString("consignee") + " " + address.getString("mobile") + " "
                + address.getString("full_address"));
        data.put("goods_list", goodsList(request, order));
        data.put("user_remark", order.getString("user_remark"));
        data.put("create_time", order.getString("create_time"));
        data.put("delivery_time", order.getString("delivery_time"));
        data.put("goods_amount", ShopState.money(order, "goods_amount").toPlainString());
        data.put("transport_fee", ShopState.money(order, "transport_fee"));
        data.put("total_fee", ShopState.money(order, "total_fee").toPlainString());
        data.put("payway", paywayText(order.getString("payway")));
        data.put("ecoins", ShopState.money(order, "ecoins").toPlainString());
        JSONArray actions = ShopState.orderActions(order);
        data.put("actions", actions);
        for (JSONObject action : ShopState.objects(actions)) {
            if ("shipping".equals(action.getString("type"))) {
                data.put("shipping", action);
            }
        }
        data.put("is_dispatch", order.getBooleanValue("is_dispatch"));
        data.put("is_refund", order.getBooleanValue("is_refund"));
        data.put("refund_status", order.getString("refund_status"));
        data.put("refund_type", order.getString("refund_type"));
        data.put("refund_reson", order.getString("refund_reson"));
        // A rejected refund's view reads the seller's reason from refund_remark; else it is the buyer's note.
        data.put("refund_remark", order.getString("rejected".equals(order.getString("refund_status"))
                ? "refund_reject_remark" : "refund_remark"));
        data.put("refund_end_time", order.getString("refund_end_time"));
        data.put("refund_complete_time", order.getString("refund_complete_time"));
        JSONArray imgs = new JSONArray();
        for (Object img : order.getJSONArray("refund_imgs") != null ? order.getJSONArray("refund_imgs") : new JSONArray()) {
            imgs.add(CommonApi.fileUrl(request, String.valueOf(img)));
        }
        data.put("refund_imgs", imgs);
        return data;
    }

    private static void putShop(ShopState state, JSONObject order, JSONObject data) {
        JSONObject shop = state.shopById(order.getString("shop_id"));
        data.put("shop_id", Integer.parseInt(order.getString("shop_id")));
        data.put("shop_name", shop != null ? shop.getString("title") : "");
        data.put("qq", shop != null && shop.getString("qq") != null ? shop.getString("qq") : "");
        data.put("is_local", shop != null && shop.getBooleanValue("is_local"));
    }

    private static JSONArray goodsList(Request request, JSONObject order) {
        JSONArray list = new JSONArray();
        for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
            JSONObject goods = new JSONObject(true);
            goods.put("id", line.getIntValue("id"));
            goods.put("goods_id", line.getIntValue("goods_id"));
            goods.put("title", line.getString("title"));
            goods.put("spec", line.getString("spec"));
            goods.put("num", line.getIntValue("num"));
            goods.put("price", line.getString("price"));
            goods.put("cover", CommonApi.fileUrl(request, line.getString("cover")));
            list.add(goods);
        }
        return list;
    }

    static String paywayText(String payway) {
        switch (String.valueOf(payway)) {
            case "ecoins":
                return "奖金支付";
            case "alipay":
                return "支付宝";
            case "wechat":
                return "微信支付";
            case "unionpay":
                return "银联支付";
            default:
                return "";
        }
    }

    /** A PNG of the QR code that holds the text. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
