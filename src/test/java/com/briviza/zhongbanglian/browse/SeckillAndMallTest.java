/*
 * Checks the flash-sale pages and the integral mall tab of MainActivity against the seckill and
 * goods data of ShopServerRule's server. Tests rewrite the start and end of the first seckill slot
 * in the server state before any activity loads, so whether the slot counts as running or ended
 * does not depend on the clock. slotPage idles until a HomepageSeckillFragment whose "_type"
 * argument names the slot shows the given goods. The buying test follows one item from the slot
 * page through GoodsDetailActivity and AddOrderActivity to PayOrderActivity. It then reads the
 * order and the slot's counts back from the server state and cancels the order through the
 * server's order/cancel.json.
 */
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
import com.briviza.zhongbanglian.activity.AddOrderActivity;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.fragment.HomepageSeckillFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/**
 * The flash-sale block of the nation home pages through the server's slots; an item on sale
 * opens its goods, bought now at the slot's price and counted by the slot, a sold-out one
 * does not. The integral mall tab shows the server's points
 * goods, a tap opens the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillAndMallTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** The view of the flash-sale page of this slot, once it shows the goods. */
    private static View slotPage(final MainActivity main, final String slot, final String goods) {
        // Holds the view of the matching fragment, because the anonymous Condition can only write
        // through a final reference.
        final View[] found = new View[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Every slot's page uses the same fragment class, so the "_type" argument picks
                // the slot. A page only counts once its goods have loaded.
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
    public void flashSaleSlotsOpenGoodsOnSaleOnly() throws Exception {
        // The 08:00 slot runs all day, so it is the current one whatever the clock says.
        JSONObject morning = mShop.server().getState().list("seckill").getJSONObject(0);
        morning.put("start", "00:00:00");
        morning.put("end", "23:59:59");
        // The returned auth is kept for the direct cancel call at the end of the test.
        String auth = mShop.login("13800000001", "member123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 3 of 10 left: the server's counts; the struck-out price is the goods' normal one.
        View running = slotPage(main, "08:00", "Spring Green Tea 250g");
        // Each slot's tab shows its own hours.
        for (JSONObject slot : ShopState.objects(mShop.server().getState().list("seckill"))) {
            // The tab label is the start and end cut to HH:MM. For example, the widened slot's
            // 00:00:00 and 23:59:59 give "00:00-23:59".
            String hours = slot.getString("start").substring(0, 5) + "-" + slot.getString("end").substring(0, 5);
            assertNotNull(hours, ShopServerRule.findText(main.findViewById(R.id.id_viewpager), hours));
        }
        assertNotNull(ShopServerRule.findText(running, "仅剩3件"));
        assertNotNull(ShopServerRule.findText(running, "已抢7件"));
        assertNotNull(ShopServerRule.findText(running, "58.00"));
        // The id_item_view row's id_seckill_activity_over view stays GONE for an item that is in a
        // running slot and still in stock.
        assertEquals(View.GONE, NationHomeTest.item(ShopServerRule.findText(running, "Spring Green Tea 250g"))
                .findViewById(R.id.id_seckill_activity_over).getVisibility());
        NationHomeTest.item(ShopServerRule.findText(running, "Spring Green Tea 250g")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id in "_id".
        assertEquals(101, detail.getIntExtra("_id", 0));

        // Bought now, one piece costs the slot's 39.00, and the slot counts it.
        final GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        // Waits until the detail shows the title, so the buy tap acts on loaded goods.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(goods.getWindow().getDecorView(), "Spring Green Tea 250g") != null;
            }
        }, 10000);
        goods.findViewById(R.id.id_now_buy_textView).performClick();
        // waitForStart returns the intent the detail page started, and the form is built from it
        // so it gets the extras the detail page sent.
        final AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class,
                ShopServerRule.waitForStart(goods, AddOrderActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The form's total is one piece at the slot price of 39.0, not the normal 58.00 shown on
        // the slot page.
        assertNotNull(ShopServerRule.findText(form.getWindow().getDecorView(), "合计：￥39.0"));
        form.findViewById(R.id.id_waitPay_textView).performClick();
        ShopServerRule.waitForStart(form, PayOrderActivity.class);
        // Read straight from the server state, where total_fee is kept with two decimals.
        JSONObject order = mShop.server().getState().orders().get(0);
        assertEquals("39.00", ShopState.money(order, "total_fee").toPlainString());
        // A freshly built MainActivity loads the slot again, so its counts reflect the order: one
        // fewer left and one more taken.
        View after = slotPage(Robolectric.buildActivity(MainActivity.class).setup().get(), "08:00",
                "Spring Green Tea 250g");
        assertNotNull(ShopServerRule.findText(after, "仅剩2件"));
        assertNotNull(ShopServerRule.findText(after, "已抢8件"));
        // Cancelled, the order gives its piece back to the slot.
        ShopServerRule.call(mShop.server(), "POST", "order/cancel.json?auth=" + auth + "&order_sn="
                + order.getString("order_sn"), "application/x-www-form-urlencoded", "");
        // The same morning object edited at the start is read again, so this check sees the
        // server's in-place update of the slot's first goods.
        assertEquals("3", morning.getJSONArray("goods").getJSONObject(0).getString("has_num"));

        // The 18:00 slot's cup set is sold out (none left of 3): a tap opens nothing.
        shadowOf(getMainLooper()).idle();
        ((View) ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "18:00").getParent()).performClick();
        View soldOut = slotPage(main, "18:00", "Tea Cup Set");
        assertNotNull(ShopServerRule.findText(soldOut, "已抢3件"));
        NationHomeTest.item(ShopServerRule.findText(soldOut, "Tea Cup Set")).performClick();
        // No started activity means the tap on the sold-out item was ignored.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEndedSlotOpensNothing() {
        JSONObject morning = mShop.server().getState().list("seckill").getJSONObject(0);
        morning.put("start", "00:00:00");
        // Slot 0 now ends one second after midnight, so at almost any time the test runs it has
        // already ended.
        morning.put("end", "00:00:01");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Waits only for the tab label; the slot's page is then opened by tapping the
                // label's parent.
                return ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "08:00") != null;
            }
        }, 10000);
        ((View) ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "08:00").getParent()).performClick();
        View ended = slotPage(main, "08:00", "Spring Green Tea 250g");
        // The ended page shows the over message from the app's own string resources.
        assertNotNull(ShopServerRule.findText(ended, main.getString(R.string.string_homepage_seckill_over2_bg_text)));
        NationHomeTest.item(ShopServerRule.findText(ended, "Spring Green Tea 250g")).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void integralMallTabShowsPointsGoods() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The integral mall page lives in the same view pager as the other tabs.
        main.findViewById(R.id.id_tab_integral_mall_btn).performClick();
        final View pages = main.findViewById(R.id.id_viewpager);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Both the heading and a goods title must be shown before the page counts as
                // loaded.
                return ShopServerRule.findText(pages, "Spend your points") != null
                        && ShopServerRule.findText(pages, "Honey Jar") != null;
            }
        }, 10000);
        assertNotNull(ShopServerRule.findText(pages, "Tea Cup Set"));
        // Runs pending main-looper work so the row's click listener is in place before the tap.
        shadowOf(getMainLooper()).idle();
        NationHomeTest.item(ShopServerRule.findText(pages, "Honey Jar")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getIntExtra("_id", 0));
    }
}
