package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the shop's HTTP API, ledger area: the user's bonus (ecoins), coupon and points
 * ledgers (ShopState.ecoinsLog / couponsLog / pointsLog, see /work/tools/LEDGERS.md) as the app
 * lists them, the withdrawal of bonus to the bound bank card, the points overview (level and
 * today's ratios from the seed's "points_rules"; the base of a month = the usable points at its
 * start, the new points = what came in since), the locked points and the old platform's points
 * and coins (the seed's "zbl_accounts", by phone).
 */
public class LedgerApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "user/ecoinsLog.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return logPage(request, mine(state.ecoinsLog(), user), "ecoins",
                        ShopState.money(user, "ecoins").toPlainString());
            }
        });
        server.on("GET", "user/userCoupons.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                BigDecimal total = ShopState.money(user, "online").add(ShopState.money(user, "offline"));
                List<JSONObject> log = new ArrayList<>();
                for (JSONObject entry : mine(state.couponsLog(), user)) {
                    JSONObject row = (JSONObject) entry.clone();
                    row.put("platform", "offline".equals(entry.getString("platform")) ? "线下" : "线上");
                    log.add(row);
                }
                return logPage(request, log, "coupons", total.toPlainString());
            }
        });
        server.on("POST", "user/withdraw.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return withdraw(request, state);
            }
        });
        server.on("GET", "user/userPoints.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return Reply.ok(pointsOverview(state, user));
            }
        });
        server.on("GET", "user/redeemPoint", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                // The usable points are what the points goods can be exchanged for.
                JSONObject data = new JSONObject(true);
                data.put("redeem_point", ShopState.money(user, "points").toPlainString());
                return Reply.ok(data);
            }
        });
        server.on("GET", "user/pointsList.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject points = new JSONObject(true);
                points.put("common", ShopState.money(user, "points"));
                points.put("frozen", ShopState.money(user, "frozen_points"));
                return logPage(request, mine(state.pointsLog(), user), "points", points);
            }
        });
        server.on("GET", "user/redeemPointsList.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> exchanges = new ArrayList<>();
                for (JSONObject entry : mine(state.pointsLog(), user)) {
                    if ("common".equals(entry.getString("kind")) && entry.getString("num").startsWith("-")
                            && entry.getString("order_sn") != null) {
                        exchanges.add(entry);
                    }
                }
                return logPage(request, exchanges, null, null);
            }
        });
        server.on("GET", "user/androidsoonList", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                List<JSONObject> locked = new ArrayList<>();
                for (JSONObject entry : mine(state.pointsLog(), user)) {
                    if ("frozen".equals(entry.getString("kind"))) {
                        locked.add(soonEntry(entry));
                    }
                }
                return logPage(request, locked, null, null);
            }
        });
        server.on("GET", "log/userPointsMonth.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return logPage(request, months(state, user), null, null);
            }
        });
        server.on("GET", "log/userPointsMonthRecod.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return logPage(request, added(state, user), null, null);
            }
        });
        server.on("GET", "user/zblMoveList.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject account = zblAccount(state, user);
                String key = "Coin".equals(request.param("type")) ? "coin_log" : "point_log";
                List<JSONObject> log = account == null ? new ArrayList<JSONObject>()
                        : ShopState.objects(account.getJSONArray(key));
                return logPage(request, log, null, null);
            }
        });
    }

    /** The user's entries of a ledger, newest first. */
    private static List<JSONObject> mine(List<JSONObject> ledger, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject entry : ledger) {
            if (user.getString("uid").equals(entry.getString("uid"))) {
                list.add(entry);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** A page of entries as {list, total key: total} (the shape of the ledger lists). */
    private static Reply logPage(Request request, List<JSONObject> entries, String totalKey, Object total) {
        int page = request.intParam("page", 1);
        JSONObject data = new JSONObject(true);
        data.put("list", ShopState.page(entries, page, MemberApi.PAGE_SIZE));
        if (totalKey != null) {
            data.put(totalKey, total);
        }
        return Reply.ok(data).end(ShopState.isLastPage(entries, page, MemberApi.PAGE_SIZE));
    }

    // ---- withdrawal ----

    /** Spends the pay-password token, takes the money off the bonus and records the withdrawal. */
    private static Reply withdraw(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return MemberApi.notLoggedIn();
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money", "").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入正确的提现金额");
        }
        JSONObject bank = user.getJSONObject("bank");
        if (bank == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请先在安全中心绑定银行卡");
        }
        if (money.compareTo(ShopState.money(user, "ecoins")) > 0) {
            return Reply.fail(Reply.BAD_REQUEST, "提现金额不能大于可提现余额");
        }
        if (!state.takeToken(request.param("token"), user.getString("phone"))) {
            return Reply.fail(Reply.BAD_TOKEN, "支付密码验证已失效，请重新输入");
        }
        state.addEcoins(user, money.negate(), "提现", null);
        JSONArray withdrawals = user.getJSONArray("withdrawals");
        if (withdrawals == null) {
            withdrawals = new JSONArray();
            user.put("withdrawals", withdrawals);
        }
        JSONObject withdrawal = new JSONObject(true);
        withdrawal.put("money", money.toPlainString());
        withdrawal.put("bank_name", bank.getString("bank_name"));
        withdrawal.put("card_no", bank.getString("card_no"));
        withdrawal.put("create_time", ShopState.now());
        withdrawal.put("state", "审核中");
        withdrawals.add(withdrawal);
        return Reply.ok();
    }

    // ---- points ----

    /** model.MemberIntegralData of the user. */
    private static JSONObject pointsOverview(ShopState state, JSONObject user) {
        JSONObject rules = state.catalogue("points_rules");
        BigDecimal points = ShopState.money(user, "points");
        BigDecimal frozen = ShopState.money(user, "frozen_points");
        BigDecimal total = points.add(frozen);
        String month = month(new Date());
        JSONObject thisMonth = monthOf(state, user, month);
        JSONObject data = new JSONObject(true);
        data.put("points", ShopState.fmt(points));
        data.put("frozen_points", ShopState.fmt(frozen));
        data.put("total_points", ShopState.fmt(total));
        String level = "";
        for (JSONObject step : ShopState.objects(rules.getJSONArray("levels"))) {
            if (total.compareTo(new BigDecimal(step.getString("min_total"))) >= 0) {
                level = step.getString("level");
            }
        }
        data.put("settle_level", level);
        BigDecimal base = new BigDecimal(rules.getString("base_scale"));
        BigDecimal other = new BigDecimal(rules.getString("other_scale"));
        data.put("point_sacle", base.add(other).toPlainString() + "%");
        data.put("base_point_sacle", base.toPlainString() + "%");
        data.put("other_point_sacle", other.toPlainString() + "%");
        data.put("month", month);
        data.put("base_points", thisMonth.getString("base_points"));
        data.put("add_points_new", thisMonth.getString("add_new_points"));
        data.put("add_points_new_sacle", scale(ShopState.money(thisMonth, "add_new_points"),
                ShopState.money(thisMonth, "base_points")));
        JSONObject account = zblAccount(state, user);
        data.put("isZblAccount", account != null ? 1 : 0);
        data.put("old_zbl_points", account != null ? account.getString("points") : "0.00");
        data.put("old_zbl_coins", account != null ? account.getString("coins") : "0.00");
        return data;
    }

    /**
     * Every month from the first usable-points entry to this one, newest first (none without
     * entries): the usable points at the month's start (base_points) and what came in during it
     * (add_new_points).
     */
    private static List<JSONObject> months(ShopState state, JSONObject user) {
        List<JSONObject> months = new ArrayList<>();
        String first = null;
        for (JSONObject entry : mine(state.pointsLog(), user)) {
            String entryMonth = entry.getString("create_time").substring(0, 7);
            if ("common".equals(entry.getString("kind")) && (first == null || entryMonth.compareTo(first) < 0)) {
                first = entryMonth;
            }
        }
        if (first == null) {
            return months;
        }
        Calendar calendar = Calendar.getInstance();
        for (String m = month(calendar.getTime()); m.compareTo(first) >= 0; m = month(calendar.getTime())) {
            months.add(monthOf(state, user, m));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /** {month, base_points, add_new_points} of one month "yyyy-MM". */
    private static JSONObject monthOf(ShopState state, JSONObject user, String month) {
        BigDecimal base = ShopState.money(user, "points");
        BigDecimal added = BigDecimal.ZERO;
        for (JSONObject entry : mine(state.pointsLog(), user)) {
            if (!"common".equals(entry.getString("kind"))) {
                continue;
            }
            String entryMonth = entry.getString("create_time").substring(0, 7);
            BigDecimal num = ShopState.money(entry, "num");
            if (entryMonth.compareTo(month) >= 0) {
                // Undo what happened from the month's start on.
                base = base.subtract(num);
            }
            if (entryMonth.equals(month) && num.signum() > 0) {
                added = added.add(num);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("month", month);
        data.put("base_points", ShopState.fmt(base));
        data.put("add_new_points", ShopState.fmt(added));
        return data;
    }

    /** The points that came in during the last three months (model.CoinsAddData), newest first. */
    private static List<JSONObject> added(ShopState state, JSONObject user) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        String from = month(calendar.getTime());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject entry : mine(state.pointsLog(), user)) {
            String entryMonth = entry.getString("create_time").substring(0, 7);
            if (!"common".equals(entry.getString("kind")) || entryMonth.compareTo(from) < 0
                    || entry.getString("num").startsWith("-")) {
                continue;
            }
            JSONObject data = new JSONObject(true);
            data.put("type", entry.getString("point_type_text"));
            data.put("point", entry.getString("num"));
            data.put("origin", entry.getString("origin_text"));
            data.put("before", entry.getString("before"));
            data.put("balance", entry.getString("balance"));
            data.put("add_time", entry.getString("create_time"));
            data.put("state", entry.getString("state_text"));
            data.put("add_new_points_scale", scale(ShopState.money(entry, "num"),
                    ShopState.money(monthOf(state, user, entryMonth), "base_points")));
            list.add(data);
        }
        return list;
    }

    /** A locked-points entry as the locked list reads it (model.IntegralData). */
    private static JSONObject soonEntry(JSONObject entry) {
        JSONObject data = new JSONObject(true);
        data.put("type", entry.getString("point_type_text"));
        data.put("point", entry.getString("num"));
        data.put("origin", entry.getString("origin_text"));
        data.put("before", entry.getString("before"));
        data.put("balance", entry.getString("balance"));
        data.put("state", entry.getString("state_text"));
        data.put("add_time", entry.getString("create_time"));
        return data;
    }

    /** part / whole in percent, "0.00%" for a whole of 0. */
    private static String scale(BigDecimal part, BigDecimal whole) {
        if (whole.signum() == 0) {
            return "0.00%";
        }
        return part.multiply(new BigDecimal(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    private static String month(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }

    /** The user's account on the old platform (seed "zbl_accounts", by phone), or null. */
    private static JSONObject zblAccount(ShopState state, JSONObject user) {
        for (JSONObject account : ShopState.objects(state.list("zbl_accounts"))) {
            if (account.getString("phone").equals(user.getString("phone"))) {
                return account;
            }
        }
        return null;
    }
}
