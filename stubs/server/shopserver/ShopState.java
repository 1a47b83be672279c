package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the shop's HTTP API: the server's state, in memory. The catalogue part (shops,
 * goods, regions, adverts, home modules, app version) is read from the seed file and served as it
 * is, but for the stock and sold counts of the goods, which orders change; the records part
 * (users, sessions, SMS codes, one-time tokens, red packets, orders, cart rows, addresses, the
 * bonus ledger, event log) starts from the seed and is changed by the requests.
 */
public class ShopState {

    private final File mSeedFile;
    private final SecureRandom mRandom = new SecureRandom();

    private JSONObject mSeed;
    private final List<JSONObject> mUsers = new ArrayList<>();
    /** auth token → uid */
    private final Map<String, String> mSessions = new HashMap<>();
    /** phone|type → the last code sent */
    private final Map<String, String> mSmsCodes = new HashMap<>();
    /** phone → the last code sent, whatever its type (what the SMS gateway would have delivered) */
    private final Map<String, String> mLastCodes = new HashMap<>();
    /** one-time token → {phone, type} */
    private final Map<String, JSONObject> mTokens = new HashMap<>();
    private final List<JSONObject> mRedpackets = new ArrayList<>();
    private final List<JSONObject> mOrders = new ArrayList<>();
    private final List<JSONObject> mEvents = new ArrayList<>();
    /** web-site login tokens shown as QR codes → {uid: "" until a signed-in app confirms it} */
    private final Map<String, JSONObject> mWebLogins = new HashMap<>();
    /** Files made at run time (uploaded images, QR codes), served under files/ by name */
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** Cart rows, addresses and the bonus ledger of every user (see /work/tools/ORDERS.md). */
    private final List<JSONObject> mCarts = new ArrayList<>();
    private final List<JSONObject> mAddresses = new ArrayList<>();
    private final List<JSONObject> mEcoinsLog = new ArrayList<>();
    /** The points and coupon ledgers of every user (see /work/tools/LEDGERS.md), newest last. */
    private final List<JSONObject> mPointsLog = new ArrayList<>();
    private final List<JSONObject> mCouponsLog = new ArrayList<>();
    private int mNextId;
    /** uid → ids of the goods / shops the user collected, newest first */
    private final Map<String, List<String>> mCollectedGoods = new HashMap<>();
    private final Map<String, List<String>> mCollectedShops = new HashMap<>();
    /** uid → ids of the goods the user viewed, newest first, each once */
    private final Map<String, List<String>> mHistory = new HashMap<>();
    private int mNextUid;

    public ShopState(File seedFile) throws IOException {
        mSeedFile = seedFile;
        reset();
    }

