package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shop's HTTP API, goods area: the goods search (keyword, category tree, online or
 * local shops, sort, pages), hot words, the goods detail with specs, products and the user's
 * collected flag (a view goes into the user's history), its comments by page, collecting a goods
 * and the coupon goods list. The catalogue is the seed's "goods" (and "shops", "categories",
 * "comments", "hot_words"); collections and history are records of the state.
 */
public class GoodsApi implements Area {

    /** Goods per page of a goods list (small, so the seed's catalogue has several pages). */
    static final int PAGE_SIZE = 4;
    static final int COMMENT_PAGE_SIZE = 2;

    @Override
    public void register(ShopServer server) {
        server.on("GET", "search/hotWords.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                // The client re-parses data as JSON text of an array of words.
                return Reply.ok(state.list("hot_words"));
            }
        });
        server.on("GET", "search/queryV30.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return searchGoods(request, state);
            }
        });
        server.on("GET", "goods/detailV22.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject goods = HomeApi.goods(state, request.param("id", ""));
                if (goods == null) {
                    return Reply.fail(Reply.NOT_FOUND, "商品不存在或已下架");
                }
                JSONObject user = state.userByAuth(request.param("auth"));
                if (user != null) {
                    List<String> history = state.history(user.getString("uid"));
                    history.remove(goods.getString("id"));
                    history.add(0, goods.getString("id"));
                }
                return Reply.ok(detail(request, state, goods, user));
            }
        });
        server.on("GET", "comment/getAll.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String id = request.param("id", "");
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject comment : ShopState.objects(state.list("comments"))) {
                    if (id.equals(comment.getString("goods_id"))) {
                        comments.add(commentData(request, comment));
                    }
                }
                int page = request.intParam("page", 1);
                return Reply.ok(ShopState.page(comments, page, COMMENT_PAGE_SIZE))
                        .end(ShopState.isLastPage(comments, page, COMMENT_PAGE_SIZE));
            }
        });
        server.on("GET", "goods/collect.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject goods = HomeApi.goods(state, request.param("id", ""));
                if (goods == null) {
                    return Reply.fail(Reply.NOT_FOUND, "商品不存在或已下架");
                }
                List<String> collected = state.collectedGoods(user.getString("uid"));
                JSONObject data = new JSONObject(true);
                if (collected.remove(goods.getString("id"))) {
                    data.put("result_code", "CANCEL");
                    data.put("result_msg", "已取消收藏");
                } else {
                    collected.add(0, goods.getString("id"));
                    data.put("result_code", "SUCCESS");
                    data.put("result_msg", "收藏成功");
                }
                // HttpResult<String>: the client re-parses data as JSON text.
                return Reply.ok(data.toJSONString());
            }
        });
        server.on("GET", "shop/couponList.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                // No page is asked for: every coupon goods at once.
                JSONArray list = new JSONArray();
                for (JSONObject goods : ShopState.objects(state.list("goods"))) {
                    if ("coupon".equals(goods.getString("goods_category"))) {
                        list.add(listItem(request, state, goods));
                    }
                }
                return Reply.ok(list).end(true);
            }
        });
    }

    /**
     * search/queryV30.json: q matches the title (any case); cid (or pid) is a category with its
     * sub-categories, 0 or absent = any; whole=1 keeps goods of online shops, local=1 of local
     * shops; sort_by sales | price_asc | price_desc, else the catalogue order.
     */
    private static Reply searchGoods(Request request, ShopState state) {
        String q = request.param("q", "").trim().toLowerCase();
        String cid = request.param("cid", request.param("pid", "0"));
        Set<String> categories = "0".equals(cid) ? null : categoryTree(state, cid);
        boolean whole = "1".equals(request.param("whole"));
        boolean local = "1".equals(request.param("local"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : ShopState.objects(state.list("goods"))) {
            JSONObject shop = shop(state, goods.getString("shop_id"));
            boolean shopLocal = shop != null && shop.getBooleanValue("is_local");
            if (!q.isEmpty() && !goods.getString("title").toLowerCase().contains(q)) {
                continue;
            }
            if (categories != null && !categories.contains(goods.getString("category_id"))) {
                continue;
            }
            if ((whole && shopLocal) || (local && !shopLocal)) {
                continue;
            }
            found.add(goods);
        }
        sort(found, request.param("sort_by", ""));
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject goods : ShopState.page(found, page, PAGE_SIZE)) {
            list.add(listItem(request, state, goods));
        }
        return Reply.ok(list).end(ShopState.isLastPage(found, page, PAGE_SIZE));
    }

    /** Sorts goods in place by sort_by: sales (most sold first), price_asc, price_desc. */
    static void sort(List<JSONObject> goods, String sortBy) {
        Comparator<JSONObject> comparator = null;
        if ("sales".equals(sortBy)) {
            comparator = new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Integer.compare(b.getIntValue("sold_count"), a.getIntValue("sold_count"));
                }
            };
        } else if ("price_asc".equals(sortBy) || "price_desc".equals(sortBy)) {
            comparator = new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(a.getDoubleValue("price"), b.getDoubleValue("price"));
                }
            };
            if ("price_desc".equals(sortBy)) {
                comparator = Collections.reverseOrder(comparator);
            }
        }
        if (comparator != null) {
            Collections.sort(goods, comparator);
        }
    }

    /** The category id and the ids of every category below it (seed "categories", {id, pid}). */
    static Set<String> categoryTree(ShopState state, String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JSONObject category : ShopState.objects(state.list("categories"))) {
                if (ids.contains(category.getString("pid")) && ids.add(category.getString("id"))) {
                    grown = true;
                }
            }
        }
        return ids;
    }

    static JSONObject shop(ShopState state, String id) {
        for (JSONObject shop : ShopState.objects(state.list("shops"))) {
            if (shop.getString("id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    /** A goods as a list entry (model.GoodsData as the goods lists read it). */
    static JSONObject listItem(Request request, ShopState state, JSONObject goods) {
        JSONObject shop = shop(state, goods.getString("shop_id"));
        boolean local = shop != null && shop.getBooleanValue("is_local");
        JSONObject item = new JSONObject(true);
        item.put("id", goods.getIntValue("id"));
        item.put("title", goods.getString("title"));
        item.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
        item.put("price", goods.getString("price"));
        item.put("current_price", goods.getDoubleValue("price"));
        item.put("original_price", goods.getDoubleValue("original_price"));
        item.put("points_price", goods.getString("points_price"));
        item.put("goods_category", category(goods));
        item.put("sold_count", goods.getIntValue("sold_count"));
        item.put("shop_id", goods.getString("shop_id"));
        item.put("shop_name", shop == null ? "" : shop.getString("title"));
        item.put("is_local", local);
        item.put("service_type", local ? "local" : "whole");
        item.put("is_free_shipping", !local && goods.getDoubleValue("transport_fee") == 0);
        return item;
    }

    static String category(JSONObject goods) {
        String category = goods.getString("goods_category");
        return category == null ? "normal" : category;
    }

    /** The goods detail (model.GoodsData): specs, products, stock, shop, flash sale and flags. */
    private static JSONObject detail(Request request, ShopState state, JSONObject goods, JSONObject user) {
        JSONObject shop = shop(state, goods.getString("shop_id"));
        JSONObject data = listItem(request, state, goods);
        data.put("brief", goods.getString("brief") == null ? "" : goods.getString("brief"));
        data.put("transport_fee", goods.getDoubleValue("transport_fee"));
        data.put("isRefund7", goods.getBooleanValue("isRefund7"));
        data.put("city", shop == null ? "" : cityName(state, shop.getString("city_id")));
        JSONArray covers = new JSONArray();
        JSONObject img = new JSONObject(true);
        img.put("url", CommonApi.fileUrl(request, goods.getString("cover")));
        JSONObject cover = new JSONObject(true);
        cover.put("img", img);
        covers.add(cover);
        data.put("covers", covers);
        JSONArray detail = new JSONArray();
        JSONArray images = goods.getJSONArray("detail_images");
        for (int i = 0; images != null && i < images.size(); i++) {
            JSONObject image = new JSONObject(true);
            image.put("img_id", i + 1);
            image.put("url", CommonApi.fileUrl(request, images.getString(i)));
            image.put("width", 400);
            image.put("height", 400);
            detail.add(image);
        }
        data.put("detail", detail);
        int comments = 0;
        for (JSONObject comment : ShopState.objects(state.list("comments"))) {
            if (goods.getString("id").equals(comment.getString("goods_id"))) {
                comments++;
            }
        }
        data.put("comment_count", comments);
        data.put("couponCount", "0");
        data.put("is_collected", user != null && state.collectedGoods(user.getString("uid")).contains(goods.getString("id")));

        // A flash-sale slot of today that is not over marks the goods as flash-sale goods.
        // While a slot runs, the products of the goods' specs sell at the slot's price too.
        Double slotPrice = null;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JSONObject slot : HomeApi.seckillSlots(request, state)) {
            if (slot.getString("end_time").compareTo(now) <= 0) {
                continue;
            }
            for (JSONObject item : ShopState.objects(slot.getJSONArray("list"))) {
                if (goods.getString("id").equals(item.getString("id")) && !item.getBooleanValue("is_end")) {
                    data.put("is_second", true);
                    data.put("second_text", "秒杀");
                    // "限量 N 件": the quantity the slot offers.
                    data.put("second_total_num", item.getIntValue("total"));
                    data.put("second_start_time", slot.getString("start_time"));
                    data.put("second_end_time", slot.getString("end_time"));
                    data.put("current_price", item.getDoubleValue("current_price"));
                    if (slot.getBooleanValue("is_on")) {
                        slotPrice = item.getDouble("current_price");
                    }
                }
            }
        }

        // Stock: the goods' own, or the sum over its products when it has specs.
        JSONObject specs = goods.getJSONObject("specs");
        int stock = goods.getIntValue("stock");
        if (specs != null) {
            stock = 0;
            JSONObject products = new JSONObject(true);
            for (JSONObject product : ShopState.objects(specs.getJSONArray("products"))) {
                JSONObject p = new JSONObject(true);
                p.put("id", product.getIntValue("id"));
                p.put("key", product.getString("key"));
                p.put("price", slotPrice != null ? slotPrice : product.getDoubleValue("price"));
                p.put("origin_price", product.getDoubleValue("origin_price"));
                p.put("points", goods.getString("points_price"));
                p.put("stock", product.getIntValue("stock"));
                p.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
                products.put(product.getString("key"), p);
                stock += product.getIntValue("stock");
                // The default product: the first one in stock.
                if (!data.containsKey("productId") && product.getIntValue("stock") > 0) {
                    data.put("productId", product.getIntValue("id"));
                }
            }
            // specDetail is a Map<String, String>: the lists are JSON text.
            JSONObject specDetail = new JSONObject(true);
            specDetail.put("spec1_name", specs.getString("spec1_name"));
            specDetail.put("spec1_list", JSON.toJSONString(specs.getJSONArray("spec1_list")));
            specDetail.put("spec2_name", specs.getString("spec2_name"));
            specDetail.put("spec2_list", JSON.toJSONString(specs.getJSONArray("spec2_list")));
            specDetail.put("product_list", products.toJSONString());
            data.put("specDetail", specDetail);
        }
        data.put("stock_count", stock);

        if (shop != null) {
            data.put("shop", ShopApi.shopData(request, state, shop, user));
        }
        return data;
    }

    static String cityName(ShopState state, String cityId) {
        for (JSONObject city : ShopState.objects(state.list("cities"))) {
            if (city.getString("regionId").equals(cityId)) {
                return city.getString("regionName");
            }
        }
        return "";
    }

    private static JSONObject commentData(Request request, JSONObject comment) {
        JSONObject data = new JSONObject(true);
        data.put("nick_name", comment.getString("nick_name"));
        data.put("face_img", "");
        data.put("comment_time", comment.getString("time"));
        data.put("buy_time", comment.getString("time"));
        data.put("spec", comment.getString("spec"));
        data.put("text", comment.getString("text"));
        JSONArray imgs = new JSONArray();
        JSONArray names = comment.getJSONArray("imgs");
        for (int i = 0; names != null && i < names.size(); i++) {
            imgs.add(CommonApi.fileUrl(request, names.getString(i)));
        }
        data.put("imgs", imgs);
        return data;
    }
}
