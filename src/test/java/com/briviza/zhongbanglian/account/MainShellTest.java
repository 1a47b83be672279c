/*
 * Opens MainActivity with a signed-in member and a version record changed in the server's
 * catalogue. The test then checks the update dialog, the download request handed to
 * DownloadManager, and the start event recorded on the server. open() blocks until the server
 * holds at least one event, so the start request has reached it before the test continues. Reads
 * and edits of the server state synchronize on the ShopState object, the lock ShopServerRule
 * itself takes.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the main screen does on start besides its tabs: it logs the start event with the shop
 * and offers a newer app version the shop announces.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private MainActivity open() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Server threads write the event list, so it is read under the state's lock.
                synchronized (mShop.server().getState()) {
                    return !mShop.server().getState().events().isEmpty();
                }
            }
        }, 10000);
        return main;
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedOnConfirm() throws Exception {
        // Signing in first makes the start event carry uid 1001.
        mShop.login("13800000001", "member123");
        // Changed before open(), so the app's version check sees version_code 2.
        synchronized (mShop.server().getState()) {
            JSONObject version = mShop.server().getState().catalogue("version");
            version.put("version_code", 2);
            version.put("version_name", "1.1");
            version.put("content", "Faster search");
            version.put("download_url", "app-1.1.apk");
        }
        MainActivity main = open();
        // The update dialog depends on its own server answer, separate from the start event that
        // open() waited for.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        }, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is built from version_name, and the body from content.
        assertNotNull(ShopServerRule.findText(dialog.getWindow().getDecorView(), "发现新版本 1.1"));
        assertNotNull(ShopServerRule.findText(dialog.getWindow().getDecorView(), "Faster search"));
        // Confirming must close the dialog and hand exactly one request to DownloadManager.
        dialog.findViewById(R.id.id_dialog_confirm_sure_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The relative download_url is resolved against the server: base URL + "files/" +
        // "app-1.1.apk".
        assertEquals(mShop.server().getBaseUrl() + "files/app-1.1.apk",
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // The start was logged for the signed-in user.
        List<JSONObject> events = mShop.server().getState().events();
        // The first event is this start: source MainActivity, type android, and the uid of the
        // login above.
        assertEquals("MainActivity", events.get(0).getString("source"));
        assertEquals("android", events.get(0).getString("type"));
        assertEquals("1001", events.get(0).getString("uid"));
    }
}
