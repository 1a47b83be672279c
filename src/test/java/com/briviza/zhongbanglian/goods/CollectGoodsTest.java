/*
 * Logs a member in on the test shop server, opens goods 105 and clicks its collect view twice.
 * After each click it checks the view's selected state, the latest toast and the user's
 * collected-goods list in the server state. The list is fetched once, before the clicks, and
 * checked after each one, so the test relies on the server state handing back a list that it
 * changes in place. The second test clicks the same view while logged out and expects the login
 * screen as the next started activity.
 */
package com.briviza.zhongbanglian.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.fragment.GoodsDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The collect button of the goods detail toggles the goods in the user's collection on the
 * server; the detail opened again shows it collected. Logged out, the button opens the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class CollectGoodsTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Looks the view up again on every call through GoodsDetailTest.page, which throws an
     * AssertionError when the activity holds no GoodsDetailFragment.
     */
    private static View collectButton(GoodsDetailActivity activity) {
        return GoodsDetailTest.page(activity, GoodsDetailFragment.class).getView().findViewById(R.id.id_goods_collect_textView);
    }

    @Test
    public void collectTogglesTheGoodsInTheUsersCollection() throws Exception {
        // The login returns an auth value that the server maps to a user id; that id keys the
        // per-user collection in the server state.
        String uid = mShop.server().uidOfAuth(mShop.login("13800000001", "member123"));
        List<String> collected = mShop.server().getState().collectedGoods(uid);
        final GoodsDetailActivity activity = GoodsDetailTest.open(105, "Oolong Gift Box");
        // A fresh member starts with goods 105 uncollected, so the first click has to collect it.
        assertFalse(collectButton(activity).isSelected());

        collectButton(activity).performClick();
        // The collect request completes later, so the looper is run until the view reports
        // selected, and the test fails once the limit of 10000 passes.
        ShopServerRule.idleUntil(() -> collectButton(activity).isSelected(), 10000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("105", collected.get(0));
        // The next read of the goods says it is collected.
        assertTrue(collectButton(GoodsDetailTest.open(105, "Oolong Gift Box")).isSelected());

        // A second click on the first activity reverses the first, so the toast changes and the
        // server list empties again.
        collectButton(activity).performClick();
        ShopServerRule.idleUntil(() -> !collectButton(activity).isSelected(), 10000);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(collected.isEmpty());
    }

    @Test
    public void loggedOutCollectOpensTheLogin() {
        GoodsDetailActivity activity = GoodsDetailTest.open(105, "Oolong Gift Box");
        collectButton(activity).performClick();
        // Nothing is awaited here: the redirect is read right after the click.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
