package shopserver;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.HttpResult;

/**
 * Stand-in for the shop's HTTP API: one answer in the JSON shape of the app's model.HttpResult
 * ({"code","msg","data","is_end", and the top-level extras token, end_time, jump, title_text,
 * paltformMoney, currCheckin, totalConsume, expiryDate, reward}). The code is always a string.
 */
public class Reply {

    /** The success code: the app's HttpResult.isOk() compares against it (a constant, so inlined). */
    public static final String OK = HttpResult.CODE_OK;

    /** Codes the app's presenters test by value (see endpoints.md 1.2). */
    public static final String WRONG_PASSWORD = "6000";
    public static final String NO_ACCOUNT = "6001";
    public static final String BAD_TOKEN = "6002";
    public static final String OLD_ACCOUNT = "6003";
    public static final String NO_USER = "6004";

    /** Codes of this server that the app shows only as a message. */
    public static final String ALREADY_REGISTERED = "6005";
    public static final String BAD_REQUEST = "4000";
    public static final String NOT_LOGGED_IN = "4001";
    public static final String NOT_FOUND = "4004";

    private final JSONObject mJson = new JSONObject(true);

    private Reply(String code, String msg) {
        mJson.put("code", code);
        mJson.put("msg", msg);
    }

    public static Reply ok(Object data) {
        Reply reply = new Reply(OK, "success");
        reply.mJson.put("data", data);
        return reply;
    }

    public static Reply ok() {
        return ok("");
    }

    public static Reply fail(String code, String msg) {
        return new Reply(code, msg);
    }

    /** A page of a list: is_end tells the client that no later page exists. */
    public Reply end(boolean isEnd) {
        mJson.put("is_end", isEnd);
        return this;
    }

    /** A top-level field beside data (token, jump, title_text, ...). */
    public Reply with(String key, Object value) {
        mJson.put(key, value);
        return this;
    }

    public Reply data(Object data) {
        mJson.put("data", data);
        return this;
    }

    public JSONObject json() {
        return mJson;
    }

    public boolean isOk() {
        return OK.equals(mJson.getString("code"));
    }
}
