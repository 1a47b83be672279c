package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the shop's HTTP API, the buyer's side of refunds (fields refund_* of the order
 * record, /work/tools/ORDERS.md): asking for a refund only (refund_type "1") or for a return with
 * refund ("2", only for a dispatched order), sending the return shipment, changing a refund,
 * withdrawing it, the free-text after-sale request, and the courier list the return form offers.
 * The seller answers a refund on its own side (bsorder/agreeRefund.json).
 */
public class RefundApi implements Area {

    /** The seller has this long to answer a refund (and the buyer to send a return) before it runs out. */
    static final long ANSWER_TIME_MS = 7L * 24 * 60 * 60 * 1000;

    @Override
    public void register(ShopServer server) {
        server.on("POST", "order/applyRefundV20.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                return apply(request, order, "1");
            }
        });
        server.on("POST", "order/applyReturnGoods.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                return apply(request, order, "2");
            }
        });
        server.on("POST", "order/applyRefundAfterReturn.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                String status = order.getString("refund_status");
                if (!"2".equals(order.getString("refund_type"))
                        || !("wait_return_goods".equals(status) || "refunding".equals(status))) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单当前不需要退货");
                }
                String expName = request.param("exp_name");
                String expNo = request.param("exp_no");
                if (expName == null || expNo == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请填写退货物流公司和单号");
                }
                order.put("return_exp_name", expName);
                order.put("return_exp_no", expNo);
                if (request.param("remark") != null) {
                    order.put("refund_remark", request.param("remark"));
                }
                order.put("refund_status", "returning_goods");
                order.put("refund_end_time", endTime());
                return Reply.ok();
            }
        });
        server.on("POST", "order/saveRefund.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                String status = order.getString("refund_status");
                if (!"refunding".equals(status) && !"rejected".equals(status)) {
                    return Reply.fail(Reply.BAD_REQUEST, "该退款申请不能修改");
                }
                String reason = request.param("reson");
                if (reason == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择退款原因");
                }
                order.put("refund_reson", reason);
                order.put("refund_remark", request.param("remark", ""));
                if (request.param("imgs") != null) {
                    order.put("refund_imgs", images(request.param("imgs")));
                }
                if (request.param("exp_name") != null && request.param("exp_no") != null) {
                    order.put("return_exp_name", request.param("exp_name"));
                    order.put("return_exp_no", request.param("exp_no"));
                }
                // A changed refund (a rejected one too) waits for the seller again.
                order.put("refund_status", "refunding");
                order.put("refund_end_time", endTime());
                return Reply.ok();
            }
        });
        server.on("POST", "order/refundcancel.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                String status = order.getString("refund_status");
                if (!BuyerOrderApi.refundRunning(order) && !"rejected".equals(status)) {
                    return Reply.fail(Reply.BAD_REQUEST, "没有可撤销的退款申请");
                }
                // The order goes back to where it was, with its own buttons.
                for (String key : new String[]{"is_refund", "refund_type", "refund_status", "refund_reson",
                        "refund_remark", "refund_reject_remark", "refund_imgs", "refund_time", "refund_end_time",
                        "refund_complete_time", "return_exp_name", "return_exp_no"}) {
                    order.remove(key);
                }
                return Reply.ok();
            }
        });
        // The after-sale request: the problem in free text, on any paid order.
        server.on("POST", "order/applyRefund.json", new BuyerOrderApi.OwnOrderEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user, JSONObject order) {
                String s = order.getString("state");
                if ("wait_pay".equals(s) || "cancelled".equals(s)) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单不能申请售后");
                }
                if (BuyerOrderApi.refundRunning(order)) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单已有处理中的售后申请");
                }
                String remark = request.param("remark");
                if (remark == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请填写问题描述");
                }
                start(order, "1", remark, remark, null);
                return Reply.ok();
            }
        });
        server.on("GET", "common/expressList.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONArray list = new JSONArray();
                for (JSONObject company : ShopState.objects(state.list("express_companies"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("field", company.getString("field"));
                    item.put("value", company.getString("value"));
                    list.add(item);
                }
                return Reply.ok(list);
            }
        });
    }

    private static Reply apply(Request request, JSONObject order, String refundType) {
        // Only an order that offers the refund button takes one (paid, not finished, none running).
        boolean offered = false;
        for (JSONObject action : ShopState.objects(ShopState.orderActions(order))) {
            offered |= "refund".equals(action.getString("type"));
        }
        if (!offered) {
            return Reply.fail(Reply.BAD_REQUEST, "该订单不能申请退款");
        }
        if ("2".equals(refundType) && !order.getBooleanValue("is_dispatch")) {
            return Reply.fail(Reply.BAD_REQUEST, "商家尚未发货，请申请仅退款");
        }
        String reason = request.param("reson");
        if (reason == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择退款原因");
        }
        start(order, refundType, reason, request.param("remark", ""), request.param("imgs"));
        return Reply.ok();
    }

    private static void start(JSONObject order, String refundType, String reason, String remark, String imgs) {
        order.put("is_refund", true);
        order.put("refund_type", refundType);
        order.put("refund_status", "refunding");
        order.put("refund_reson", reason);
        order.put("refund_remark", remark);
        order.put("refund_imgs", images(imgs));
        order.put("refund_time", ShopState.now());
        order.put("refund_end_time", endTime());
        order.put("refund_complete_time", "");
    }

    /** The proof images the app sends: one URL, or several joined by ","; kept as file names where served here. */
    private static JSONArray images(String imgs) {
        JSONArray list = new JSONArray();
        if (imgs != null) {
            for (String url : imgs.split(",")) {
                if (!url.trim().isEmpty()) {
                    list.add(UploadApi.fileName(url.trim()));
                }
            }
        }
        return list;
    }

    static String endTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + ANSWER_TIME_MS));
    }
}
