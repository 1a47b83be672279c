package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the shop's HTTP API, security area: the signed-in user's phone verification
 * (common/checkSecurityVerify.json → a one-time token), the security overview, the changes that
 * spend that token (login and pay password, QQ, phone, e-mail), the message reminder time and the
 * pay password check that orders and withdrawals use.
 */
public class SecurityApi implements Area {

    /** How long a security token is said to stay valid (end_time of the check). */
    private static final long TOKEN_MINUTES = 10;

    @Override
    public void register(ShopServer server) {
        server.on("POST", "common/checkSecurityVerify.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return checkSecurityVerify(request, state);
            }
        });
        server.on("GET", "user/securityInfo.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                return Reply.ok(securityInfo(state, user));
            }
        });
        server.on("POST", "user/changeLoginPassword.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                String password = request.param("new_password");
                if (password == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入新密码");
                }
                // The old password is checked before the token is spent, so a typing slip does not
                // cost the verification.
                if (!state.checkPassword(user, request.param("old_password"))) {
                    return Reply.fail(Reply.WRONG_PASSWORD, "原密码错误");
                }
                if (!state.takeToken(request.param("token"), user.getString("phone"))) {
                    return badToken();
                }
                state.setPassword(user, password);
                return Reply.ok();
            }
        });
        server.on("POST", "user/editPayPassword.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                String password = request.param("password");
                if (password == null) {
                    return Reply.fail(Reply.BAD_REQUEST, "请输入支付密码");
                }
                if (!state.takeToken(request.param("token"), user.getString("phone"))) {
                    return badToken();
                }
                state.setPayPassword(user, password);
                return Reply.ok();
            }
        });
        server.on("GET", "user/bindQQ.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return changeField(request, state, "qq", "\\d{5,12}", "请输入正确的QQ号");
            }
        });
        server.on("GET", "user/bindEmail.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                return changeField(request, state, "email", "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", "请输入正确的邮箱");
            }
        });
        server.on("GET", "user/changePhone.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject user = state.userByAuth(request.param("auth"));
                JSONObject owner = state.userByPhone(request.param("phone"));
                if (user != null && owner != null && owner != user) {
                    return Reply.fail(Reply.ALREADY_REGISTERED, "该手机号已被其他账号使用");
                }
                return changeField(request, state, "phone", "1\\d{10}", "请输入正确的手机号");
            }
        });
        server.on("POST", "user/setMessageConf.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                String sound = request.param("isSound");
                String time = request.param("pushTime", "");
                if (!"0".equals(sound) && !"1".equals(sound)) {
                    return Reply.fail(Reply.BAD_REQUEST, "参数错误");
                }
                // Sound on needs an hour of the day; off clears it.
                if ("1".equals(sound) && (!time.matches("\\d{1,2}") || Integer.parseInt(time) > 23)) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择0点到23点之间的时间");
                }
                user.put("is_sound", "1".equals(sound));
                user.put("push_time", "1".equals(sound) ? time : "");
                return Reply.ok();
            }
        });
        server.on("POST", "order/checkPayPassword.json", new UserEndpoint(UserEndpoint.EXPIRED) {
            @Override
            public Reply handle(Request request, ShopState state, JSONObject user) {
                if (user.getString("pay_password") == null) {
                    return Reply.fail(Reply.NO_ACCOUNT, "请先在安全中心设置支付密码");
                }
                if (!state.checkPayPassword(user, request.param("password"))) {
                    return Reply.fail(Reply.WRONG_PASSWORD, "支付密码错误");
                }
                // A one-time token for the phone, spent by the order or withdrawal it is sent with.
                return Reply.ok(state.newToken(user.getString("phone"), "pay"));
            }
        });
    }

    /** The SMS code of the signed-in user's own phone → a one-time token for one change. */
    private static Reply checkSecurityVerify(Request request, ShopState state) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return MemberApi.notLoggedIn();
        }
        String phone = request.param("phone");
        String verify = request.param("verify");
        String type = request.param("type", "");
        if (phone == null || !phone.equals(user.getString("phone"))) {
            return Reply.fail(Reply.BAD_REQUEST, "只能验证本账号的手机号");
        }
        String code = state.smsCode(phone, type);
        if (code == null) {
            return Reply.fail(Reply.NO_ACCOUNT, "验证码已失效，请重新获取");
        }
        if (verify == null || !code.equals(verify.trim())) {
            return Reply.fail(Reply.WRONG_PASSWORD, "验证码错误");
        }
        state.useSmsCode(phone, type);
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + TOKEN_MINUTES * 60 * 1000));
        return Reply.ok().with("token", state.newToken(phone, type)).with("end_time", end);
    }

    /** Sets one field of the user record to the request's value of it, spending the token. */
    private static Reply changeField(Request request, ShopState state, String key, String pattern, String error) {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return MemberApi.notLoggedIn();
        }
        String value = request.param(key);
        if (value == null || !value.trim().matches(pattern)) {
            return Reply.fail(Reply.BAD_REQUEST, error);
        }
        if (!state.takeToken(request.param("token"), user.getString("phone"))) {
            return badToken();
        }
        user.put(key, value.trim());
        return Reply.ok();
    }

    /** The flags and names the security centre shows. */
    static JSONObject securityInfo(ShopState state, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("bank", user.get("bank") != null);
        data.put("login_password", user.getString("password") != null);
        data.put("pay_password", user.getString("pay_password") != null);
        data.put("qq", value(user, "qq"));
        data.put("phone", value(user, "phone"));
        data.put("email", value(user, "email"));
        data.put("is_sound", user.getBooleanValue("is_sound"));
        JSONObject province = region(state, user.getString("province_id"));
        JSONObject city = region(state, user.getString("city_id"));
        JSONObject district = region(state, user.getString("district_id"));
        data.put("province_name", province != null ? province.getString("region_name") : "");
        data.put("city_name", city != null ? city.getString("region_name") : "");
        data.put("district_name", district != null ? district.getString("region_name") : "");
        data.put("is_area", province != null);
        return data;
    }

    /** A region of the seed's three-level tree by id, or null. */
    static JSONObject region(ShopState state, String id) {
        if (id == null) {
            return null;
        }
        return findRegion(ShopState.objects(state.list("regions")), id);
    }

    private static JSONObject findRegion(List<JSONObject> regions, String id) {
        for (JSONObject region : regions) {
            if (id.equals(region.getString("region_id"))) {
                return region;
            }
            JSONObject found = findRegion(ShopState.objects(region.getJSONArray("list")), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String value(JSONObject user, String key) {
        String v = user.getString(key);
        return v != null ? v : "";
    }

    private static Reply badToken() {
        return Reply.fail(Reply.BAD_TOKEN, "验证已过期，请重新验证手机");
    }
}
