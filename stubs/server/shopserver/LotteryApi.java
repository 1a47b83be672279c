package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, lottery area: the draws on the nationwide home (prizes and
 * their weights from the seed's "lottery"; each user's draws left in the user field "draws" and
 * wins in "lottery_wins"), and taking or turning down a red packet (ShopState.redpackets(): {id,
 * uid, redpacket, state pending|received|cancelled, kind ecoins|online|offline|points, amount}).
 * A prize or a packet goes into the matching ledger.
 */
public class LotteryApi implements Area {

    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(ShopServer server) {
        server.on("GET", "game/drawInfo.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return Reply.ok(drawInfo(state, null));
            }
        });
        server.on("GET", "game/userDrawInfo.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return Reply.ok(drawInfo(state, user));
            }
        });
        server.on("GET", "game/lotteryDraw.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return draw(state, user);
            }
        });
        server.on("POST", "redpacket/receiveRedpacket.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return answerRedpacket(request, state, true);
            }
        });
        server.on("POST", "redpacket/cancelRedpacket.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return answerRedpacket(request, state, false);
            }
        });
    }

    /**
     * model.LotteryData: the draws left (0 for a visitor), the latest wins of everyone (phone
     * masked) and the user's own wins.
     */
    private static JSONObject drawInfo(ShopState state, JSONObject user) {
        List<JSONObject> everyone = new ArrayList<>();
        for (JSONObject other : state.users()) {
            String phone = other.getString("phone");
            for (JSONObject win : ShopState.objects(other.getJSONArray("lottery_wins"))) {
                JSONObject notice = new JSONObject(true);
                notice.put("user", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                notice.put("action", "抽中了");
                notice.put("info", win.getString("info"));
                notice.put("winning_time", win.getString("winning_time"));
                everyone.add(notice);
            }
        }
        Collections.sort(everyone, new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("winning_time").compareTo(a.getString("winning_time"));
            }
        });
        JSONObject data = new JSONObject(true);
        data.put("count", user == null ? 0 : user.getIntValue("draws"));
        data.put("list", ShopState.page(everyone, 1, 10));
        List<JSONObject> mine = new ArrayList<>();
        if (user != null) {
            mine.addAll(ShopState.objects(user.getJSONArray("lottery_wins")));
            Collections.reverse(mine);
        }
        data.put("user_reward_list", mine);
        return data;
    }

    /** One draw: a prize by weight; a prize that is worth something is paid and recorded. */
    private Reply draw(ShopState state, JSONObject user) {
        int draws = user.getIntValue("draws");
        if (draws <= 0) {
            return Reply.fail(Reply.BAD_REQUEST, "您的抽奖次数不足");
        }
        List<JSONObject> prizes = ShopState.objects(state.catalogue("lottery").getJSONArray("prizes"));
        int total = 0;
        for (JSONObject prize : prizes) {
            total += prize.getIntValue("weight");
        }
        int pick = mRandom.nextInt(total);
        JSONObject won = null;
        for (JSONObject prize : prizes) {
            pick -= prize.getIntValue("weight");
            if (pick < 0) {
                won = prize;
                break;
            }
        }
        user.put("draws", draws - 1);
        String kind = won.getString("kind");
        if (!"none".equals(kind)) {
            credit(state, user, kind, new BigDecimal(won.getString("amount")), "抽奖奖励");
            JSONArray wins = user.getJSONArray("lottery_wins");
            if (wins == null) {
                wins = new JSONArray();
                user.put("lottery_wins", wins);
            }
            JSONObject win = new JSONObject(true);
            win.put("id", won.getIntValue("id"));
            win.put("info", won.getString("info"));
            win.put("winning_time", ShopState.now());
            wins.add(win);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", won.getIntValue("id"));
        return Reply.ok(data);
    }

    /** A pending packet of the user is taken (paid into its ledger) or turned down, once. */
    private static Reply answerRedpacket(Request request, ShopState state, boolean receive) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return MemberApi.notLoggedIn();
        }
        String id = request.param("redpacketId");
        for (JSONObject packet : state.redpackets()) {
            if (packet.getString("id").equals(id) && user.getString("uid").equals(packet.getString("uid"))) {
                if (!"pending".equals(packet.getString("state"))) {
                    return Reply.fail(Reply.BAD_REQUEST, "该红包已处理");
                }
                packet.put("state", receive ? "received" : "cancelled");
                if (receive) {
                    credit(state, user, packet.getString("kind"), new BigDecimal(packet.getString("amount")), "领取红包");
                }
                return Reply.ok();
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "红包不存在");
    }

    /** Pays an amount into the ledger of its kind: ecoins, online or offline coupons, points. */
    private static void credit(ShopState state, JSONObject user, String kind, BigDecimal amount, String originText) {
        if ("ecoins".equals(kind)) {
            state.addEcoins(user, amount, originText, null);
        } else if ("points".equals(kind)) {
            state.addPoints(user, "common", amount, originText, null);
        } else {
            state.addCoupons(user, kind, amount, originText, null);
        }
    }
}
