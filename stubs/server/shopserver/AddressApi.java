/*
 * Each endpoint works on ShopState.addresses(), filtered by the signed-in user's uid, and
 * addressOf matches both uid and id, so a user can only reach their own entries. add and edit
 * validate through fill, which walks the region tree from province to city to district by
 * region_id and builds full_address from the region names. edit runs fill on a clone and copies
 * the result back only when fill succeeds. add marks the new address as default only when
 * defaultOf finds none, while setDefault clears every default flag of the user before setting the
 * toggled value.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, address area: the region tree of the seed ("regions", three
 * levels) and the user's shipping addresses (ShopState.addresses(): {id, uid, consignee, mobile,
 * province_id, city_id, district_id, address, address_name, full_address, is_default}). A user has
 * at most one default address; the first address a user adds becomes it.
 */
public class AddressApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "address/getAll.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return Reply.ok(state.list("regions"));
            }
        });
        server.on("GET", "address/get.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONArray list = new JSONArray();
                for (JSONObject address : state.addresses()) {
                    if (address.getString("uid").equals(user.getString("uid"))) {
                        list.add(addressData(address));
                    }
                }
                return Reply.ok(list);
            }
        });
        server.on("POST", "address/add.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject address = new JSONObject(true);
                address.put("id", state.nextId());
                address.put("uid", user.getString("uid"));
                String error = fill(state, address, request);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                address.put("is_default", defaultOf(state, user.getString("uid")) == null);
                state.addresses().add(address);
                return Reply.ok();
            }
        });
        server.on("POST", "address/edit.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject address = addressOf(state, user, request.param("id"));
                if (address == null) {
                    return Reply.fail(Reply.NOT_FOUND, "收货地址不存在");
                }
                // Checked on a copy, so a bad field leaves the stored address as it was.
                JSONObject copy = (JSONObject) address.clone();
                String error = fill(state, copy, request);
                if (error != null) {
                    return Reply.fail(Reply.BAD_REQUEST, error);
                }
                address.putAll(copy);
                return Reply.ok();
            }
        });
        server.on("GET", "address/del.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject address = addressOf(state, user, request.param("id"));
                if (address == null) {
                    return Reply.fail(Reply.NOT_FOUND, "收货地址不存在");
                }
                state.addresses().remove(address);
                return Reply.ok();
            }
        });
        server.on("GET", "address/setDefault.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject address = addressOf(state, user, request.param("id"));
                if (address == null) {
                    return Reply.fail(Reply.NOT_FOUND, "收货地址不存在");
                }
                // The list's checkbox toggles: the default address stops being one, any other
                // becomes the only default.
                boolean makeDefault = !address.getBooleanValue("is_default");
                for (JSONObject other : state.addresses()) {
                    if (other.getString("uid").equals(user.getString("uid"))) {
                        other.put("is_default", false);
                    }
                }
                address.put("is_default", makeDefault);
                return Reply.ok();
            }
        });
    }

    /** The user's default address, or null. */
    static JSONObject defaultOf(ShopState state, String uid) {
        for (JSONObject address : state.addresses()) {
            if (address.getString("uid").equals(uid) && address.getBooleanValue("is_default")) {
                return address;
            }
        }
        return null;
    }

    static JSONObject addressOf(ShopState state, JSONObject user, String id) {
        for (JSONObject address : state.addresses()) {
            if (address.getString("uid").equals(user.getString("uid")) && address.getString("id").equals(id)) {
                return address;
            }
        }
        return null;
    }

    /** model.AddressData */
    static JSONObject addressData(JSONObject address) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"id", "consignee", "mobile", "province_id", "city_id", "district_id",
                "address", "address_name", "full_address", "is_default"}) {
            data.put(key, address.get(key));
        }
        return data;
    }

    /**
     * Copies the form's fields into the address; the region ids must name a district of a city of
     * the province in the seed's tree. Returns the message of the first bad field, or null.
     */
    private static String fill(ShopState state, JSONObject address, Request request) {
        String consignee = request.param("consignee");
        String mobile = request.param("mobile");
        String detail = request.param("address");
        if (consignee == null || consignee.trim().isEmpty()) {
            return "请填写收货人";
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        JSONObject province = region(state.list("regions"), request.param("province_id"));
        JSONObject city = province == null ? null : region(province.getJSONArray("list"), request.param("city_id"));
        JSONObject district = city == null ? null : region(city.getJSONArray("list"), request.param("district_id"));
        if (district == null) {
            return "请选择所在地区";
        }
        if (detail == null || detail.trim().isEmpty()) {
            return "请填写详细地址";
        }
        address.put("consignee", consignee.trim());
        address.put("mobile", mobile);
        address.put("province_id", province.getIntValue("region_id"));
        address.put("city_id", city.getIntValue("region_id"));
        address.put("district_id", district.getIntValue("region_id"));
        address.put("address", detail.trim());
        address.put("address_name", request.param("address_name", ""));
        address.put("full_address", province.getString("region_name") + " " + city.getString("region_name") + " "
                + district.getString("region_name") + " " + detail.trim());
        return null;
    }

    private static JSONObject region(JSONArray list, String id) {
        for (JSONObject region : ShopState.objects(list)) {
            if (region.getString("region_id").equals(id)) {
                return region;
            }
        }
        return null;
    }
}
