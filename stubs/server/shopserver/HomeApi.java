package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, home area: the home pages (selection, nationwide, points
 * mall), the local page with the shops near a point, flash-sale slots and the red packets waiting
 * for a user. Pages come from the seed's "home_*" sections; their module lists are paged.
 */
public class HomeApi implements Area {

    private static final int NEAR_PAGE_SIZE = 10;

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/indexDataV11.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return homePage(request, state, state.catalogue("home_index"), request.intParam("page", 1));
            }
        });
        server.on("GET", "nationwide/indexDataV23.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return homePage(request, state, state.catalogue("home_nation"), request.intParam("page", 1));
            }
        });
        server.on("GET", "common/innerMall.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                // The points mall asks for no page: the whole page at once.
                return homePage(request, state, state.catalogue("home_mall"), 0);
            }
        });
        server.on("GET", "local/indexNearDataV20.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return localPage(request, state);
            }
        });
        server.on("GET", "goods/second.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String alias = request.param("alias_date");
                for (JSONObject slot : seckillSlots(request, state)) {
                    if (slot.getString("alias_date").equals(alias)) {
                        return Reply.ok(slot);
                    }
                }
                return Reply.fail(Reply.NOT_FOUND, "没有该场次");
            }
        });
        server.on("GET", "redpacket/getRedpacket.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject user = state.userByAuth(request.param("auth"));
                JSONArray list = new JSONArray();
                if (user != null) {
                    for (JSONObject packet : state.redpackets()) {
                        if (user.getString("uid").equals(packet.getString("uid"))
                                && "pending".equals(packet.getString("state"))) {
                            JSONObject item = new JSONObject(true);
                            item.put("id", packet.getString("id"));
                            item.put("redpacket", packet.getString("redpacket"));
                            list.add(item);
                        }
                    }
                }
                // The client reads entry 0 and shows nothing for an empty id.
                if (list.isEmpty()) {
                    JSONObject none = new JSONObject(true);
                    none.put("id", "");
                    none.put("redpacket", "");
                    list.add(none);
                }
                JSONObject data = new JSONObject(true);
                data.put("redpacketList", list);
                return Reply.ok(data);
            }
        });
    }

    /**
     * A home page in the shape of model.IndexData. Page 1 (or 0 = unpaged) carries the slides,
     * categories and module flags; the module list is cut into pages of the section's page_size.
     */
    private static Reply homePage(Request request, ShopState state, JSONObject section, int page) {
        List<JSONObject> modules = new ArrayList<>();
        for (JSONObject module : ShopState.objects(section.getJSONArray("list"))) {
            modules.add(module(request, state, module));
        }
        int size = page == 0 ? Math.max(1, modules.size()) : section.getIntValue("page_size");
        if (size <= 0) {
            size = Math.max(1, modules.size());
        }
        JSONObject data = new JSONObject(true);
        boolean first = page <= 1;
        data.put("slide", first ? resolve(request, section.getJSONArray("slide")) : new JSONArray());
        data.put("category", first ? resolve(request, section.getJSONArray("category")) : new JSONArray());
        data.put("list", ShopState.page(modules, page, size));
        if (first && section.containsKey("module")) {
            data.put("module", section.getJSONObject("module"));
        }
        return Reply.ok(data).end(ShopState.isLastPage(modules, page, size));
    }

    /**
     * A module as model.ModuleData: its content is JSON text (the client re-parses it), or plain
     * text for a title. A "second" module carries the flash-sale slots.
     */
    private static JSONObject module(Request request, ShopState state, JSONObject module) {
        JSONObject out = new JSONObject(true);
        String type = module.getString("type");
        out.put("type", type);
        Object content = module.get("content");
        if ("second".equals(type)) {
            content = seckillSlots(request, state);
        } else if (content instanceof JSONArray) {
            content = resolve(request, (JSONArray) content);
        }
        out.put("content", content instanceof String ? content : JSON.toJSONString(content));
        out.put("jump", module.get("jump"));
        return out;
    }

    /**
     * The local page of a city (model.IndexData for the local tab, model.NearBusinessData for the
     * near-business lists: one answer serves both, list[].content being an object). Shops of the
     * city, filtered by near_shop_type and category pid, nearest first when a location is sent.
     * Page 1 is the local home itself (slides and categories, one page); the shops follow from
     * page 2 on, where the near-business tabs and the category search start.
     */
    private static Reply localPage(Request request, ShopState state) {
        final int cityId = request.intParam("city_id", 0);
        String nearType = request.param("near_shop_type");
        String pid = request.param("pid");
        final double lat = request.doubleParam("lat");
        final double lng = request.doubleParam("lng");
        // The local tab sends 0.0/0.0: no location, so no distance.
        final boolean located = !Double.isNaN(lat) && !Double.isNaN(lng) && !(lat == 0 && lng == 0);
        int page = request.intParam("page", 1);
        int shopPage = page - 1;

        List<JSONObject> shops = new ArrayList<>();
        for (JSONObject shop : ShopState.objects(state.list("shops"))) {
            if (!shop.getBooleanValue("is_local") || shop.getIntValue("city_id") != cityId) {
                continue;
            }
            if (nearType != null && !nearType.equals(shop.getString("near_shop_type"))) {
                continue;
            }
            if (pid != null && !inCategory(shop, pid)) {
                continue;
            }
            shops.add(shop);
        }
        if (located) {
            Collections.sort(shops, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
                }
            });
        }
        boolean first = page <= 1;
        JSONArray list = new JSONArray();
        for (JSONObject shop : first ? new ArrayList<JSONObject>() : ShopState.page(shops, shopPage, NEAR_PAGE_SIZE)) {
            JSONObject content = new JSONObject(true);
            content.put("title", shop.getString("title"));
            content.put("address", shop.getString("address"));
            content.put("brief", shop.getString("brief"));
            content.put("corner", shop.getString("corner"));
            // In metres; the client writes m or km.
            content.put("distance", located ? String.valueOf(Math.round(distance(shop, lat, lng) * 1000)) : "");
            content.put("month_sold_count", shop.getIntValue("month_sold_count"));
            content.put("platformPercent", shop.getString("platformPercent"));
            content.put("storeImg", CommonApi.fileUrl(request, shop.getString("logo")));
            JSONObject jump = new JSONObject(true);
            jump.put("jump_type", "shop");
            jump.put("jump_value", shop.getString("id"));
            jump.put("is_local", true);
            content.put("jump", jump);
            JSONObject chunk = new JSONObject(true);
            chunk.put("type", "shop");
            chunk.put("content", content);
            list.add(chunk);
        }
        JSONObject section = state.catalogue("home_local");
        JSONObject data = new JSONObject(true);
        data.put("slide", first ? resolve(request, section.getJSONArray("slide")) : new JSONArray());
        data.put("category", first ? resolve(request, section.getJSONArray("category")) : new JSONArray());
        data.put("list", list);
        return Reply.ok(data).end(first || ShopState.isLastPage(shops, shopPage, NEAR_PAGE_SIZE));
    }

    /**
     * The four flash-sale slots of today (model.SeckillData), times "yyyy-MM-dd HH:mm:ss" built
     * from the seed's clock times; is_on while a slot runs, current_date for the running or next one.
     */
    static List<JSONObject> seckillSlots(Request request, ShopState state) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JSONObject> slots = new ArrayList<>();
        boolean currentTaken = false;
        for (JSONObject seed : ShopState.objects(state.list("seckill"))) {
            String start = today + " " + seed.getString("start");
            String end = today + " " + seed.getString("end");
            boolean over = end.compareTo(now) <= 0;
            JSONObject slot = new JSONObject(true);
            slot.put("date", today);
            slot.put("alias_date", seed.getString("alias_date"));
            boolean current = !currentTaken && !over;
            currentTaken |= current;
            slot.put("current_date", current);
            slot.put("is_on", start.compareTo(now) <= 0 && !over);
            slot.put("start_time", start);
            slot.put("end_time", end);
            JSONArray list = new JSONArray();
            for (JSONObject entry : ShopState.objects(seed.getJSONArray("goods"))) {
                JSONObject goods = goods(state, entry.getString("goods_id"));
                if (goods == null) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                item.put("id", goods.getString("id"));
                item.put("title", goods.getString("title"));
                item.put("cover", CommonApi.fileUrl(request, goods.getString("cover")));
                item.put("price", goods.getString("price"));
                item.put("current_price", entry.getString("price"));
                item.put("points", goods.getString("points_price"));
                item.put("total", entry.getString("total"));
                item.put("has_num", entry.getString("has_num"));
                // has_num is what is left of the total; is_end tells that the slot is over.
                item.put("is_end", over);
                list.add(item);
            }
            slot.put("list", list);
            slots.add(slot);
        }
        return slots;
    }

    /** The alias_date of a slot that runs now (as is_on tells) and sells the goods, or null. */
    static String runningSlot(ShopState state, String goodsId) {
        String now = new SimpleDateFormat("HH:mm:ss").format(new Date());
        for (JSONObject seed : ShopState.objects(state.list("seckill"))) {
            String alias = seed.getString("alias_date");
            if (seed.getString("start").compareTo(now) <= 0 && now.compareTo(seed.getString("end")) < 0
                    && slotEntry(state, alias, goodsId) != null) {
                return alias;
            }
        }
        return null;
    }

    /** The seed entry (price, total, has_num) of the goods in the slot of this alias_date, or null. */
    static JSONObject slotEntry(ShopState state, String alias, String goodsId) {
        for (JSONObject seed : ShopState.objects(state.list("seckill"))) {
            if (seed.getString("alias_date").equals(alias)) {
                for (JSONObject entry : ShopState.objects(seed.getJSONArray("goods"))) {
                    if (entry.getString("goods_id").equals(goodsId)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    static JSONObject goods(ShopState state, String id) {
        for (JSONObject goods : ShopState.objects(state.list("goods"))) {
            if (goods.getString("id").equals(id)) {
                return goods;
            }
        }
        return null;
    }

    private static boolean inCategory(JSONObject shop, String pid) {
        JSONArray categories = shop.getJSONArray("categories");
        if (categories == null) {
            return false;
        }
        for (int i = 0; i < categories.size(); i++) {
            if (pid.equals(categories.getString(i))) {
                return true;
            }
        }
        return false;
    }

    private static double distance(JSONObject shop, double lat, double lng) {
        return CommonApi.distanceKm(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng"));
    }

    /** A copy of seed entries with their image names ("img", "cover") turned into file URLs. */
    static JSONArray resolve(Request request, JSONArray items) {
        JSONArray out = new JSONArray();
        if (items == null) {
            return out;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof JSONObject) {
                JSONObject copy = (JSONObject) ((JSONObject) item).clone();
                for (String key : new String[]{"img", "cover", "logo"}) {
                    if (copy.get(key) instanceof String) {
                        copy.put(key, CommonApi.fileUrl(request, copy.getString(key)));
                    }
                }
                out.add(copy);
            } else {
                out.add(item);
            }
        }
        return out;
    }
}
