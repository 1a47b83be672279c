/*
 * Robolectric test that starts MainActivity, switches to the Mine tab, and clicks a table of rows
 * and header amounts in turn. For each entry it scrolls the list of the fragment at index 3 until
 * the view exists and is shown, then clicks the view and compares the started intent's component
 * and "_type" extra. ElectTokenActivity is reached twice, and only that extra tells the two routes
 * apart.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddInviterActivity;
import com.briviza.zhongbanglian.activity.CollectListActivity;
import com.briviza.zhongbanglian.activity.ElectTokenActivity;
import com.briviza.zhongbanglian.activity.HistoryViewActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.MemberIntegralActivity;
import com.briviza.zhongbanglian.activity.RecommendFriendActivity;
import com.briviza.zhongbanglian.activity.SineInActivity;
import com.briviza.zhongbanglian.activity.TaobaoOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The routes of these jobs from the app's start: the Mine tab's rows and its header's bonus,
 * coupon and points amounts open their screens with the extras the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRoutesTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void mineRowsAndHeaderOpenTheMemberScreens() throws Exception {
        Member.login(mShop, Member.MEMBER);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Member.click(main.findViewById(R.id.id_tab_mine_btn));
        // Each row holds the view id, the expected screen and the expected "_type" extra, which is
        // null where the screen receives none.
        Object[][] routes = {
                {R.id.id_electronic_token_textView, ElectTokenActivity.class, "ECONT_TYPE"},
                {R.id.id_award_coupons_textView, ElectTokenActivity.class, "COUPONS_TYPE"},
                {R.id.id_award_point_textView, MemberIntegralActivity.class, null},
                {R.id.id_item_taobao_order, TaobaoOrderListActivity.class, null},
                {R.id.id_item_collect, CollectListActivity.class, null},
                {R.id.id_item_history_view, HistoryViewActivity.class, null},
                {R.id.id_item_sine_in, SineInActivity.class, null},
                {R.id.id_item_recommend_friend, RecommendFriendActivity.class, null},
                {R.id.id_add_inviter_textView, AddInviterActivity.class, null}};
        for (final Object[] route : routes) {
            ShopServerRule.idleUntil(new ShopServerRule.Condition() {
                @Override
                public boolean holds() {
                    // Rows further down a RecyclerView are not created until they are scrolled
                    // into view, so the lookup may return null or a view that is not shown.
                    View row = main.findViewById((Integer) route[0]);
                    if (row == null || !row.isShown()) {
                        RecyclerView list = main.getSupportFragmentManager().getFragments().get(3).getView()
                                .findViewById(R.id.id_recyclerView);
                        // The condition scrolls 100 pixels on each poll and reports not ready, so
                        // the next poll looks again after the looper has run.
                        list.scrollBy(0, 100);
                        return false;
                    }
                    return true;
                }
            }, 10000);
            // The view is looked up again here rather than reused from the condition.
            Member.click(main.findViewById((Integer) route[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            // getStringExtra returns null when the extra is absent, which matches the null entries
            // in the table.
            assertEquals(route[2], next.getStringExtra("_type"));
        }
    }
}
