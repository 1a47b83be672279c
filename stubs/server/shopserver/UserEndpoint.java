package shopserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API: an endpoint for the signed-in user (param auth). It answers
 * "not logged in" itself and hands the rest the user.
 */
abstract class UserEndpoint implements Endpoint {

    /** The message of the areas that say the session has run out. */
    static final String EXPIRED = "登录已失效，请重新登录";

    private final String mNotLoggedIn;

    UserEndpoint() {
        this("请先登录");
    }

    UserEndpoint(String notLoggedIn) {
        mNotLoggedIn = notLoggedIn;
    }

    @Override
    public Reply handle(Request request, ShopState state) throws Exception {
        JSONObject user = state.userByAuth(request.param("auth"));
        if (user == null) {
            return Reply.fail(Reply.NOT_LOGGED_IN, mNotLoggedIn);
        }
        return handle(request, state, user);
    }

    public abstract Reply handle(Request request, ShopState state, JSONObject user) throws Exception;
}
