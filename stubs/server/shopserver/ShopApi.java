package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shop's HTTP API, shop area: the shop search, a shop's page (its header and its
 * goods by keyword, sort and page), collecting a shop and the share text of a shop or goods. Shops
 * are the seed's "shops"; the user's collected shops are records of the state.
 */
public class ShopApi implements Area {

    /** Goods shown under each shop of the shop search. */
    private static final int PREVIEW_GOODS = 3;

    @Override
    public void register(ShopServer server) {
        server.on("GET", "search/shopV21.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return searchShops(request, state);
            }
        });
        server.on("GET", "search/queryShopV20.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return shopPage(request, state);
            }
        });
        server.on("POST", "shop/collect.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject shop = GoodsApi.shop(state, request.param("id", ""));
                if (shop == null) {
                    return Reply.fail(Reply.NOT_FOUND, "店铺不存在");
                }
                List<String> collected = state.collectedShops(user.getString("uid"));
                if (collected.remove(shop.getString("id"))) {
                    return Reply.ok(false);
                }
                collected.add(0, shop.getString("id"));
                return Reply.ok(true);
            }
        });
        server.on("GET", "common/appShare.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String type = request.param("share_type", "");
                String id = request.param("share_value", "");
                JSONObject data = new JSONObject(true);
                if ("shop".equals(type)) {
                    JSONObject shop = GoodsApi.shop(state, id);
                    if (shop == null) {
                        return Reply.fail(Reply.NOT_FOUND, "店铺不存在");
                    }
                    data.put("title", shop.getString("title"));
                    data.put("cover", CommonApi.fileUrl(request, shop.getString("logo")));
                    data.put("brief", shop.getString("brief"));
                } else if ("goods".equals(type)) {
                    JSONObject goods = HomeApi.goods(state, id);
                    if (goods == null) {
                        return Reply.fail(Reply.NOT_FOUND, "商品不存在或已下架");
                    }
                    data.put("title", goods.getString("title"));
                    data.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
                    data.put("brief", goods.getString("brief") == null ? "" : goods.getString("brief"));
                } else {
                    return Reply.fail(Reply.BAD_REQUEST, "不支持的分享类型");
                }
                // The page a shared link opens: on the host the client used.
                data.put("share_url", request.baseUrl() + "share/" + type + "/" + id);
                return Reply.ok(data);
            }
        });
    }

    /** search/shopV21.json: q matches title or brief (any case); cid = a category (with its sub-categories). */
    private static Reply searchShops(Request request, ShopState state) {
        String q = request.param("q", "").trim().toLowerCase();
        String cid = request.param("cid");
        Set<String> categories = cid == null ? null : GoodsApi.categoryTree(state, cid);
        JSONObject user = state.userByAuth(request.param("auth"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : ShopState.objects(state.list("shops"))) {
            if (!q.isEmpty() && !shop.getString("title").toLowerCase().contains(q)
                    && !shop.getString("brief").toLowerCase().contains(q)) {
                continue;
            }
            if (categories != null && !anyIn(shop.getJSONArray("categories"), categories)) {
                continue;
            }
            found.add(shop);
        }
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject shop : ShopState.page(found, page, GoodsApi.PAGE_SIZE)) {
            JSONObject store = new JSONObject(true);
            store.put("shop", shopData(request, state, shop, user));
            List<JSONObject> goods = goodsOf(state, shop.getString("id"));
            JSONArray preview = new JSONArray();
            for (JSONObject item : goods.subList(0, Math.min(PREVIEW_GOODS, goods.size()))) {
                preview.add(GoodsApi.listItem(request, state, item));
            }
            store.put("list", preview);
            list.add(store);
        }
        return Reply.ok(list).end(ShopState.isLastPage(found, page, GoodsApi.PAGE_SIZE));
    }

    /** search/queryShopV20.json: the shop (model.StoreData.shop) and a page of its goods by q and sort_by. */
    private static Reply shopPage(Request request, ShopState state) {
        JSONObject shop = GoodsApi.shop(state, request.param("shop_id", ""));
        if (shop == null) {
            return Reply.fail(Reply.NOT_FOUND, "店铺不存在");
        }
        JSONObject user = state.userByAuth(request.param("auth"));
        String q = request.param("q", "").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : goodsOf(state, shop.getString("id"))) {
            if (q.isEmpty() || goods.getString("title").toLowerCase().contains(q)) {
                found.add(goods);
            }
        }
        GoodsApi.sort(found, request.param("sort_by", ""));
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject goods : ShopState.page(found, page, GoodsApi.PAGE_SIZE)) {
            list.add(GoodsApi.listItem(request, state, goods));
        }
        JSONObject data = new JSONObject(true);
        data.put("shop", shopData(request, state, shop, user));
        data.put("list", list);
        return Reply.ok(data).end(ShopState.isLastPage(found, page, GoodsApi.PAGE_SIZE));
    }

    static List<JSONObject> goodsOf(ShopState state, String shopId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : ShopState.objects(state.list("goods"))) {
            if (shopId.equals(goods.getString("shop_id"))) {
                list.add(goods);
            }
        }
        return list;
    }

    /** A shop as model.ShopData, with the counts of its goods and the user's collected flag. */
    static JSONObject shopData(Request request, ShopState state, JSONObject shop, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("id", shop.getIntValue("id"));
        data.put("title", shop.getString("title"));
        data.put("logo", CommonApi.fileUrl(request, shop.getString("logo")));
        data.put("brief", shop.getString("brief"));
        data.put("address", shop.getString("address"));
        data.put("service_time", shop.getString("service_time") == null ? "" : shop.getString("service_time"));
        data.put("service_phone", shop.getString("service_phone") == null ? "" : shop.getString("service_phone"));
        // "longitude,latitude", empty when the shop has no position.
        data.put("postion", shop.containsKey("lat") && shop.containsKey("lng")
                ? shop.getString("lng") + "," + shop.getString("lat") : "");
        data.put("qq", shop.getString("qq"));
        data.put("shopkeeper_id", shop.getString("shopkeeper_id") == null ? "" : shop.getString("shopkeeper_id"));
        List<JSONObject> goods = goodsOf(state, shop.getString("id"));
        data.put("goods_count", goods.size());
        data.put("month_sold_count", shop.getIntValue("month_sold_count"));
        data.put("this_month_sold_count", String.valueOf(shop.getIntValue("month_sold_count")));
        data.put("platformPercent", shop.getString("platformPercent"));
        data.put("points_percent", shop.getString("points_percent"));
        data.put("is_local", shop.getBooleanValue("is_local"));
        data.put("service_type", shop.getBooleanValue("is_local") ? "local" : "whole");
        String discount = shop.getString("offline_discount");
        data.put("is_offonline_discount", discount != null);
        if (discount != null) {
            JSONObject info = new JSONObject(true);
            info.put("discount", discount);
            data.put("offonline_discount_info", info);
        }
        data.put("is_collected", user != null && state.collectedShops(user.getString("uid")).contains(shop.getString("id")));
        return data;
    }

    private static boolean anyIn(JSONArray values, Set<String> set) {
        for (int i = 0; values != null && i < values.size(); i++) {
            if (set.contains(values.getString(i))) {
                return true;
            }
        }
        return false;
    }
}
