package com.briviza.zhongbanglian.member;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/**
 * What the member, money and points tests share: the seed's users, a plain call of the server
 * (for what another screen of the app would have done first), waiting for a text or a toast, and
 * a click with ButterKnife's debounce reset.
 */
final class Member {

    /** Seed users: 1001 member (bank card, ledgers, pay password 123456), 1002 seller, 1004 new seller,
     * 1005 member whose inviter the back office holds, with two red packets, a city manager. */
    static final String MEMBER = "13800000001";
    static final String SELLER = "13900000002";
    static final String NEW_SELLER = "13900000005";
    static final String LEGACY = "13500000006";

    static final String[] PASSWORDS = {MEMBER, "member123", SELLER, "seller123", NEW_SELLER, "seller456",
            LEGACY, "member789"};

    private Member() {
    }

    static String login(ShopServerRule shop, String phone) throws Exception {
        for (int i = 0; i < PASSWORDS.length; i += 2) {
            if (PASSWORDS[i].equals(phone)) {
                return shop.login(phone, PASSWORDS[i + 1]);
            }
        }
        throw new IllegalArgumentException(phone);
    }

    /** GET or POST (form) of a path with its query, as the app would send it; the JSON answer. */
    static JSONObject call(ShopServer server, String verb, String pathAndQuery, String form) throws Exception {
        return ShopServerRule.call(server, verb, pathAndQuery, "application/x-www-form-urlencoded", form);
    }

    /** The user record on the server, read under the state's lock. */
    static JSONObject user(ShopServer server, String phone) {
        synchronized (server.getState()) {
            return (JSONObject) server.getState().userByPhone(phone).clone();
        }
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void waitForText(final View root, final String text) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(root, text) != null;
            }
        }, 10000);
    }

    static void waitForToast(final String text) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    /**
     * Runs the main looper until the server has had no request for half a second, so that every
     * answer a screen has in flight has been delivered.
     */
    static void settle(final ShopServer server) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return server.isQuiet(500);
            }
        }, 20000);
        shadowOf(getMainLooper()).idle();
    }

    static void click(View view) {
        shadowOf(getMainLooper()).idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
