package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, cart area: the user's cart rows (ShopState.carts(): {id, uid,
 * goods_id, product_id, num}; product_id "0" for goods without specs) and the spec sheet of a
 * goods. Prices, specs, fees and stock always come from the goods of the seed, never from the
 * client. The line helpers here are shared with the checkout (OrderApi).
 */
public class CartApi implements Area {

    static final String OWN_SHOP = "对不起，您不能购买自己商铺里的商品！";

    @Override
    public void register(ShopServer server) {
        server.on("GET", "shopcart/getV20.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> lines = new ArrayList<>();
                for (JSONObject row : rowsOf(state, user)) {
                    JSONObject goods = state.goodsById(row.getString("goods_id"));
                    lines.add(cartGoods(request, state, row.getIntValue("id"), goods, row.getString("product_id"),
                            row.getIntValue("num")));
                }
                return Reply.ok(byShop(state, lines));
            }
        });
        server.on("POST", "shopcart/add.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject goods = state.goodsById(request.param("gid"));
                String pid = request.param("pid", "0");
                int num = request.intParam("num", 0);
                // The same goods and spec again adds to its row.
                JSONObject row = null;
                for (JSONObject r : rowsOf(state, user)) {
                    if (r.getString("goods_id").equals(request.param("gid")) && r.getString("product_id").equals(pid)) {
                        row = r;
                    }
                }
                int total = num + (row == null ? 0 : row.getIntValue("num"));
                String error = checkLine(state, user, goods, pid, num < 1 ? num : total);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("id", state.nextId());
                    row.put("uid", user.getString("uid"));
                    row.put("goods_id", goods.getString("id"));
                    row.put("product_id", pid);
                    state.carts().add(row);
                }
                row.put("num", total);
                return Reply.ok();
            }
        });
        server.on("POST", "shopcart/setNum.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject row = rowOf(state, user, request.param("id"));
                if (row == null) {
                    return Reply.fail(Reply.NOT_FOUND, "购物车中没有该商品");
                }
                int num = request.intParam("num", 0);
                String error = checkLine(state, user, state.goodsById(row.getString("goods_id")),
                        row.getString("product_id"), num);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                row.put("num", num);
                return Reply.ok();
            }
        });
        server.on("POST", "shopcart/setProduct.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject row = rowOf(state, user, request.param("id"));
                if (row == null) {
                    return Reply.fail(Reply.NOT_FOUND, "购物车中没有该商品");
                }
                JSONObject goods = state.goodsById(row.getString("goods_id"));
                String pid = request.param("product_id", "0");
                if (product(goods, pid) == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择商品规格");
                }
                String error = checkLine(state, user, goods, pid, row.getIntValue("num"));
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                row.put("product_id", pid);
                return Reply.ok();
            }
        });
        server.on("POST", "shopcart/del.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONArray ids = JSON.parseArray(request.data());
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    JSONObject row = rowOf(state, user, ids.getString(i));
                    if (row != null) {
                        state.carts().remove(row);
                    }
                }
                return Reply.ok();
            }
        });
        server.on("GET", "goods/specDetail.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject goods = state.goodsById(request.param("id"));
                if (goods == null) {
                    return Reply.fail(Reply.NOT_FOUND, "商品不存在");
                }
                return Reply.ok(specDetail(request, goods));
            }
        });
    }

    static List<JSONObject> rowsOf(ShopState state, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : state.carts()) {
            if (row.getString("uid").equals(user.getString("uid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static JSONObject rowOf(ShopState state, JSONObject user, String id) {
        for (JSONObject row : rowsOf(state, user)) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The product of a goods with specs by id, or null (also for "0" and for goods without specs). */
    static JSONObject product(JSONObject goods, String pid) {
        JSONObject specs = goods == null ? null : goods.getJSONObject("specs");
        if (specs == null) {
            return null;
        }
        for (JSONObject product : ShopState.objects(specs.getJSONArray("products"))) {
            if (product.getString("id").equals(pid)) {
                return product;
            }
        }
        return null;
    }

    /** Where the stock of a line is kept: the product for goods with specs, else the goods. */
    static JSONObject stockHolder(JSONObject goods, String pid) {
        JSONObject product = product(goods, pid);
        return product != null ? product : goods;
    }

    /**
     * Whether the user may have num of the goods (and spec) in a cart or an order: the message of
     * the first rule broken, or null.
     */
    static String checkLine(ShopState state, JSONObject user, JSONObject goods, String pid, int num) {
        if (goods == null) {
            return "商品不存在";
        }
        JSONObject shop = state.shopById(goods.getString("shop_id"));
        if (shop != null && user.getString("uid").equals(shop.getString("shopkeeper_id"))) {
            return OWN_SHOP;
        }
        if (goods.getJSONObject("specs") != null && product(goods, pid) == null) {
            return "请选择商品规格";
        }
        if (num < 1) {
            return "购买数量至少为1";
        }
        if (num > stockHolder(goods, pid).getIntValue("stock")) {
            return "亲，库存不足了";
        }
        return null;
    }

    /** The unit price of a line: the running flash-sale slot's, else the product's for goods with specs. */
    static BigDecimal price(ShopState state, JSONObject goods, String pid) {
        String goodsId = goods.getString("id");
        JSONObject entry = HomeApi.slotEntry(state, HomeApi.runningSlot(state, goodsId), goodsId);
        return ShopState.money(entry != null ? entry : stockHolder(goods, pid), "price");
    }

    /** "250g Tin": the spec values named by the product's key "spec1Id|spec2Id"; "" without specs. */
    static String specText(JSONObject goods, String pid) {
        JSONObject product = product(goods, pid);
        if (product == null) {
            return "";
        }
        JSONObject specs = goods.getJSONObject("specs");
        String[] key = product.getString("key").split("\\|");
        StringBuilder text = new StringBuilder();
        String[] lists = {"spec1_list", "spec2_list"};
        for (int i = 0; i < key.length && i < lists.length; i++) {
            for (JSONObject value : ShopState.objects(specs.getJSONArray(lists[i]))) {
                if (value.getString("id").equals(key[i])) {
                    text.append(text.length() > 0 ? " " : "").append(value.getString("spec_value"));
                }
            }
        }
        return text.toString();
    }

    /** model.CartGoodsData of a line; id is the cart row id (0 for a buy-now line). */
    static JSONObject cartGoods(Request request, ShopState state, int id, JSONObject goods, String pid, int num) {
        JSONObject shop = state.shopById(goods.getString("shop_id"));
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        data.put("goods_id", goods.getIntValue("id"));
        data.put("product_id", Integer.parseInt(pid));
        data.put("title", goods.getString("title"));
        data.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
        data.put("spec", specText(goods, pid));
        data.put("price", price(state, goods, pid).toPlainString());
        data.put("num", num);
        data.put("transport_fee", goods.getDoubleValue("transport_fee"));
        data.put("is_local", shop != null && shop.getBooleanValue("is_local"));
        data.put("shop_id", goods.getString("shop_id"));
        return data;
    }

    /** model.ShopCartData list: the lines grouped by shop, shops in the order of their first line. */
    static JSONArray byShop(ShopState state, List<JSONObject> lines) {
        JSONArray shops = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject group = null;
            for (int i = 0; i < shops.size(); i++) {
                if (shops.getJSONObject(i).getString("shop_id").equals(line.getString("shop_id"))) {
                    group = shops.getJSONObject(i);
                }
            }
            if (group == null) {
                JSONObject shop = state.shopById(line.getString("shop_id"));
                group = new JSONObject(true);
                group.put("shop_id", shop.getIntValue("id"));
                group.put("shop_name", shop.getString("title"));
                group.put("qq", shop.getString("qq"));
                group.put("is_local", shop.getBooleanValue("is_local"));
                group.put("list", new JSONArray());
                shops.add(group);
            }
            group.getJSONArray("list").add(line);
        }
        return shops;
    }

    /**
     * The spec sheet (Map of String to String: the lists are JSON text, product_list maps
     * "spec1Id|spec2Id" to the product); an empty map for goods without specs.
     */
    static JSONObject specDetail(Request request, JSONObject goods) {
        JSONObject detail = new JSONObject(true);
        JSONObject specs = goods.getJSONObject("specs");
        if (specs == null) {
            return detail;
        }
        JSONObject products = new JSONObject(true);
        for (JSONObject product : ShopState.objects(specs.getJSONArray("products"))) {
            JSONObject p = new JSONObject(true);
            p.put("id", product.getIntValue("id"));
            p.put("key", product.getString("key"));
            p.put("price", product.getDoubleValue("price"));
            p.put("origin_price", product.getDoubleValue("origin_price"));
            p.put("stock", product.getIntValue("stock"));
            p.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
            products.put(product.getString("key"), p);
        }
        detail.put("spec1_name", specs.getString("spec1_name"));
        detail.put("spec1_list", JSON.toJSONString(specs.getJSONArray("spec1_list")));
        detail.put("spec2_name", specs.getString("spec2_name"));
        detail.put("spec2_list", JSON.toJSONString(specs.getJSONArray("spec2_list")));
        detail.put("product_list", products.toJSONString());
        return detail;
    }
}
