/*
 * Checks the collections screen after collecting through the same server calls the goods and shop
 * pages make. For MEMBER, goods 101 and then 102 are collected, and shop 21; the newest goods row,
 * 102, is found by its title, walked up to its row view and tapped, which must start
 * GoodsDetailActivity with _id 102. The shop button then switches the list to the collected shop
 * and its goods. LEGACY has collected nothing, so both lists show their empty messages.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CollectListActivity;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods and shops the user collected (on the goods and shop pages) in the Mine menu's
 * collections, newest first; a goods opens its detail; empty messages without collections.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectListTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void listsTheCollectedGoodsAndShops() throws Exception {
        String auth = Member.login(mShop, Member.MEMBER);
        // What the collect buttons of the goods and shop pages send.
        Member.call(mShop.server(), "GET", "goods/collect.json?id=101&auth=" + auth, null);
        Member.call(mShop.server(), "GET", "goods/collect.json?id=102&auth=" + auth, null);
        // Shop collecting is a POST with the id in the body, while goods collecting is a GET with
        // the id in the query.
        Member.call(mShop.server(), "POST", "shop/collect.json?auth=" + auth, "id=21");

        CollectListActivity activity = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        View root = Member.decor(activity);
        Member.waitForText(root, "Jasmine Tea 100g");
        View newest = ShopServerRule.findText(root, "Jasmine Tea 100g");
        // findText returns the title view; the loop climbs parents until it reaches the row view
        // that takes the click, so the title must sit inside such a row or the cast of a non-View
        // parent fails.
        while (newest.getId() != R.id.id_item_view) {
            newest = (View) newest.getParent();
        }
        Member.click(newest);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 for a missing _id cannot equal 102, so the check cannot pass by
        // accident.
        assertEquals(102, detail.getIntExtra("_id", 0));

        Member.click(activity.findViewById(R.id.id_collect_store_button));
        Member.waitForText(root, "Noodle House");
        Member.waitForText(root, "Beef Noodles");
    }

    @Test
    public void showsTheEmptyMessages() throws Exception {
        Member.login(mShop, Member.LEGACY);
        CollectListActivity activity = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        Member.waitForText(Member.decor(activity), "没有收藏的商品");
        Member.click(activity.findViewById(R.id.id_collect_store_button));
        Member.waitForText(Member.decor(activity), "没有收藏的店铺");
    }
}
