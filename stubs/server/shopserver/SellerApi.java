package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, merchant joining: the industry and licence lists, a join
 * application (the company and its online "whole" and/or local store) made, read and changed by
 * the phone and the token of a checked SMS code, its review status, the store applications of
 * an existing seller, and what a city manager applicant orders (the fee). Applications are records of the state (the seed's "seller_joins"); the
 * review is the back office's, outside the app: each store of an application is "wait" until the
 * back office sets it "audited" or "rejected" (with a remark).
 */
public class SellerApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/typeList.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject types = state.catalogue("business_types");
                JSONObject data = new JSONObject(true);
                data.put("industry_list", types.getJSONArray("industry_list"));
                data.put("license_list", types.getJSONArray("license_list"));
                return Reply.ok(data);
            }
        });
        server.on("POST", "user/applyCityManager.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return applyCityManager(request, state);
            }
        });
        server.on("POST", "seller/addJoin.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String phone = request.param("phone");
                JSONObject user = state.userByPhone(phone);
                if (user == null) {
                    return Reply.fail(Reply.NO_USER, "该手机号尚未注册");
                }
                // The code checked on the register screen, or the account's password when that
                // screen's registration already used the code up.
                if (!state.hasToken(request.param("token"), phone)
                        && !state.checkPassword(user, request.param("password"))) {
                    return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
                }
                JSONObject old = joinOfPhone(state, phone);
                if (old != null) {
                    return Reply.fail(Reply.BAD_REQUEST, "该手机号已提交入驻申请");
                }
                JSONObject join = new JSONObject(true);
                join.put("seller_join_id", String.valueOf(state.nextId()));
                join.put("phone", phone);
                join.put("uid", user.getString("uid"));
                join.put("kind", "join");
                join.put("create_time", ShopState.now());
                Reply error = fill(request, state, join);
                if (error != null) {
                    return error;
                }
                state.list("seller_joins").add(join);
                return Reply.ok();
            }
        });
        server.on("POST", "seller/editJoin.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String phone = request.param("phone");
                if (!state.hasToken(request.param("token"), phone)) {
                    return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
                }
                JSONObject join = joinOfPhone(state, phone);
                if (join == null || !join.getString("seller_join_id").equals(request.param("seller_join_id"))) {
                    return Reply.fail(Reply.NOT_FOUND, "没有该入驻申请");
                }
                Reply error = fill(request, state, join);
                return error != null ? error : Reply.ok();
            }
        });
        server.on("GET", "seller/joinAll.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String phone = request.param("phone");
                if (!state.hasToken(request.param("token"), phone)) {
                    return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
                }
                JSONObject join = joinOfPhone(state, phone);
                if (join == null) {
                    return Reply.fail(Reply.NOT_FOUND, "没有该入驻申请");
                }
                return Reply.ok(joinData(request, state, join));
            }
        });
        server.on("GET", "seller/checkSellerApply.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String phone = request.param("phone");
                if (!state.hasToken(request.param("token"), phone)) {
                    return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
                }
                JSONObject join = joinOfPhone(state, phone);
                if (join == null) {
                    return Reply.fail(Reply.NOT_FOUND, "该手机号没有入驻申请");
                }
                JSONArray apply = applyList(join);
                boolean passed = false;
                for (JSONObject store : ShopState.objects(apply)) {
                    passed |= "audited".equals(store.getString("status"));
                }
                JSONObject result = new JSONObject(true);
                result.put("result_status", passed ? "yes" : "no");
                JSONObject data = new JSONObject(true);
                data.put("apply_result", result);
                data.put("apply", apply);
                return Reply.ok(data.toJSONString());
            }
        });
        server.on("POST", "seller/addStore.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return store(request, state, true);
            }
        });
        server.on("POST", "seller/editStore.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return store(request, state, false);
            }
        });
        server.on("GET", "seller/storeAll.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                // Per store type: the application under review, else the seller's shop of that
                // type (what the edit form starts from), else nothing.
                JSONObject stores = storesOf(state, user);
                JSONObject data = stores == null ? new JSONObject(true) : joinData(request, state, stores);
                for (String type : new String[]{"whole", "local"}) {
                    JSONObject shop = ownShop(state, user, type);
                    if (!data.containsKey(type) && shop != null) {
                        data.put(type, shopStore(shop));
                    }
                }
                return Reply.ok(data);
            }
        });
        server.on("GET", "seller/checkStoreApply.json", new UserEndpoint() {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject stores = storesOf(state, user);
                if (stores == null) {
                    return Reply.fail(Reply.NOT_FOUND, "没有门店申请");
                }
                JSONObject data = new JSONObject(true);
                data.put("apply", applyList(stores));
                return Reply.ok(data.toJSONString());
            }
        });
    }

    // ---- applications ----

    /**
     * user/applyCityManager.json: what the applicant orders to pay the city manager fee (the
     * seed's "city_manager_fee": {shop_id, goods_id, product_id, num}), as JSON text.
     */
    static Reply applyCityManager(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return Reply.fail(Reply.NOT_LOGGED_IN, "请先登录");
        }
        if (user.getBooleanValue("isCityManager")) {
            return Reply.fail(Reply.BAD_REQUEST, "您已是城市经理");
        }
        return Reply.ok(state.catalogue("city_manager_fee").toJSONString());
    }


    static JSONObject joinOfPhone(ShopState state, String phone) {
        for (JSONObject join : ShopState.objects(state.list("seller_joins"))) {
            if ("join".equals(join.getString("kind")) && join.getString("phone").equals(phone)) {
                return join;
            }
        }
        return null;
    }

    /** The store applications of an existing seller (one record per seller), or null. */
    static JSONObject storesOf(ShopState state, JSONObject user) {
        for (JSONObject join : ShopState.objects(state.list("seller_joins"))) {
            if ("store".equals(join.getString("kind")) && join.getString("uid").equals(user.getString("uid"))) {
                return join;
            }
        }
        return null;
    }

    /** {store_type, status, remark} per store of the application. */
    static JSONArray applyList(JSONObject join) {
        JSONArray apply = new JSONArray();
        for (String type : new String[]{"whole", "local"}) {
            JSONObject store = join.getJSONObject(type);
            if (store != null) {
                JSONObject item = new JSONObject(true);
                item.put("store_type", type);
                item.put("status", store.getString("status"));
                item.put("remark", store.getString("remark"));
                apply.add(item);
            }
        }
        return apply;
    }

    /**
     * Takes the company fields and the stores of a join form (new or changed); a changed store
     * goes back to review. An error reply for a missing field, else null.
     */
    private static Reply fill(Request request, ShopState state, JSONObject join) {
        String[] required = {"industry_id", "license_id", "business_name", "usc_code", "business_license_id"};
        String[] messages = {"请选择所属行业", "请选择企业性质", "请填写企业名称", "请填写统一社会信息代码", "请上传营业执照图片"};
        for (int i = 0; i < required.length; i++) {
            String value = request.param(required[i]);
            if (value == null || "0".equals(value)) {
                return Reply.fail(Reply.BAD_REQUEST, messages[i]);
            }
        }
        JSONObject whole = storeOf(request, state, "whole", join.getJSONObject("whole"));
        JSONObject local = storeOf(request, state, "local", join.getJSONObject("local"));
        if (whole == null && local == null && join.getJSONObject("whole") == null && join.getJSONObject("local") == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写店铺信息");
        }
        for (String key : new String[]{"invited_code", "industry_id", "industry_name", "license_id", "license_name",
                "business_name", "usc_code", "business_license_id", "other_license_id"}) {
            join.put(key, request.param(key, ""));
        }
        if (whole != null) {
            join.put("whole", whole);
        }
        if (local != null) {
            join.put("local", local);
        }
        return null;
    }

    /**
     * The store of a form field (JSON text of the store's fields; "" or absent = none), with the
     * category and region names looked up, waiting for review. Null when the form has none.
     */
    private static JSONObject storeOf(Request request, ShopState state, String type, JSONObject old) {
        String text = request.param(type);
        JSONObject form;
        try {
            form = text == null ? null : JSON.parseObject(text);
        } catch (JSONException e) {
            form = null;
        }
        if (form == null || form.isEmpty()) {
            return null;
        }
        String infoId = old != null ? old.getString("seller_join_info_id") : String.valueOf(state.nextId());
        JSONObject store = new JSONObject(true);
        store.putAll(form);
        store.put("seller_join_info_id", infoId);
        store.put("status", "wait");
        store.put("remark", "");
        return store;
    }

    private static Reply store(Request request, ShopState state, boolean add) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return Reply.fail(Reply.NOT_LOGGED_IN, "请先登录");
        }
        if (!"Seller".equals(user.getString("role"))) {
            return Reply.fail(Reply.BAD_REQUEST, "您还不是商家");
        }
        String type = request.param("store_type");
        if (!"whole".equals(type) && !"local".equals(type)) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择店铺类型");
        }
        JSONObject stores = storesOf(state, user);
        JSONObject old = stores != null ? stores.getJSONObject(type) : null;
        if (add && old != null && !"rejected".equals(old.getString("status"))) {
            return Reply.fail(Reply.BAD_REQUEST, "您的信息已提交，不能重复提交");
        }
        if (!add && old == null && ownShop(state, user, type) == null) {
            return Reply.fail(Reply.NOT_FOUND, "没有该门店申请");
        }
        JSONObject store = storeOf(request, state, type, old);
        if (store == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写店铺信息");
        }
        if (stores == null) {
            stores = new JSONObject(true);
            stores.put("seller_join_id", String.valueOf(state.nextId()));
            stores.put("phone", user.getString("phone"));
            stores.put("uid", user.getString("uid"));
            stores.put("kind", "store");
            stores.put("create_time", ShopState.now());
            state.list("seller_joins").add(stores);
        }
        stores.put(type, store);
        return Reply.ok();
    }

    /** The seller's shop of a store type ("local" = a local shop), or null. */
    static JSONObject ownShop(ShopState state, JSONObject user, String type) {
        for (String id : SellerOrderApi.shopIds(state, user)) {
            JSONObject shop = state.shopById(id);
            if (shop != null && shop.getBooleanValue("is_local") == "local".equals(type)) {
                return shop;
            }
        }
        return null;
    }

    /** model.BusinessStoreData of an existing shop. */
    private static JSONObject shopStore(JSONObject shop) {
        JSONObject data = new JSONObject(true);
        data.put("store_name", shop.getString("title"));
        data.put("store_bief", shop.getString("brief"));
        data.put("link_phone", shop.getString("service_phone"));
        data.put("link_qq", shop.getString("qq"));
        data.put("platform_percent", shop.getString("platformPercent"));
        data.put("store_address", shop.getString("address"));
        data.put("store_lat", shop.getString("lat"));
        data.put("store_lng", shop.getString("lng"));
        data.put("store_city", shop.getIntValue("city_id"));
        return data;
    }

    // ---- output ----

    /** model.BusinessJoinData of an application, with model.BusinessStoreData per store. */
    static JSONObject joinData(Request request, ShopState state, JSONObject join) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"seller_join_id", "phone", "invited_code", "business_name", "industry_id",
                "industry_name", "license_id", "license_name", "usc_code", "business_license_id", "other_license_id"}) {
            if (join.containsKey(key)) {
                data.put(key, join.get(key));
            }
        }
        if (join.containsKey("business_license_id")) {
            data.put("business_license", image(request, state, join.getString("business_license_id")));
            JSONArray others = new JSONArray();
            for (String id : join.getString("other_license_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    others.add(image(request, state, id.trim()));
                }
            }
            data.put("other_license_img", others);
        }
        for (String type : new String[]{"whole", "local"}) {
            JSONObject store = join.getJSONObject(type);
            if (store != null) {
                data.put(type, storeData(request, state, store));
            }
        }
        return data;
    }

    private static JSONObject storeData(Request request, ShopState state, JSONObject store) {
        JSONObject data = (JSONObject) store.clone();
        JSONObject category = CatalogueApi.category(state, store.getString("category_id"));
        JSONObject parent = category == null ? null : CatalogueApi.category(state, category.getString("pid"));
        data.put("category_name", category != null ? category.getString("name") : "");
        data.put("p_category_id", parent != null ? parent.getIntValue("id") : 0);
        data.put("p_category_name", parent != null ? parent.getString("name") : "");
        data.put("store_province_name", regionName(state, store.getString("store_province")));
        data.put("store_city_name", regionName(state, store.getString("store_city")));
        data.put("store_district_name", regionName(state, store.getString("store_district")));
        data.put("store_show_img", image(request, state, store.getString("store_show_img_id")));
        if (store.containsKey("store_head_img_id")) {
            data.put("store_head_img", image(request, state, store.getString("store_head_img_id")));
        }
        return data;
    }

    private static String regionName(ShopState state, String id) {
        JSONObject region = findRegion(state.list("regions"), id);
        return region != null ? region.getString("region_name") : "";
    }

    private static JSONObject findRegion(JSONArray regions, String id) {
        for (JSONObject region : ShopState.objects(regions)) {
            if (region.getString("region_id").equals(id)) {
                return region;
            }
            JSONObject found = findRegion(region.getJSONArray("list"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** model.ImageData of an uploaded image by its id (common/uploadImgV20.json names it upload_img_ID.*). */
    private static JSONObject image(Request request, ShopState state, String id) {
        JSONObject data = new JSONObject(true);
        data.put("img_id", id == null || id.isEmpty() ? 0 : Integer.parseInt(id));
        String url = "";
        for (String name : new String[]{"upload_img_" + id + ".png", "upload_img_" + id + ".jpg", "upload_img_" + id + ".bin"}) {
            if (id != null && state.file(name) != null) {
                url = CommonApi.fileUrl(request, name);
            }
        }
        data.put("url", url);
        return data;
    }
}
