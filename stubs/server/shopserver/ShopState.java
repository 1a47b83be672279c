package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's HTTP API: the server's state, in memory. The catalogue part (shops,
 * goods, regions, adverts, home modules, app version) is read from the seed file and served as it
 * is; the records part (users, sessions, SMS codes, one-time tokens, red packets, orders, event
 * log) starts from the seed and is changed by the requests.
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
        mNextUid = 1;
        for (JSONObject user : objects(mSeed.getJSONArray("users"))) {
            JSONObject copy = (JSONObject) user.clone();
            // Only a hash of the password is kept, as a real server would.
            copy.put("password", hash(copy.getString("uid"), copy.getString("password")));
            mUsers.add(copy);
            mNextUid = Math.max(mNextUid, Integer.parseInt(copy.getString("uid")) + 1);
        }
        for (JSONObject packet : objects(mSeed.getJSONArray("redpackets"))) {
            mRedpackets.add((JSONObject) packet.clone());
        }
        for (JSONObject order : objects(mSeed.getJSONArray("orders"))) {
            mOrders.add((JSONObject) order.clone());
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
