package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the shop's HTTP API, member area: the bank card withdrawals go to (the list of
 * banks is the seed's "banks"), the home region, the inviter, the invite link, the daily sign-in
 * (rewards from the seed's "checkin" into the points ledger), the collected goods and shops, the
 * browsing history and the Taobao orders bound for a rebate (the affiliate feed is the seed's
 * "tbk_orders"). The records live on the user record (see /work/tools/LEDGERS.md).
 */
public class MemberApi implements Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/bankinfo.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return Reply.ok(state.list("banks"));
            }
        });
        server.on("GET", "user/bankinfo.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return Reply.ok(creditInfo(state, user.getJSONObject("bank")));
            }
        });
        server.on("POST", "user/bindBankV20.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return bindBank(request, state);
            }
        });
        server.on("POST", "user/changeUserRegion.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return changeRegion(request, state);
            }
        });
        server.on("POST", "user/addInviter.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return addInviter(request, state);
            }
        });
        server.on("GET", "user/intro.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                // The link registers a new member with this user as the inviter (intro_code).
                JSONObject data = new JSONObject(true);
                data.put("url", request.baseUrl() + "wap/register.html?intro_code=" + user.getString("phone"));
                data.put("qrcode", request.baseUrl() + "wap/qrcode.png?intro_code=" + user.getString("phone"));
                return Reply.ok(data);
            }
        });
        server.on("GET", "checkin/getCheckin.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return checkinWeek(state, user);
            }
        });
        server.on("GET", "checkin/addCheckin.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return checkin(state, user);
            }
        });
        server.on("GET", "goods/collectListV20.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return goodsPage(request, state, state.collectedGoods(user.getString("uid")));
            }
        });
        server.on("GET", "goods/historyList.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return goodsPage(request, state, state.history(user.getString("uid")));
            }
        });
        server.on("GET", "user/delHistory", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                state.history(user.getString("uid")).clear();
                return Reply.ok();
            }
        });
        server.on("GET", "shop/collectListV20.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<String> ids = state.collectedShops(user.getString("uid"));
                int page = request.intParam("page", 1);
                JSONArray list = new JSONArray();
                for (String id : ShopState.page(ids, page, PAGE_SIZE)) {
                    JSONObject shop = state.shopById(id);
                    if (shop == null) {
                        continue;
                    }
                    // model.StoreData: the shop and the first goods of it.
                    JSONObject store = new JSONObject(true);
                    store.put("shop", ShopApi.shopData(request, state, shop, user));
                    JSONArray goods = new JSONArray();
                    for (JSONObject g : ShopState.page(ShopApi.goodsOf(state, id), 1, 4)) {
                        goods.add(GoodsApi.listItem(request, state, g));
                    }
                    store.put("list", goods);
                    list.add(store);
                }
                return Reply.ok(list).end(ShopState.isLastPage(ids, page, PAGE_SIZE));
            }
        });
        server.on("GET", "user/userTbkOrders.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return tbkOrders(request, state, user);
            }
        });
        server.on("POST", "user/addTbkOrder.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return addTbkOrder(request, state, user);
            }
        });
    }

    // ---- bank card ----

    /** model.CreditInfoData of the stored card, with the region names; empty when no card. */
    private static JSONObject creditInfo(ShopState state, JSONObject bank) {
        JSONObject data = new JSONObject(true);
        if (bank == null) {
            return data;
        }
        data.putAll(bank);
        data.put("province_name", regionName(state, bank.getString("province_id")));
        data.put("city_name", regionName(state, bank.getString("city_id")));
        data.put("district_name", regionName(state, bank.getString("district_id")));
        return data;
    }

    /** Stores the card with the token of the phone verification the security centre did. */
    private static Reply bindBank(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return notLoggedIn();
        }
        String[][] required = {{"bank_name", "请选择银行名称"}, {"bank_branch", "请填写开户支行"},
                {"name", "请填写公司或持卡人"}, {"card_no", "请填写卡号"}};
        for (String[] field : required) {
            if (request.param(field[0]) == null) {
                return Reply.fail(Reply.BAD_REQUEST, field[1]);
            }
        }
        if (!isBank(state, request.param("bank_name"))) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择银行名称");
        }
        if (!request.param("card_no").matches("\\d{12,19}")) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写正确的卡号");
        }
        JSONObject[] region = region(state, request);
        if (region == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择所在区域");
        }
        if (!state.takeToken(request.param("token"), user.getString("phone"))) {
            return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新验证手机");
        }
        JSONObject bank = new JSONObject(true);
        bank.put("bank_name", request.param("bank_name"));
        bank.put("bank_branch", request.param("bank_branch"));
        bank.put("name", request.param("name"));
        bank.put("card_no", request.param("card_no"));
        bank.put("line_number", request.param("line_number", ""));
        bank.put("rcvCustType", "1".equals(request.param("rcvCustType")) ? 1 : 2);
        bank.put("province_id", region[0].getIntValue("region_id"));
        bank.put("city_id", region[1].getIntValue("region_id"));
        bank.put("district_id", region[2] == null ? 0 : region[2].getIntValue("region_id"));
        user.put("bank", bank);
        return Reply.ok();
    }

    private static boolean isBank(ShopState state, String name) {
        for (JSONObject bank : ShopState.objects(state.list("banks"))) {
            if (bank.getString("bank_name").equals(name)) {
                return true;
            }
        }
        return false;
    }

    // ---- home region ----

    /** The region is set once (the app says it cannot be changed afterwards). */
    private static Reply changeRegion(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return notLoggedIn();
        }
        if (user.getString("province_id") != null) {
            return Reply.fail(Reply.BAD_REQUEST, "归属城市已设置，不可修改");
        }
        JSONObject[] region = region(state, request);
        if (region == null || region[2] == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择所在区域");
        }
        user.put("province_id", region[0].getIntValue("region_id"));
        user.put("city_id", region[1].getIntValue("region_id"));
        user.put("district_id", region[2].getIntValue("region_id"));
        return Reply.ok();
    }

    /**
     * The province, city and district of the request's ids when the city lies in the province
     * and the district (if any, else null) in the city; null otherwise.
     */
    private static JSONObject[] region(ShopState state, Request request) {
        JSONObject province = child(state.list("regions"), request.param("province_id"));
        JSONObject city = province == null ? null : child(province.getJSONArray("list"), request.param("city_id"));
        if (city == null) {
            return null;
        }
        String districtId = request.param("district_id");
        JSONObject district = null;
        if (districtId != null && !"0".equals(districtId)) {
            district = child(city.getJSONArray("list"), districtId);
            if (district == null) {
                return null;
            }
        }
        return new JSONObject[]{province, city, district};
    }

    private static JSONObject child(JSONArray list, String id) {
        for (JSONObject region : ShopState.objects(list)) {
            if (id != null && id.equals(region.getString("region_id"))) {
                return region;
            }
        }
        return null;
    }

    private static String regionName(ShopState state, String id) {
        JSONObject region = SecurityApi.region(state, id);
        return region == null ? "" : region.getString("region_name");
    }

    // ---- inviter ----

    private static Reply addInviter(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return notLoggedIn();
        }
        String phone = request.param("inviter_phone");
        if (!AccountApi.isMobile(phone)) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入正确的手机号码");
        }
        String parentId = user.getString("parentId");
        if (parentId != null && !"0".equals(parentId)) {
            return Reply.fail(Reply.BAD_REQUEST, "您已有邀请人");
        }
        JSONObject inviter = state.userByPhone(phone);
        if (inviter == null) {
            return Reply.fail(Reply.NO_USER, "该邀请人不存在");
        }
        // Neither the user nor anyone the user invited (down the chain) can be the inviter.
        for (JSONObject up = inviter; up != null; up = state.userByUid(up.getString("parentId"))) {
            if (up == user) {
                return Reply.fail(Reply.BAD_REQUEST, up == inviter ? "不能添加自己为邀请人" : "不能添加您邀请的用户为邀请人");
            }
        }
        user.put("parentId", inviter.getString("uid"));
        return Reply.ok();
    }

    // ---- daily sign-in ----

    /**
     * The week of today, Monday to Sunday, as 14 entries ({date}, {isCheckin}) by day; currCheckin
     * "1" when today is signed; totalConsume is the bonus of a whole week signed, expiryDate the
     * reward of one day (the texts the screen puts in its two tips).
     */
    private static Reply checkinWeek(ShopState state, JSONObject user) {
        JSONArray days = new JSONArray();
        List<String> signed = checkins(user);
        SimpleDateFormat label = new SimpleDateFormat("MM.dd", Locale.US);
        for (Date day : week()) {
            JSONObject date = new JSONObject();
            date.put("date", label.format(day));
            JSONObject flag = new JSONObject();
            flag.put("isCheckin", signed.contains(day(day)) ? "1" : "0");
            days.add(date);
            days.add(flag);
        }
        JSONObject rules = state.catalogue("checkin");
        return Reply.ok(days.toJSONString())
                .with("currCheckin", signed.contains(day(new Date())) ? "1" : "0")
                .with("totalConsume", rules.getString("week_points") + "积分")
                .with("expiryDate", rules.getString("daily_points") + "积分");
    }

    /** Signs today once: the day's points, and the week's bonus when the whole week is signed. */
    private static Reply checkin(ShopState state, JSONObject user) {
        List<String> signed = checkins(user);
        String today = day(new Date());
        if (signed.contains(today)) {
            return Reply.fail(Reply.BAD_REQUEST, "今天已经签到过了");
        }
        signed.add(today);
        JSONObject rules = state.catalogue("checkin");
        BigDecimal points = new BigDecimal(rules.getString("daily_points"));
        state.addPoints(user, "common", points, "每日签到", null);
        String reward = "签到成功，获得" + ShopState.fmt(points) + "积分";
        boolean wholeWeek = true;
        for (Date day : week()) {
            wholeWeek &= signed.contains(day(day));
        }
        if (wholeWeek) {
            BigDecimal bonus = new BigDecimal(rules.getString("week_points"));
            state.addPoints(user, "common", bonus, "连续签到奖励", null);
            reward += "，连续签到一周额外获得" + ShopState.fmt(bonus) + "积分";
        }
        return Reply.ok().with("reward", reward);
    }

    @SuppressWarnings("unchecked")
    private static List<String> checkins(JSONObject user) {
        JSONArray days = user.getJSONArray("checkins");
        if (days == null) {
            days = new JSONArray();
            user.put("checkins", days);
        }
        return (List<String>) (List<?>) days;
    }

    private static List<Date> week() {
        Calendar calendar = Calendar.getInstance();
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        List<Date> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    // ---- collections, history ----

    /** A page of goods by id, as the goods lists read them (goods_id for the collect list). */
    private static Reply goodsPage(Request request, ShopState state, List<String> ids) {
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (String id : ShopState.page(ids, page, PAGE_SIZE)) {
            JSONObject goods = state.goodsById(id);
            if (goods != null) {
                JSONObject item = GoodsApi.listItem(request, state, goods);
                item.put("goods_id", goods.getIntValue("id"));
                list.add(item);
            }
        }
        return Reply.ok(list).end(ShopState.isLastPage(ids, page, PAGE_SIZE));
    }

    // ---- Taobao orders ----

    private static Reply tbkOrders(Request request, ShopState state, JSONObject user) {
        List<JSONObject> bound = new ArrayList<>(ShopState.objects(user.getJSONArray("tbk_orders")));
        java.util.Collections.reverse(bound);
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject entry : ShopState.page(bound, page, PAGE_SIZE)) {
            JSONObject order = tbkOrder(state, entry.getString("order_sn"));
            JSONObject data = new JSONObject(true);
            data.put("order_sn", order.getString("order_sn"));
            data.put("order_type", order.getString("order_type"));
            data.put("order_status", order.getString("order_status"));
            data.put("orderTotalMoney", order.getString("orderTotalMoney"));
            data.put("profitTotalMoney", order.getString("profitTotalMoney"));
            data.put("create_time", entry.getString("create_time"));
            data.put("process_time", order.getString("process_time") == null ? "" : order.getString("process_time"));
            list.add(data);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return Reply.ok(data).end(ShopState.isLastPage(bound, page, PAGE_SIZE));
    }

    /**
     * Binds an order of the affiliate feed to the user, once for all users; a settled order
     * pays its rebate into the bonus at once.
     */
    private static Reply addTbkOrder(Request request, ShopState state, JSONObject user) {
        String sn = request.param("tbkOrder");
        if (sn == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入订单号");
        }
        JSONObject order = tbkOrder(state, sn.trim());
        if (order == null) {
            return Reply.fail(Reply.NOT_FOUND, "未找到该订单，请确认订单号");
        }
        for (JSONObject other : state.users()) {
            for (JSONObject entry : ShopState.objects(other.getJSONArray("tbk_orders"))) {
                if (entry.getString("order_sn").equals(order.getString("order_sn"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "该订单已被绑定");
                }
            }
        }
        JSONArray bound = user.getJSONArray("tbk_orders");
        if (bound == null) {
            bound = new JSONArray();
            user.put("tbk_orders", bound);
        }
        JSONObject entry = new JSONObject(true);
        entry.put("order_sn", order.getString("order_sn"));
        entry.put("create_time", ShopState.now());
        bound.add(entry);
        if (order.getString("process_time") != null) {
            state.addEcoins(user, ShopState.money(order, "profitTotalMoney"), "淘宝订单返利", order.getString("order_sn"));
        }
        return Reply.ok();
    }

    private static JSONObject tbkOrder(ShopState state, String sn) {
        for (JSONObject order : ShopState.objects(state.list("tbk_orders"))) {
            if (order.getString("order_sn").equals(sn)) {
                return order;
            }
        }
        return null;
    }

    static Reply notLoggedIn() {
        return Reply.fail(Reply.NOT_LOGGED_IN, UserEndpoint.EXPIRED);
    }
}
