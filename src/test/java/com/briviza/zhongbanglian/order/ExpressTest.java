/*
 * Tests the shipment log screen for an order. The first test dispatches the order through the
 * seller endpoints and appends a later courier entry under the state lock. It then expects the
 * screen to list both entries, newest first, with the dispatch turned into readable text. The
 * second test shows that an order never dispatched gets the empty view and its message instead of
 * a list.
 */
package com.briviza.zhongbanglian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ExpressActivity;
import com.briviza.zhongbanglian.adapter.ExpressListAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.Reply;

/**
 * Tracking a shipment (ExpressActivity, from the order's "查看物流"): the log the server
 * keeps from the seller's dispatch on, latest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    /**
     * The rule's server holds the order whose shipping log the seller and the test both add to.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * The member must be logged in, because the screen loads the order as that member.
     */
    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    /** A form POST to the server, as the seller's app sends it; the reply's JSON. */
    private JSONObject post(String path, String form) throws Exception {
        // The reply is parsed as JSON whatever the path, so callers read code and data fields from
        // it.
        return ShopServerRule.call(mShop.server(), "POST", path, "application/x-www-form-urlencoded", form);
    }

    private ExpressActivity open(JSONObject order) {
        // The screen takes the order number from the "_data" extra.
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        return Robolectric.buildActivity(ExpressActivity.class, intent).setup().get();
    }

    @Test
    public void theDispatchLogShowsNewestFirst() throws Exception {
        JSONObject order = Orders.online(mShop.server(), "wait_send", 1);
        // The seller login returns an auth token under data.auth, which the dispatch call needs as
        // a query parameter.
        String seller = post("user/loginSeller.json", "account=seller01&password=seller123")
                .getJSONObject("data").getString("auth");
        JSONObject dispatched = post("sellerOrder/dispatch.json?auth=" + seller,
                "order_sn=" + order.getString("order_sn") + "&express_name=zhongtong&express_number=ZT300");
        // Dispatching must succeed, or there would be no log to show.
        assertEquals(Reply.OK, dispatched.getString("code"));
        // Changing the order's logs under the state lock keeps the server from reading them
        // mid-change.
        synchronized (mShop.server().getState()) {
            // A day later the courier has it on the way (what the courier's feed adds to the log).
            JSONObject log = new JSONObject();
            // The entry's time lies after the dispatch, so the newest-first order puts it at the
            // top.
            log.put("time", "2099-01-02 08:00:00");
            log.put("text", "快件运输中");
            order.getJSONObject("shipping").getJSONArray("logs").add(log);
        }

        final ExpressActivity activity = open(order);
        final RecyclerView list = activity.findViewById(R.id.id_recyclerView);
        // Two entries are expected: the seller's dispatch and the added courier entry.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 2;
            }
        }, 10000);
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "订单编号：" + order.getString("order_sn")));
        ExpressListAdapter adapter = (ExpressListAdapter) list.getAdapter();
        assertEquals("快件运输中", adapter.getItem(0).getText());
        // The dispatch entry combines a display name for the express company with the tracking
        // number.
        assertEquals("商家已发货，中通快递 ZT300", adapter.getItem(1).getText());
    }

    @Test
    public void anOrderNotYetShippedHasNoLog() {
        // The order stays unshipped, so it has no shipping log.
        JSONObject order = Orders.online(mShop.server(), "wait_send", 1);
        final ExpressActivity activity = open(order);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                View empty = activity.findViewById(R.id.empty_message_view);
                // The empty view may not exist until the load finishes, so null counts as not yet
                // shown.
                return empty != null && empty.getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "暂无物流信息"));
    }
}
