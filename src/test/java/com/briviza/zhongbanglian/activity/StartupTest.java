package com.briviza.zhongbanglian.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start: the launcher, SplashActivity, opens MainActivity after its wait; the nation
 * home shows what the stand-in server serves, and the tab buttons switch the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void splashOpensMainWhoseTabsShowTheServersPages() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The nation and local homes show the categories of the server's data file.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(main.getWindow().getDecorView(), "Cups") != null
                        && ShopServerRule.findText(main.getWindow().getDecorView(), "Food") != null;
            }
        }, 10000);

        ViewPager pager = main.findViewById(R.id.id_viewpager);
        int[] tabs = {R.id.id_tab_local_btn, R.id.id_tab_integral_mall_btn, R.id.id_tab_mine_btn};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // ButterKnife takes clicks again once the main looper has run.
            shadowOf(getMainLooper()).idle();
            assertEquals(i + 1, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }
}
