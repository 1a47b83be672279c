package shopserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, order area: the user's order counts by status (the Mine
 * page header). Orders are records of the state (seeded from "orders").
 */
public class OrderApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "user/orderNums.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject user = state.userByAuth(request.param("auth"));
                if (user == null) {
                    return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效，请重新登录");
                }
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
}
