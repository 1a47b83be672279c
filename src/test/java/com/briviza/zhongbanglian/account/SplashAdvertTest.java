/*
 * Runs SplashActivity twice under Robolectric against the stub shop server, checking that one
 * launch fetches and stores the advert and the next launch shows it. The first launch downloads
 * the advert image into the app's files and caches the advert record in preferences; with nothing
 * cached yet it goes on to the main screen after the plain wait. The second launch shows the
 * cached advert with a skip button counting down from 3 and holds the main screen back until skip
 * is tapped or the countdown ends. A tapped advert with a link opens the web view first, and the
 * main screen follows once that page returns. nextScreen skips started intents that are not the
 * app's own screens.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.SplashActivity;
import com.briviza.zhongbanglian.activity.WebViewActivity;
import com.briviza.zhongbanglian.model.SplashAdData;
import com.briviza.zhongbanglian.preference.AdvertsPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * The first launch fetches the server's advert and its image; the next launch, inside the
 * advert's time window, shows it with the 3-2-1 skip button before the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdvertTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void advertFetchedOnOneLaunchIsShownOnTheNext() throws Exception {
        final SplashActivity first = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // The first launch saves the advert image at this fixed path under the files directory;
        // the second launch reads it from there.
        final File image = new File(first.getFilesDir(), "Download/BaiHuAdvert.jpg");
        final byte[] served = Files.readAllBytes(new File("stubs/server/shopserver/files/advert.png").toPath());
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The download runs off the main thread; a length equal to the served file's marks
                // it complete.
                return image.length() == served.length;
            }
        }, 10000);
        assertTrue(Arrays.equals(served, Files.readAllBytes(image.toPath())));
        SplashAdData cached = AdvertsPreference.readAdvertsData(first);
        // The cached record points at the shop's own files, so the next launch finds a matching
        // image.
        assertEquals(mShop.server().getBaseUrl() + "files/advert.png", cached.getImg_url());
        // No advert was cached before, so this launch goes on after the plain wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), nextScreen(first));

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // After 600 ms the second launch has put up the advert and the skip button reads 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, next.findViewById(R.id.id_splash_adverts_view).getVisibility());
        TextView skip = next.findViewById(R.id.id_splash_adverts_jump_btn);
        assertEquals(next.getString(R.string.string_splash_jump_text, 3), skip.getText().toString());
        // Each further second lowers the count by one.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(next.getString(R.string.string_splash_jump_text, 2), skip.getText().toString());
        // The advert holds the main screen back past the plain 2-s wait; skip opens it at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // At 2600 ms the main screen would already have opened without the advert, but the screen
        // is still waiting.
        assertFalse(next.isFinishing());
        skip.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void tapOnAnAdvertWithALinkOpensItAndThenTheMainScreen() throws Exception {
        // The advert is changed under the state's lock before the first launch, so the server
        // hands out the linked version.
        synchronized (mShop.server().getState()) {
            JSONObject advert = mShop.server().getState().list("adverts").getJSONObject(0);
            advert.put("is_jump", true);
            advert.put("jump_url", mShop.server().getBaseUrl() + "files/banner.png");
        }
        final SplashActivity first = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        final File image = new File(first.getFilesDir(), "Download/BaiHuAdvert.jpg");
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Any bytes in the image file mean the first launch's download has started
                // writing, which the test takes as enough to show it next time.
                return image.length() > 0;
            }
        }, 10000);

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        next.findViewById(R.id.id_splash_adverts_imageView).performClick();
        shadowOf(getMainLooper()).idle();
        Intent web = shadowOf(next).getNextStartedActivity();
        // Skips intents with no component or a different class until the web view's intent; it
        // throws if none was started.
        while (web.getComponent() == null || !WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(next).getNextStartedActivity();
        }
        assertEquals(mShop.server().getBaseUrl() + "files/banner.png", web.getStringExtra("uri"));
        // The countdown stops while the page is open; coming back opens the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(next.isFinishing());
        // Returning from the page, even with no data, lets the splash go on to the main screen.
        shadowOf(next).receiveResult(web, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(next));
    }

    /** The next screen the activity started, past the storage permission request. */
    private static String nextScreen(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents with no component or another package, such as the storage permission request,
        // are passed over; if no app screen was started this throws.
        while (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(activity.getPackageName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }
}
