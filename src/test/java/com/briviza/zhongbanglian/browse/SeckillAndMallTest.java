package com.briviza.zhongbanglian.browse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.fragment.HomepageSeckillFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B6: the flash-sale block of the nation home pages through the server's slots; an item on sale
 * opens its goods, a sold-out one does not. B7: the integral mall tab shows the server's points
 * goods, a tap opens the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillAndMallTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** The view of the flash-sale page of this slot, once it shows the goods. */
    private static View slotPage(final MainActivity main, final String slot, final String goods) {
        final View[] found = new View[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof HomepageSeckillFragment && fragment.getView() != null
                            && slot.equals(fragment.getArguments().getString("_type"))
                            && ShopServerRule.findText(fragment.getView(), goods) != null) {
                        found[0] = fragment.getView();
                    }
                }
                return found[0] != null;
            }
        }, 10000);
        return found[0];
    }

    @Test
    public void flashSaleSlotsOpenGoodsOnSaleOnly() {
        // The 08:00 slot runs all day, so it is the current one whatever the clock says.
        JSONObject morning = mShop.server().getState().list("seckill").getJSONObject(0);
        morning.put("start", "00:00:00");
        morning.put("end", "23:59:59");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 3 of 10 left: the server's counts.
        View running = slotPage(main, "08:00", "Spring Green Tea 250g");
        // Each slot's tab shows its own hours.
        for (String hours : new String[]{"00:00-23:59", "12:00-14:00", "18:00-20:00", "21:00-23:00"}) {
            assertNotNull(hours, ShopServerRule.findText(main.findViewById(R.id.id_viewpager), hours));
        }
        assertNotNull(ShopServerRule.findText(running, "仅剩3件"));
        assertNotNull(ShopServerRule.findText(running, "已抢7件"));
        NationHomeTest.item(ShopServerRule.findText(running, "Spring Green Tea 250g")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("_id", 0));

        // The 18:00 slot's cup set is sold out (none left of 3): a tap opens nothing.
        shadowOf(getMainLooper()).idle();
        ((View) ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "18:00").getParent()).performClick();
        View soldOut = slotPage(main, "18:00", "Tea Cup Set");
        assertNotNull(ShopServerRule.findText(soldOut, "已抢3件"));
        NationHomeTest.item(ShopServerRule.findText(soldOut, "Tea Cup Set")).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEndedSlotOpensNothing() {
        JSONObject morning = mShop.server().getState().list("seckill").getJSONObject(0);
        morning.put("start", "00:00:00");
        morning.put("end", "00:00:01");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "08:00") != null;
            }
        }, 10000);
        ((View) ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "08:00").getParent()).performClick();
        View ended = slotPage(main, "08:00", "Spring Green Tea 250g");
        assertNotNull(ShopServerRule.findText(ended, main.getString(R.string.string_homepage_seckill_over2_bg_text)));
        NationHomeTest.item(ShopServerRule.findText(ended, "Spring Green Tea 250g")).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void integralMallTabShowsPointsGoods() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_integral_mall_btn).performClick();
        final View pages = main.findViewById(R.id.id_viewpager);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(pages, "Spend your points") != null
                        && ShopServerRule.findText(pages, "Honey Jar") != null;
            }
        }, 10000);
        assertNotNull(ShopServerRule.findText(pages, "Tea Cup Set"));
        shadowOf(getMainLooper()).idle();
        NationHomeTest.item(ShopServerRule.findText(pages, "Honey Jar")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getIntExtra("_id", 0));
    }
}
