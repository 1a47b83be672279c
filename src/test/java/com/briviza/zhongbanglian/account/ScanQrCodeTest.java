/*
 * Checks how ScanQrCodeActivity routes a scanned text, by building the scanner, answering the
 * CaptureActivity it starts with the text, and reading the screen it starts next or the toast it
 * shows. Tests that need a signed-in user log in through the rule; the scan-login test also plays
 * the web site, asking the stub server for a login token and checking afterwards that the token
 * was tied to user 1001. A second scan of the same code must be refused by the server. Signed-out
 * scan-logins go to the login screen, and shop, pay-code and web texts each go to their own screen
 * with the part of the text that screen needs.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CheckPayCodeActivity;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.ScanQrCodeActivity;
import com.briviza.zhongbanglian.activity.StoreListActivity;
import com.briviza.zhongbanglian.activity.WebViewActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import me.pelsatix.android.qrcode.activity.CaptureActivity;

/**
 * The Main screen's scan button opens ScanQrCodeActivity, which hands the scanned text of the
 * camera screen (CaptureActivity) to the screen or request it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** The Main tab bar's scan button, and the intent it starts. */
    private static Intent scanFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.id_tab_qcode_btn).performClick();
        // Returns the scanner intent unstarted; scan then builds the scanner from it, as the
        // system would.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ScanQrCodeActivity scan(String text) {
        return scan(new Intent(), text);
    }

    /** Opens the scanner with the launcher's intent and answers the camera screen with the text. */
    private static ScanQrCodeActivity scan(Intent launcher, String text) {
        // Setting up the scanner starts the camera screen at once, so the first started intent
        // must be CaptureActivity.
        ScanQrCodeActivity activity = Robolectric.buildActivity(ScanQrCodeActivity.class, launcher).setup().get();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // Hands back the text under the "result" extra, as the camera screen would on a successful
        // scan.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", text));
        // Lets the scanner act on the text before the caller looks for the screen or toast it
        // produced.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String next(Activity activity) {
        // Takes the next started intent off the queue; if none was started this throws rather than
        // returning null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scanLoginConfirmsTheWebSitesToken() throws Exception {
        mShop.login("13800000001", "member123");
        // The web site asks the shop for a login token and shows it as "scan:token=...".
        String base = mShop.server().getBaseUrl();
        // Acting as the web site, the test asks the shop for a token; the reply's data holds both
        // the token and the qrcode text to be scanned.
        JSONObject web = JSON.parseObject(read(base + "user/webLoginToken.json")).getJSONObject("data");
        // Scans with the intent the Main tab bar produced, so the same path as a real tap is
        // covered.
        scan(scanFromMain(), web.getString("qrcode"));
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "登录成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
        // The web site's status check for the token now names uid 1001, the user the app was
        // signed in as.
        JSONObject status = JSON.parseObject(read(base + "user/webLoginStatus.json?token=" + web.getString("token")));
        assertEquals("1001", status.getJSONObject("data").getString("uid"));

        // A code already used signs nobody in again.
        scan(web.getString("qrcode"));
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "二维码已使用，请刷新网页".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    @Test
    public void scanLoginNeedsTheAppSignedIn() {
        ApplicationModule.getInstance().logoutUserTask();
        // Signed out, a scan-login text sends the user to the login screen before any request.
        assertEquals(LoginActivity.class.getName(), next(scan("scan:token=abc")));
    }

    @Test
    public void shopPayCodeWebAndUnknownCodesGoWhereTheyName() throws Exception {
        mShop.login("13800000001", "member123");
        // "shop:id=11" opens the store list with the id parsed to the int 11 under "_id".
        ScanQrCodeActivity shop = scan("shop:id=11");
        Intent store = shadowOf(shop).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(11, store.getIntExtra("_id", 0));

        // A plain number is taken as a pay code and passed on unchanged as the string "_data".
        Intent payCode = shadowOf(scan("21")).getNextStartedActivity();
        assertEquals(CheckPayCodeActivity.class.getName(), payCode.getComponent().getClassName());
        assertEquals("21", payCode.getStringExtra("_data"));

        // A web link opens the web view; the "uri" extra holds only the query part, code=7788, as
        // asserted.
        Intent web = shadowOf(scan("http://example.org/invite?code=7788")).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("code=7788", web.getStringExtra("uri"));

        // An unknown prefix starts nothing and shows the pay-code error hint.
        scan("pay:unknown=1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_scan_pay_code_error_hint_text),
                ShadowToast.getTextOfLatestToast());
    }

    private static String read(String url) throws Exception {
        // The \A delimiter makes next return the whole body as one token; an empty body makes next
        // throw NoSuchElementException.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
