/*
 * Drives the member's order list screen under Robolectric against the server started by
 * ShopServerRule, with orders seeded through Orders before a screen is opened. Each test opens
 * OrderListActivity on a tab key sent as the "_data" extra. It then finds the RecyclerView of the
 * fragment whose arguments carry that key and polls the main looper until the adapter reaches an
 * exact row count or the empty view shows. setUp logs the seed member in before each test, and
 * every test opens its screen after that.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ExpressActivity;
import com.briviza.zhongbanglian.activity.OrderListActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * My orders by status (OrderListActivity with an OrderFragment per tab): the rows and buttons
 * the server computes, confirming receipt, paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderListTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    /**
     * setup() runs the activity through create, start, resume and visible. The "_data" extra names
     * the tab to open on.
     */
    private OrderListActivity open(String tab) {
        Intent intent = new Intent().putExtra("_data", tab);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** The list of the tab's fragment. */
    private static RecyclerView list(OrderListActivity activity, String tab) {
        // Matches each fragment's "_data" argument and skips fragments that have no view yet. When
        // no tab matches it throws an AssertionError rather than returning null, so callers need
        // no null check.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.equals(fragment.getArguments().getString("_data")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.id_recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The fragment's empty view ("no orders") is shown in place of the list. */
    private static void waitForEmptyView(final RecyclerView list) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The empty view is looked up from the list's grandparent view. A missing view
                // counts the same as one that is not yet shown.
                View empty = ((View) list.getParent().getParent()).findViewById(R.id.empty_message_view);
                return empty != null && empty.getVisibility() == View.VISIBLE;
            }
        }, 10000);
    }

    private static void waitForRows(final RecyclerView list, final int rows) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The count must be exact, not a minimum. Waiting for 0 passes only once the
                // confirmed order has left the list, and waiting for 36 would fail if a third page
                // were added.
                return list.getAdapter().getItemCount() == rows;
            }
        }, 10000);
        // The rows are laid out on the next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void confirmingReceiptMovesTheOrderOutOfTheWaitReceivedTab() {
        // A quantity of 2 at 58.00 each gives the 116.00 total checked below.
        JSONObject order = Orders.online(mShop.server(), "wait_received", 2);
        final OrderListActivity activity = open("wait_received");
        RecyclerView list = list(activity, "wait_received");
        waitForRows(list, 3); // shop title, one goods, footer
        View root = activity.getWindow().getDecorView();
        assertNotNull(ShopServerRule.findText(root, "Green Tea Shop"));
        assertNotNull(ShopServerRule.findText(root, "待收货"));
        assertNotNull(ShopServerRule.findText(root, "￥116.00"));
        assertNotNull(ShopServerRule.findText(root, "x2"));

        // The logistics button starts ExpressActivity with the order_sn as "_data". The intent is
        // read before the next click, and idle lets the click's posted work finish.
        ShopServerRule.findText(list, "查看物流").performClick();
        Intent express = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), express.getComponent().getClassName());
        assertEquals(order.getString("order_sn"), express.getStringExtra("_data"));
        shadowOf(getMainLooper()).idle();

        // Confirming moves the order's state on the server from wait_received to wait_comment.
        // This tab then keeps no rows, and a success toast is shown.
        ShopServerRule.findText(list, "确认收货").performClick();
        waitForRows(list, 0);
        assertEquals("wait_comment", Orders.get(mShop.server(), order, "state"));
        assertEquals(activity.getString(R.string.string_order_confirm_received_success_text),
                ShadowToast.getTextOfLatestToast());
        waitForEmptyView(list);
    }

    @Test
    public void theNextPageLoadsWhenTheListIsScrolledToItsEnd() {
        // Twelve wait_pay orders, two more than a page of ten, plus one wait_comment order that
        // must not show in this tab. The first page is 10 × 3 = 30 rows, and the remaining 2
        // orders add 6 rows for 36.
        for (int i = 0; i < 12; i++) {
            Orders.online(mShop.server(), "wait_pay", 1);
        }
        Orders.online(mShop.server(), "wait_comment", 1);
        OrderListActivity activity = open("wait_pay");
        final RecyclerView list = list(activity, "wait_pay");
        waitForRows(list, 30); // a page is 10 orders of 3 rows
        assertNotNull(ShopServerRule.findText(list, "去支付"));

        // Scrolling to the last row of the first page is what loads the next page.
        list.scrollToPosition(29);
        waitForRows(list, 36);
        // A second scroll to the end must leave the count at 36, since no orders remain to load.
        list.scrollToPosition(35);
        shadowOf(getMainLooper()).idle();
        assertEquals(36, list.getAdapter().getItemCount());
    }

    @Test
    public void aListThatCannotBeLoadedSaysWhy() {
        // Every request of this screen gets an HTTP error from the shop.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, mShop.server().getBaseUrl() + "down/");
        open("wait_pay");
        // The failed load is expected to reach the user as a toast carrying the HTTP status line.
        ShopServerRule.waitForToast("HTTP 404 Not Found");
    }

    @Test
    public void aTabWithoutOrdersShowsItsEmptyView() {
        Orders.online(mShop.server(), "wait_pay", 1);
        OrderListActivity activity = open("wait_send");
        // The wait_pay order is listed in its own tab (the one beside) only.
        waitForRows(list(activity, "wait_pay"), 3);
        // The empty view and zero rows are checked only after the neighbouring tab has loaded its
        // row. That shows the order was left out of wait_send rather than not yet fetched.
        final RecyclerView list = list(activity, "wait_send");
        waitForEmptyView(list);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
