package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, coupon-goods ("taoke") area: the Taobao, Tmall and JD goods the
 * shop passes on, with their carousels, searched by platform and keyword (or the tab's category),
 * the all-platform coupon search, and the code that ties a user to the rebate. The goods are the
 * seed's "taoke_goods" (the shop's copy of those platforms' coupon goods); nothing is fetched
 * from the platforms.
 */
public class TaokeApi implements Area {

    /** The tab that lists every goods of a platform. */
    private static final String ALL_TAB = "全部";

    @Override
    public void register(ShopServer server) {
        broadcast(server, "common/taobaoBroadcast.json", "tbk");
        broadcast(server, "common/tianmaoBroadcast.json", "tm");
        broadcast(server, "common/jingdongBroadcast.json", "jd");
        coupons(server, "tbk/getItemCouponV1.json", "tbk");
        coupons(server, "tbk/getItemCouponTianmaoV1.json", "tm");
        coupons(server, "tbk/getItemJingdong.json", "jd");
        server.on("GET", "tbk/getItem.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) throws UnsupportedEncodingException {
                // All platforms, by keyword; data is URL-encoded JSON text of an array.
                String q = request.param("q", "");
                List<JSONObject> found = find(state, null, q);
                int page = request.intParam("page", 1);
                JSONArray list = new JSONArray();
                for (JSONObject item : ShopState.page(found, page, GoodsApi.PAGE_SIZE)) {
                    JSONObject goods = new JSONObject(true);
                    goods.put("title", item.getString("title"));
                    goods.put("pic_url", CommonApi.fileUrl(request, item.getString("pict_url")));
                    goods.put("price", item.getString("zk_final_price"));
                    goods.put("coupon_price", afterCoupon(item));
                    goods.put("profcoupon", item.getString("commissionRate"));
                    goods.put("click_url", "//" + request.baseUrl().substring("http://".length())
                            + "tbk/item/" + item.getString("num_iid"));
                    goods.put("shop_type", item.getString("shop_type"));
                    goods.put("volume", item.getString("volume"));
                    goods.put("num_iid", item.getString("num_iid"));
                    list.add(goods);
                }
                String data = list.isEmpty() ? "[]" : URLEncoder.encode(list.toJSONString(), "UTF-8");
                return Reply.ok(data).end(ShopState.isLastPage(found, page, GoodsApi.PAGE_SIZE));
            }
        });
        server.on("GET", "tbk/getIsvCode.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                // The user's rebate code: issued once, then the same for every buy.
                String code = user.getString("isv_code");
                if (code == null) {
                    code = "zbl" + user.getString("uid");
                    user.put("isv_code", code);
                }
                JSONObject data = new JSONObject(true);
                data.put("code", code);
                return Reply.ok(data.toJSONString());
            }
        });
    }

    private static void broadcast(ShopServer server, String path, final String platform) {
        server.on("GET", path, new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return Reply.ok(HomeApi.resolve(request, state.catalogue("taoke_broadcasts").getJSONArray(platform)));
            }
        });
    }

    /**
     * The coupon goods of one platform. The channel's tabs send q (a category title, or the typed
     * keyword); the goods search sends p (a keyword) with a cid and wants the items as "n_tbk_item".
     */
    private static void coupons(ShopServer server, String path, final String platform) {
        server.on("GET", path, new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                boolean search = request.query().containsKey("cid");
                String q = search ? request.param("p", "") : request.param("q", "");
                List<JSONObject> found = find(state, platform, ALL_TAB.equals(q) ? "" : q);
                int page = request.intParam("page", 1);
                boolean end = ShopState.isLastPage(found, page, GoodsApi.PAGE_SIZE);
                JSONArray list = new JSONArray();
                for (JSONObject item : ShopState.page(found, page, GoodsApi.PAGE_SIZE)) {
                    JSONObject goods = (JSONObject) item.clone();
                    goods.remove("platform");
                    goods.remove("category");
                    goods.put("pict_url", CommonApi.fileUrl(request, item.getString("pict_url")));
                    goods.put("coupon_click_url", request.baseUrl() + "tbk/item/" + item.getString("num_iid"));
                    if (search) {
                        JSONObject images = new JSONObject(true);
                        JSONArray urls = new JSONArray();
                        urls.add(goods.getString("pict_url"));
                        images.put("string", urls);
                        goods.put("small_images", images);
                    }
                    list.add(goods);
                }
                if (list.isEmpty()) {
                    // The client takes "[]" for "nothing found".
                    return Reply.ok("[]").end(true);
                }
                JSONObject data = new JSONObject(true);
                data.put(search ? "n_tbk_item" : "tbk_coupon", list);
                return Reply.ok(data.toJSONString()).end(end);
            }
        });
    }

    /** Goods of the platform (null = any) whose title or category contains the keyword (any case). */
    private static List<JSONObject> find(ShopState state, String platform, String keyword) {
        String q = keyword.trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : ShopState.objects(state.list("taoke_goods"))) {
            if (platform != null && !platform.equals(item.getString("platform"))) {
                continue;
            }
            if (!q.isEmpty() && !item.getString("title").toLowerCase().contains(q)
                    && !item.getString("category").toLowerCase().contains(q)) {
                continue;
            }
            found.add(item);
        }
        return found;
    }

    /** The price after the coupon: "满90元减20元" on 99.00 gives 79.00; no coupon gives the price. */
    private static String afterCoupon(JSONObject item) {
        String info = item.getString("coupon_info");
        double price = item.getDoubleValue("zk_final_price");
        int index = info == null ? -1 : info.indexOf("减");
        if (index >= 0 && info.endsWith("元")) {
            price -= Double.parseDouble(info.substring(index + 1, info.length() - 1));
        }
        return String.format("%.2f", price);
    }
}