    /** Throws away every change and reads the seed file again. */
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(mSeedFile.toPath()), StandardCharsets.UTF_8);
        mSeed = JSON.parseObject(text);
        mUsers.clear();
        mSessions.clear();
        mSmsCodes.clear();
        mLastCodes.clear();
        mTokens.clear();
        mRedpackets.clear();
        mOrders.clear();
        mEvents.clear();
        mWebLogins.clear();
        mFiles.clear();
        mCarts.clear();
        mAddresses.clear();
        mEcoinsLog.clear();
        mPointsLog.clear();
        mCouponsLog.clear();
        mNextId = 1;
        mCollectedGoods.clear();
        mCollectedShops.clear();
        mHistory.clear();
        mNextUid = 1;
        for (JSONObject user : objects(mSeed.getJSONArray("users"))) {
            JSONObject copy = (JSONObject) user.clone();
            // Only a hash of the password is kept, as a real server would.
            copy.put("password", hash(copy.getString("uid"), copy.getString("password")));
            if (copy.containsKey("pay_password")) {
                copy.put("pay_password", hash(copy.getString("uid"), copy.getString("pay_password")));
            }
            mUsers.add(copy);
            mNextUid = Math.max(mNextUid, Integer.parseInt(copy.getString("uid")) + 1);
        }
        for (JSONObject packet : objects(mSeed.getJSONArray("redpackets"))) {
            mRedpackets.add((JSONObject) packet.clone());
        }
        for (JSONObject order : objects(mSeed.getJSONArray("orders"))) {
            mOrders.add((JSONObject) order.clone());
        }
        for (JSONObject address : objects(mSeed.getJSONArray("addresses"))) {
            mAddresses.add((JSONObject) address.clone());
            mNextId = Math.max(mNextId, address.getIntValue("id") + 1);
        }
        // Ledger entries from before the server started (seed "ledgers": ecoins, points, coupons).
        JSONObject ledgers = catalogue("ledgers");
        for (JSONObject entry : objects(ledgers.getJSONArray("ecoins"))) {
            mEcoinsLog.add((JSONObject) entry.clone());
        }
        for (JSONObject entry : objects(ledgers.getJSONArray("points"))) {
            mPointsLog.add((JSONObject) entry.clone());
        }
        for (JSONObject entry : objects(ledgers.getJSONArray("coupons"))) {
            mCouponsLog.add((JSONObject) entry.clone());
        }
    }

    /** The catalogue section of the seed by name (never null: an empty object if absent). */
    public JSONObject catalogue(String name) {
        JSONObject section = mSeed.getJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    /** A list section of the seed by name (never null). */
    public JSONArray list(String name) {
        JSONArray array = mSeed.getJSONArray(name);
        return array != null ? array : new JSONArray();
    }

    /** The folder of the served files (images named in the seed): "files" beside the seed file. */
    public File filesDir() {
        return new File(mSeedFile.getAbsoluteFile().getParentFile(), "files");
    }

    // ---- users and sessions ----

    public List<JSONObject> users() {
        return mUsers;
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject user : mUsers) {
            if (phone != null && phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    public JSONObject userByUid(String uid) {
        for (JSONObject user : mUsers) {
            if (uid != null && uid.equals(user.getString("uid"))) {
                return user;
            }
        }
        return null;
    }

    /** A seller by the account the merchant login sends: the seller account name or the phone. */
    public JSONObject sellerByAccount(String account) {
        for (JSONObject user : mUsers) {
            if (account != null && (account.equals(user.getString("account")) || account.equals(user.getString("phone")))) {
                return user;
            }
        }
        return null;
    }

    public boolean checkPassword(JSONObject user, String password) {
        return password != null && user.getString("password").equals(hash(user.getString("uid"), password));
    }

    public void setPassword(JSONObject user, String password) {
        user.put("password", hash(user.getString("uid"), password));
    }

    public JSONObject addUser(String phone, String password) {
        JSONObject user = new JSONObject(true);
        user.put("uid", String.valueOf(mNextUid++));
        user.put("phone", phone);
        user.put("role", "member");
        user.put("status", "normal");
        setPassword(user, password);
        mUsers.add(user);
        return user;
    }

    /** Starts a session for the user and returns its auth token. */
    public String login(JSONObject user) {
        String auth = randomHex(16);
        mSessions.put(auth, user.getString("uid"));
        return auth;
    }

    /** The user of a session, or null for a missing or unknown auth. */
    public JSONObject userByAuth(String auth) {
        if (auth == null) {
            return null;
        }
        return userByUid(mSessions.get(auth));
    }

    // ---- SMS codes and one-time tokens ----

    public String newSmsCode(String phone, String type) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(phone + "|" + type, code);
        mLastCodes.put(phone, code);
        return code;
    }

    public String smsCode(String phone, String type) {
        return mSmsCodes.get(phone + "|" + type);
    }

    public String lastSmsCode(String phone) {
        return mLastCodes.get(phone);
    }

    /** A code is used once: a correct check removes it. */
    public void useSmsCode(String phone, String type) {
        mSmsCodes.remove(phone + "|" + type);
    }

    public String newToken(String phone, String type) {
        String token = randomHex(16);
        JSONObject entry = new JSONObject();
        entry.put("phone", phone);
        entry.put("type", type);
        mTokens.put(token, entry);
        return token;
    }

    /** Takes any unused token of the type issued for the phone; true (and that token is gone) if there was one. */
    public boolean takeTokenOfType(String phone, String type) {
        for (Map.Entry<String, JSONObject> entry : mTokens.entrySet()) {
            if (entry.getValue().getString("phone").equals(phone) && entry.getValue().getString("type").equals(type)) {
                mTokens.remove(entry.getKey());
                return true;
            }
        }
        return false;
    }

    /** True if the token was issued for the phone and is still unused (it stays: a check, not a use). */
    public boolean hasToken(String token, String phone) {
        JSONObject entry = token == null ? null : mTokens.get(token);
        return entry != null && entry.getString("phone").equals(phone);
    }

    /** Takes a one-time token for the phone; true (and the token is gone) if it was issued for it. */
    public boolean takeToken(String token, String phone) {
        JSONObject entry = token == null ? null : mTokens.get(token);
        if (entry == null || !entry.getString("phone").equals(phone)) {
            return false;
        }
        mTokens.remove(token);
        return true;
    }

    // ---- other records ----

    public List<JSONObject> redpackets() {
        return mRedpackets;
    }

    public List<JSONObject> orders() {
        return mOrders;
    }

    public List<JSONObject> events() {
        return mEvents;
    }

    public Map<String, JSONObject> webLogins() {
        return mWebLogins;
    }

    /** Cart rows {id, uid, goods_id, product_id, num}. */
    public List<JSONObject> carts() {
        return mCarts;
    }

    /** Shipping addresses {id, uid, consignee, mobile, province_id, city_id, district_id, address, ...}. */
    public List<JSONObject> addresses() {
        return mAddresses;
    }

    /** The bonus ledger: {uid, origin_text, create_time, ecoins, before, balance, order_sn}, newest last. */
    public List<JSONObject> ecoinsLog() {
        return mEcoinsLog;
    }

    /** A new id for a cart row or an address. */
    public int nextId() {
        return mNextId++;
    }

    public JSONObject goodsById(String id) {
        for (JSONObject goods : objects(list("goods"))) {
            if (goods.getString("id").equals(id)) {
                return goods;
            }
        }
        return null;
    }

    public JSONObject shopById(String id) {
        for (JSONObject shop : objects(list("shops"))) {
            if (shop.getString("id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    // ---- orders (the record is described in /work/tools/ORDERS.md) ----

    public JSONObject orderBySn(String orderSn) {
        for (JSONObject order : mOrders) {
            if (order.getString("order_sn").equals(orderSn)) {
                return order;
            }
        }
        return null;
    }

    public List<JSONObject> ordersOfTrade(String outTradeNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : mOrders) {
            if (order.getString("out_trade_no").equals(outTradeNo)) {
                list.add(order);
            }
        }
        return list;
    }

    /** A new order or trade number: the prefix, the time to the second and a sequence number. */
    public String newNumber(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format("%03d", mNextId++ % 1000);
    }

    public static String stateText(String state) {
        switch (String.valueOf(state)) {
            case "wait_pay":
                // The order footer (UIOrderFooterView) shows the bonus note under this text.
                return "待支付";
            case "wait_send":
                return "待发货";
            case "wait_received":
                return "待收货";
            case "wait_comment":
                return "待评价";
            case "complete":
                return "已完成";
            case "cancelled":
                return "已取消";
            default:
                return "";
        }
    }

    /** The buttons of an order, from its state (see ORDERS.md); never stored. */
    public static JSONArray orderActions(JSONObject order) {
        JSONArray actions = new JSONArray();
        String sn = order.getString("order_sn");
        String refundStatus = order.getString("refund_status");
        if (refundStatus != null && !refundStatus.isEmpty() && !"finished".equals(refundStatus)
                && !"rejected".equals(refundStatus)) {
            actions.add(action("refunding", "退款中", sn));
            return actions;
        }
        boolean local = "local".equals(order.getString("order_type"));
        // A refund the seller rejected: its progress screen shows the reason and asks again.
        JSONObject refund = "rejected".equals(refundStatus)
                ? action("refunding", "退款被拒", sn) : action("refund", "申请退款", sn);
        switch (String.valueOf(order.getString("state"))) {
            case "wait_pay":
                actions.add(action("gopay", "去支付", order.getString("out_trade_no")));
                break;
            case "wait_send":
                actions.add(local ? action("code", "消费码", sn) : refund);
                break;
            case "wait_received":
                actions.add(action("shipping", "查看物流", sn));
                actions.add(action("received", "确认收货", sn));
                actions.add(refund);
                break;
            case "wait_comment":
                actions.add(action("comment", "评价", sn));
                break;
            default:
                break;
        }
        return actions;
    }

    /** One button of an order: its type and text, and where it jumps (type "gopay" opens the payment). */
    static JSONObject action(String type, String text, String value) {
        JSONObject jump = new JSONObject(true);
        jump.put("jump_type", "gopay".equals(type) ? "payorder" : type);
        jump.put("jump_value", value);
        JSONObject action = new JSONObject(true);
        action.put("type", type);
        action.put("text", text);
        action.put("jump", jump);
        return action;
    }

    // ---- money: the bonus ledger and the pay password ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A money field (a number, or text that may hold thousands separators); 0 when absent. */
    public static BigDecimal money(JSONObject object, String key) {
        String text = object.getString(key);
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(2);
        }
        return new BigDecimal(text.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
    }

    /** "1,250.00" */
    public static String fmt(BigDecimal value) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US))
                .format(value.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Changes the user's bonus balance by delta and writes one ledger entry. False, and nothing
     * changed, when the balance would go below zero.
     */
    public boolean addEcoins(JSONObject user, BigDecimal delta, String originText, String orderSn) {
        BigDecimal before = money(user, "ecoins");
        BigDecimal balance = before.add(delta);
        if (balance.signum() < 0) {
            return false;
        }
        user.put("ecoins", fmt(balance));
        JSONObject entry = new JSONObject(true);
        entry.put("uid", user.getString("uid"));
        entry.put("origin_text", originText);
        entry.put("create_time", now());
        entry.put("ecoins", (delta.signum() < 0 ? "" : "+") + delta.setScale(2, RoundingMode.HALF_UP).toPlainString());
        entry.put("before", fmt(before));
        entry.put("balance", fmt(balance));
        entry.put("order_sn", orderSn);
        mEcoinsLog.add(entry);
        return true;
    }

    public boolean checkPayPassword(JSONObject user, String password) {
        String stored = user.getString("pay_password");
        return password != null && stored != null && stored.equals(hash(user.getString("uid"), password));
    }

    public void setPayPassword(JSONObject user, String password) {
        user.put("pay_password", hash(user.getString("uid"), password));
    }

    /** The points ledger: {uid, kind, point_type_text, num, origin_text, before, balance, create_time, state_text, order_sn}. */
    public List<JSONObject> pointsLog() {
        return mPointsLog;
    }

    /** The coupon ledger: {uid, platform, origin_text, create_time, coupon, before, balance, order_sn}. */
    public List<JSONObject> couponsLog() {
        return mCouponsLog;
    }

    /**
     * Changes the user's points by delta and writes one ledger entry: kind "common" changes the
     * usable "points", kind "frozen" the locked "frozen_points". False, and nothing changed, when
     * the balance would go below zero. Points spent on an order (delta < 0 with an order_sn) are
     * the exchange records.
     */
    public boolean addPoints(JSONObject user, String kind, BigDecimal delta, String originText, String orderSn) {
        String key = "frozen".equals(kind) ? "frozen_points" : "points";
        BigDecimal before = money(user, key);
        BigDecimal balance = before.add(delta);
        if (balance.signum() < 0) {
            return false;
        }
        user.put(key, fmt(balance));
        JSONObject entry = new JSONObject(true);
        entry.put("uid", user.getString("uid"));
        entry.put("kind", "frozen".equals(kind) ? "frozen" : "common");
        entry.put("point_type_text", "frozen".equals(kind) ? "锁定积分" : delta.signum() < 0 ? "支出积分" : "获得积分");
        entry.put("num", signed(delta));
        entry.put("origin_text", originText);
        entry.put("before", fmt(before));
        entry.put("balance", fmt(balance));
        entry.put("create_time", now());
        entry.put("state_text", "frozen".equals(kind) ? (delta.signum() < 0 ? "已释放" : "锁定中") : "已到账");
        entry.put("order_sn", orderSn);
        mPointsLog.add(entry);
        return true;
    }

    /**
     * Changes the user's coupons of a platform ("online" or "offline", the user fields of those
     * names) by delta and writes one ledger entry; false, and nothing changed, below zero.
     */
    public boolean addCoupons(JSONObject user, String platform, BigDecimal delta, String originText, String orderSn) {
        String key = "offline".equals(platform) ? "offline" : "online";
        BigDecimal before = money(user, key);
        BigDecimal balance = before.add(delta);
        if (balance.signum() < 0) {
            return false;
        }
        user.put(key, fmt(balance));
        JSONObject entry = new JSONObject(true);
        entry.put("uid", user.getString("uid"));
        entry.put("platform", key);
        entry.put("origin_text", originText);
        entry.put("create_time", now());
        entry.put("coupon", signed(delta));
        entry.put("before", fmt(before));
        entry.put("balance", fmt(balance));
        entry.put("order_sn", orderSn);
        mCouponsLog.add(entry);
        return true;
    }

    private static String signed(BigDecimal delta) {
        return (delta.signum() < 0 ? "" : "+") + delta.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Ids of the goods the user collected, newest first (a live list: add/remove change it). */
    public List<String> collectedGoods(String uid) {
        return listOf(mCollectedGoods, uid);
    }

    /** Ids of the shops the user collected, newest first (a live list). */
    public List<String> collectedShops(String uid) {
        return listOf(mCollectedShops, uid);
    }

    /** Ids of the goods the user viewed, newest first (a live list). */
    public List<String> history(String uid) {
        return listOf(mHistory, uid);
    }

    private static List<String> listOf(Map<String, List<String>> map, String uid) {
        List<String> list = map.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            map.put(uid, list);
        }
        return list;
    }

    /** Keeps a file made at run time; the server serves it as files/NAME. */
    public void putFile(String name, byte[] bytes) {
        mFiles.put(name, bytes);
    }

    /** A file made at run time, or null. */
    public byte[] file(String name) {
        return mFiles.get(name);
    }

    // ---- helpers ----

    public static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }

    /** Page (1-based) of a list; a page before 1 counts as 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return from >= to ? new ArrayList<T>() : new ArrayList<>(all.subList(from, to));
    }

    public static <T> boolean isLastPage(List<T> all, int page, int size) {
        return Math.max(page, 1) * size >= all.size();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] out = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : out) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
