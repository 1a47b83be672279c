package com.briviza.zhongbanglian;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.UserData;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import shopserver.ShopServer;

/**
 * Test helper shared by every test that talks to the shop: runs the stand-in server
 * (stubs/server) on a free port of 127.0.0.1 and points the app at it through the system property
 * shop.base.url. ApplicationModule builds its Retrofit service once, with the base URL of its
 * first use, so one server serves the whole test run (stopped when the JVM exits); before each
 * test its state goes back to the seed file.
 */
public class ShopServerRule extends ExternalResource {

    public interface Condition {
        boolean holds();
    }

    private static ShopServer sServer;

    @Override
    protected void before() throws Throwable {
        synchronized (ShopServerRule.class) {
            if (sServer == null) {
                final ShopServer server = ShopServer.start(0);
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    @Override
                    public void run() {
                        server.stop();
                    }
                });
                sServer = server;
            } else {
                sServer.reset();
            }
        }
        // While a flash-sale slot runs, its goods sell at the slot's price: so that the seed's
        // prices hold at any hour, each slot ends as it starts unless a test sets its hours.
        synchronized (sServer.getState()) {
            for (Object slot : sServer.getState().list("seckill")) {
                ((JSONObject) slot).put("start", ((JSONObject) slot).getString("end"));
            }
        }
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, sServer.getBaseUrl());
        // ButterKnife's click debounce is a static flag that a runnable on the main looper sets
        // back; a test that ends right after a click leaves it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The first TextView under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits (at most 3 s) until the server has answered everything the test's screens asked, so
     * that these answers reach the app before the next test starts rather than during it (a late
     * user-info answer would store this test's user over the next test's login).
     */
    @Override
    protected void after() {
        long deadline = System.currentTimeMillis() + 3000;
        while (!sServer.isQuiet(150) && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public ShopServer server() {
        return sServer;
    }

    /**
     * Logs in on the server (user/login.json) and stores the user it issues in ApplicationModule,
     * as the login screen does. Returns the auth token.
     */
    public String login(String phone, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(sServer.getBaseUrl() + "user/login.json").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(("phone=" + phone + "&password=" + password).getBytes("UTF-8"));
        Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        JSONObject reply = JSON.parseObject(scanner.next());
        UserData user = reply.getJSONObject("data").toJavaObject(UserData.class);
        ApplicationModule.getInstance().storeUserDataTask(user);
        return user.getAuth();
    }

    /** Runs the main looper (at most 10 s) until the activity starts the screen; its intent. */
    public static Intent waitForStart(final Activity activity, final Class<?> screen) {
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && screen.getName().equals(next.getComponent().getClassName());
            }
        }, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper (at most 10 s) until the screen has finished itself. */
    public static void waitForFinish(final Activity activity) {
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        }, 10000);
    }

    /** Runs the main looper (at most 10 s) until the latest toast shows the text. */
    public static void waitForToast(final String text) {
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    /**
     * A plain call of the server (verb, path with its query, and a body of the given type when body
     * is not null), as the app or another screen would send it; the reply's JSON.
     */
    public static JSONObject call(ShopServer server, String verb, String pathAndQuery, String type, String body)
            throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + pathAndQuery).openConnection();
        connection.setRequestMethod(verb);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return JSON.parseObject(scanner.next());
    }

    /**
     * Runs what the network threads have posted to the main looper, again and again, until the
     * condition holds; fails after timeoutMs.
     */
    public static void idleUntil(Condition condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
