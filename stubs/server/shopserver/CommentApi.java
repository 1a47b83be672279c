package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, the buyer's comment on a received order (order/comment.json):
 * one comment per goods of the order, added to the goods comments (the seed's "comments", read by
 * comment/getAll.json and the seller's comment list); the order is then complete.
 */
public class CommentApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("POST", "order/comment.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject body;
                try {
                    body = JSON.parseObject(request.data());
                } catch (JSONException e) {
                    body = null;
                }
                if (body == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "评论数据有误");
                }
                JSONObject order = BuyerOrderApi.ownOrder(state, user, body.getString("order_sn"));
                if (order == null) {
                    return Reply.fail(Reply.NOT_FOUND, "订单不存在");
                }
                if (!"wait_comment".equals(order.getString("state"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单不能评价");
                }
                List<JSONObject> items = ShopState.objects(body.getJSONArray("data"));
                if (items.isEmpty()) {
                    return Reply.fail(Reply.BAD_REQUEST, "评论内容不能为空");
                }
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject item : items) {
                    JSONObject line = lineOfGoods(order, item.getString("id"));
                    if (line == null) {
                        return Reply.fail(Reply.BAD_REQUEST, "订单中没有该商品");
                    }
                    String text = item.getString("text");
                    if (text == null || text.trim().isEmpty()) {
                        return Reply.fail(Reply.BAD_REQUEST, "评论内容不能为空");
                    }
                    JSONArray imgs = new JSONArray();
                    for (Object img : item.getJSONArray("imgs") != null ? item.getJSONArray("imgs") : new JSONArray()) {
                        String url = img instanceof JSONObject ? ((JSONObject) img).getString("url") : String.valueOf(img);
                        if (url != null && !url.isEmpty()) {
                            imgs.add(UploadApi.fileName(url));
                        }
                    }
                    if (imgs.size() > 5) {
                        return Reply.fail(Reply.BAD_REQUEST, "每个商品最多上传5张图片");
                    }
                    JSONObject comment = new JSONObject(true);
                    comment.put("goods_id", line.getString("goods_id"));
                    comment.put("uid", user.getString("uid"));
                    comment.put("nick_name", user.getString("nick_name"));
                    comment.put("face_img", user.getString("face_img"));
                    comment.put("text", text);
                    comment.put("spec", line.getString("spec") != null ? line.getString("spec") : "");
                    comment.put("time", ShopState.now());
                    comment.put("buy_time", order.getString("create_time"));
                    comment.put("remark_score", item.getFloatValue("remark_score"));
                    comment.put("service_score", item.getFloatValue("service_score"));
                    comment.put("imgs", imgs);
                    comment.put("order_sn", order.getString("order_sn"));
                    comment.put("shop_id", order.getString("shop_id"));
                    comments.add(comment);
                }
                state.list("comments").addAll(comments);
                order.put("commented", true);
                order.put("state", "complete");
                order.put("finish_time", ShopState.now());
                return Reply.ok();
            }
        });
    }

    private static JSONObject lineOfGoods(JSONObject order, String goodsId) {
        for (JSONObject line : ShopState.objects(order.getJSONArray("goods_list"))) {
            if (line.getString("goods_id").equals(goodsId)) {
                return line;
            }
        }
        return null;
    }
}
