/*
 * Each path and method is bound in register() to an endpoint that reads and writes the shared
 * ShopState, mostly through the private helpers. Codes run in a set order: sendVerify stores a
 * code per phone and type, checkVerify compares it, uses it up and answers a token tied to that
 * phone, and register and forget then need that token through takeToken. Logins check the role,
 * the blocked status and the password before state.login issues an auth. userByAuth later turns
 * that auth back into the user for info and profile updates, and userData builds the reply from
 * the stored record with fallbacks. For the scan login, webLoginToken stores an entry with an
 * empty uid, scanLogin by a signed-in user fills that uid once, and webLoginStatus reports the
 * entry.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, account area: SMS codes (the SMS gateway is outside, so the
 * code is printed to the console), code check → one-time token, registration, member and
 * merchant login (stored password, issues an auth token), forgotten passwords, the user record by
 * auth and its nickname and avatar, and the scan login of the web site.
 */
public class AccountApi implements Area {

    /** The message of code 6000 on a login (what the app shows in its dialog). */
    public static final String MSG_WRONG_PASSWORD = "密码错误";

    /** Code types that act on an existing account; for an unknown phone they answer 6004. */
    private static final String[] ACCOUNT_TYPES = {"app_forget", "app_seller_forget", "app_security_verify"};

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/sendVerify.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return sendVerify(request, state);
            }
        });
        server.on("POST", "common/checkVerify.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return checkVerify(request, state);
            }
        });
        server.on("GET", "user/userStatusByPhone.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject user = state.userByPhone(request.param("phone"));
                if (user == null) {
                    return Reply.fail(Reply.NO_USER, "该手机号尚未注册");
                }
                return Reply.ok(user.getString("status"));
            }
        });
        server.on("POST", "user/register.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return register(request, state, true);
            }
        });
        server.on("POST", "user/registerV20.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return register(request, state, false);
            }
        });
        server.on("POST", "user/login.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String phone = request.param("phone");
                return login(state, phone == null ? null : state.userByPhone(phone), phone,
                        request.param("password"), false);
            }
        });
        server.on("POST", "user/loginSeller.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String account = request.param("account");
                return login(state, account == null ? null : state.sellerByAccount(account), account,
                        request.param("password"), true);
            }
        });
        server.on("POST", "user/forget.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return forget(request, state, false);
            }
        });
        server.on("POST", "user/sellerForget.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return forget(request, state, true);
            }
        });
        server.on("POST", "user/updateNickname.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return updateField(request, state, "nick_name", "请输入昵称");
            }
        });
        server.on("POST", "user/updateFaceimg.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return updateField(request, state, "face_img", "请上传头像");
            }
        });
        // The web site's side of the scan login: it shows "scan:token=<token>" as a QR code and
        // asks until a signed-in app has confirmed the token.
        server.on("GET", "user/webLoginToken.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String token = state.newToken("", "web_login");
                JSONObject login = new JSONObject(true);
                login.put("uid", "");
                state.webLogins().put(token, login);
                JSONObject data = new JSONObject(true);
                data.put("token", token);
                data.put("qrcode", "scan:token=" + token);
                return Reply.ok(data);
            }
        });
        server.on("GET", "user/webLoginStatus.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject login = state.webLogins().get(request.param("token", ""));
                if (login == null) {
                    return Reply.fail(Reply.NOT_FOUND, "二维码已失效");
                }
                return Reply.ok(login);
            }
        });
        server.on("GET", "user/scanLogin.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                JSONObject login = state.webLogins().get(request.param("token", ""));
                if (login == null) {
                    return Reply.fail(Reply.NOT_FOUND, "二维码已失效，请刷新网页");
                }
                if (!login.getString("uid").isEmpty()) {
                    return Reply.fail(Reply.BAD_TOKEN, "二维码已使用，请刷新网页");
                }
                login.put("uid", user.getString("uid"));
                return Reply.ok();
            }
        });
        server.on("GET", "user/info.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String auth = request.param("auth");
                JSONObject user = state.userByAuth(auth);
                if (user == null) {
                    return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效，请重新登录");
                }
                return Reply.ok(userData(state, user, auth));
            }
        });
    }

    private static Reply sendVerify(Request request, ShopState state) {
        String phone = request.param("phone");
        String type = request.param("type", "");
        if (!isMobile(phone)) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入正确的手机号");
        }
        if (isAccountType(type) && state.userByPhone(phone) == null) {
            return Reply.fail(Reply.NO_USER, "该手机号尚未注册");
        }
        String code = state.newSmsCode(phone, type);
        System.out.println("[shop-server] SMS to " + phone + " (" + type + "): " + code);
        return Reply.ok();
    }

    private static Reply checkVerify(Request request, ShopState state) {
        String phone = request.param("phone");
        String verify = request.param("verify");
        String type = request.param("type", "");
        if (!isMobile(phone) || verify == null) {
            return Reply.fail(Reply.BAD_TOKEN, "请输入手机号和验证码");
        }
        if (isAccountType(type) && state.userByPhone(phone) == null) {
            return Reply.fail(Reply.NO_USER, "该手机号尚未注册");
        }
        String code = state.smsCode(phone, type);
        if (code == null) {
            return Reply.fail(Reply.NO_ACCOUNT, "验证码已失效，请重新获取");
        }
        if (!code.equals(verify.trim())) {
            return Reply.fail(Reply.WRONG_PASSWORD, "验证码错误");
        }
        state.useSmsCode(phone, type);
        return Reply.ok().with("token", state.newToken(phone, type));
    }

    /**
     * Member registration with the token of a checked code. withSession: user/register.json, which
     * answers the new user with an auth; user/registerV20.json answers ok only.
     */
    private static Reply register(Request request, ShopState state, boolean withSession) {
        String phone = request.param("phone");
        String password = request.param("password");
        if (!isMobile(phone) || password == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入手机号和密码");
        }
        if (state.userByPhone(phone) != null) {
            return Reply.fail(Reply.ALREADY_REGISTERED, "该手机号已注册");
        }
        JSONObject inviter = null;
        String introCode = request.param("intro_code");
        if (introCode != null) {
            inviter = state.userByPhone(introCode);
            if (inviter == null) {
                inviter = state.userByUid(introCode);
            }
            if (inviter == null) {
                return Reply.fail(Reply.BAD_REQUEST, "邀请人不存在");
            }
        }
        // An account of the old platform under this phone is shown to the user to confirm; the
        // client sends is_agree "1" once confirmed. The token is kept for that second request.
        JSONObject old = oldAccount(state, phone);
        boolean agreed = "1".equals(request.param("is_agree"));
        if (withSession && old != null && !agreed) {
            JSONObject data = new JSONObject(true);
            data.put("old_list", old);
            return Reply.fail(Reply.OLD_ACCOUNT, "该手机号在原平台已有账号，请确认").data(data);
        }
        if (!state.takeToken(request.param("token"), phone)) {
            return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
        }
        JSONObject user = state.addUser(phone, password);
        user.put("nick_name", phone.substring(0, 3) + "****" + phone.substring(7));
        user.put("is_old", old != null);
        user.put("user_type", request.param("user_type", ""));
        if (inviter != null) {
            user.put("parentId", inviter.getString("uid"));
        }
        if (!withSession) {
            return Reply.ok();
        }
        String auth = state.login(user);
        return Reply.ok(userData(state, user, auth));
    }

    /** A new password for the account of the phone, with the token of a checked code. */
    private static Reply forget(Request request, ShopState state, boolean seller) {
        String phone = request.param("phone");
        String password = request.param("password");
        JSONObject user = state.userByPhone(phone);
        if (user == null) {
            return Reply.fail(Reply.NO_USER, "该手机号尚未注册");
        }
        if (seller && !"Seller".equals(user.getString("role"))) {
            return Reply.fail(Reply.NO_ACCOUNT, "该账号不是商家账号");
        }
        if (password == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入新密码");
        }
        if (!state.takeToken(request.param("token"), phone)) {
            return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新获取验证码");
        }
        state.setPassword(user, password);
        return Reply.ok();
    }

    /** Sets one profile field of the signed-in user from the form field of the same name. */
    private static Reply updateField(Request request, ShopState state, String key, String emptyMessage) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return Reply.fail(Reply.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        String value = request.param(key);
        if (value == null || value.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, emptyMessage);
        }
        user.put(key, value);
        return Reply.ok(true);
    }

    private static Reply login(ShopState state, JSONObject user, String account, String password, boolean seller) {
        if (account == null || password == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入账号和密码");
        }
        if (user == null) {
            return Reply.fail(Reply.NO_ACCOUNT, "该账号不存在");
        }
        if (seller && !"Seller".equals(user.getString("role"))) {
            return Reply.fail(Reply.NO_ACCOUNT, "该账号不是商家账号");
        }
        if ("blocked".equals(user.getString("status"))) {
            return Reply.fail(Reply.NO_ACCOUNT, "该账号已被冻结");
        }
        if (!state.checkPassword(user, password)) {
            return Reply.fail(Reply.WRONG_PASSWORD, MSG_WRONG_PASSWORD);
        }
        String auth = state.login(user);
        return Reply.ok(userData(state, user, auth));
    }

    /** The user record in the JSON shape of the app's model.UserData. */
    public static JSONObject userData(ShopState state, JSONObject user, String auth) {
        JSONObject data = new JSONObject(true);
        data.put("auth", auth);
        data.put("uid", user.getString("uid"));
        data.put("phone", user.getString("phone"));
        data.put("nick_name", user.getString("nick_name"));
        data.put("face_img", user.getString("face_img") != null ? user.getString("face_img") : "");
        data.put("role", user.getString("role"));
        data.put("is_seller", "Seller".equals(user.getString("role")));
        JSONArray shops = user.getJSONArray("shops");
        data.put("shops", shops != null ? shops : new JSONArray());
        // parentId: "0" no inviter; "1" an inviter the back office holds but cannot show; else the uid.
        String parentId = user.getString("parentId");
        JSONObject parent = state.userByUid(parentId);
        data.put("parentId", parentId != null ? parentId : "0");
        data.put("parentNickName", parent != null ? parent.getString("nick_name") : "");
        data.put("parentPhone", parent != null ? parent.getString("phone") : "");
        data.put("is_old", user.getBooleanValue("is_old"));
        data.put("ecoins", value(user, "ecoins", "0.00"));
        // A seller's points are the withdrawable merchant points (sellerpoint/point.json).
        data.put("points", "Seller".equals(user.getString("role"))
                ? ShopState.fmt(SellerOrderApi.pointSum(state, user, "wait", SellerOrderApi.POINT_BUCKETS))
                : value(user, "points", "0.00"));
        data.put("offline", value(user, "offline", "0.00"));
        data.put("online", value(user, "online", "0.00"));
        data.put("stars", value(user, "stars", "0"));
        data.put("isCityManager", user.getBooleanValue("isCityManager"));
        data.put("sellerservicesmoney", value(user, "sellerservicesmoney", "1"));
        return data;
    }

    private static String value(JSONObject user, String key, String fallback) {
        String v = user.getString(key);
        return v != null ? v : fallback;
    }

    private static JSONObject oldAccount(ShopState state, String phone) {
        for (JSONObject old : ShopState.objects(state.list("old_accounts"))) {
            if (phone.equals(old.getString("phone"))) {
                return old;
            }
        }
        return null;
    }

    private static boolean isAccountType(String type) {
        for (String t : ACCOUNT_TYPES) {
            if (t.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
