/*
 * Logs in as a second seller and presses the apply button on StorePaycostActivity, which places a
 * fee order through the server and then starts PayOrderActivity. The started intent is polled for;
 * its _data names a trade, and the server's orders for that trade are inspected under the state
 * lock. There must be one wait_pay order of goods 901 for uid 1004, addressed to the platform and
 * totalling 1000.00.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.activity.StorePaycostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A seller whose service fee is unpaid applies as city manager: the server names the fee
 * goods, the app orders it to the platform's address and goes on to pay the order (the billing
 * stand-ins answer unpaid, so it stays waiting for payment).
 */
@RunWith(RobolectricTestRunner.class)
public class StorePaycostTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void applyingOrdersTheCityManagerFeeAndOpensItsPayment() throws Exception {
        mShop.login("13900000005", "seller456");
        final StorePaycostActivity activity = Robolectric.buildActivity(StorePaycostActivity.class).setup().get();
        SellerOrders.click(activity, activity.findViewById(R.id.id_login_button));
        // A one-element array lets the anonymous condition hand the intent out, since a captured
        // local must be final.
        final Intent[] next = new Intent[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // getNextStartedActivity removes the intent it returns, so it is kept from the
                // call that finds it.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        }, 10000);
        assertEquals(PayOrderActivity.class.getName(), next[0].getComponent().getClassName());

        synchronized (mShop.server().getState()) {
            List<JSONObject> orders = mShop.server().getState().ordersOfTrade(next[0].getStringExtra("_data"));
            assertEquals(1, orders.size());
            JSONObject order = orders.get(0);
            assertEquals("1004", order.getString("uid"));
            assertEquals("901", order.getJSONArray("goods_list").getJSONObject(0).getString("goods_id"));
            assertEquals("申请城市经理", order.getString("user_remark"));
            assertEquals("Platform Office", order.getJSONObject("address").getString("consignee"));
            assertEquals("wait_pay", order.getString("state"));
            // compareTo ignores scale, so a total of 1000 and one of 1000.00 both pass, unlike
            // equals.
            assertEquals(0, new java.math.BigDecimal("1000.00").compareTo(order.getBigDecimal("total_fee")));
        }
    }
}
