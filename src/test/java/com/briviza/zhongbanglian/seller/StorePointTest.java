/*
 * Seeds four orders at the seller's shops and checks the point figures the app shows. As the
 * comments beside them give, the complete order earns 11.60 and the wait_send order 5.80, both at
 * shop 11. The paid local order earns 11.60 and the unpaid one nothing. The Mine header of
 * MainActivity must show 11.60 and open StorePointActivity. Its buckets, and the list opened with
 * _type 2, are then checked, and a list with _type 5 must show the empty text.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.StorePointActivity;
import com.briviza.zhongbanglian.activity.StorePointListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchant's points come from the paid orders of its shops (the shop's points percent):
 * frozen until the order is complete, then withdrawable; each bucket lists its orders.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePointTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void pointsOfTheShopsOrdersByBucketAndTheirList() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        JSONObject complete = SellerOrders.online(mShop.server(), "complete", 2); // 116.00 at 10 %
        SellerOrders.online(mShop.server(), "wait_send", 1);                     // 58.00 at 10 %
        SellerOrders.localPaid(mShop.server(), "11112222");                      // 58.00 at 20 %
        SellerOrders.online(mShop.server(), "wait_pay", 3);                      // unpaid: none

        // The Mine header shows the withdrawable points, and its label opens them.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_mine_btn).performClick();
        // performClick is used instead of click because no started screen is needed yet; the
        // header value is polled until it shows.
        ShopServerRule.idleUntil(() -> {
            TextView label = main.findViewById(R.id.id_award_point_textView);
            // 11.60 is the complete order's 10 % of 116.00, the only points no longer frozen.
            return label != null && label.isShown() && "11.60".equals(label.getText().toString());
        }, 10000);
        Intent points = SellerOrders.click(main, main.findViewById(R.id.id_award_point_textView));
        assertEquals(StorePointActivity.class.getName(), points.getComponent().getClassName());

        StorePointActivity activity = Robolectric.buildActivity(StorePointActivity.class).setup().get();
        // 17.40 is 11.60 + 5.80, the two paid online orders' points; its appearance means the
        // figures have loaded.
        SellerOrders.waitForText(activity, "17.40");
        assertEquals("11.60", text(activity, R.id.id_store_point_wait_textView));
        assertEquals("（11.60）", text(activity, R.id.id_store_point_wait_sell_textView));
        // Zero because the local order is paid but not complete, so its 11.60 is under the frozen
        // consume bucket instead.
        assertEquals("（0.00）", text(activity, R.id.id_store_point_wait_consume_textView));
        assertEquals("（5.80）", text(activity, R.id.id_store_point_frozened_sell_textView));
        assertEquals("（11.60）", text(activity, R.id.id_store_point_frozened_consume_textView));

        Intent next = SellerOrders.click(activity, activity.findViewById(R.id.id_store_point_wait_sell_linearLayout));
        assertEquals(StorePointListActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawable online bucket opens the list with _type 2.
        assertEquals(2, next.getIntExtra("_type", 0));
        StorePointListActivity list = Robolectric.buildActivity(StorePointListActivity.class, next).setup().get();
        // Only the complete order is expected in this list, with its 11.60.
        SellerOrders.waitForText(list, "订单" + complete.getString("order_sn"));
        SellerOrders.waitForText(list, "+11.60");

        Intent promote = new Intent(RuntimeEnvironment.getApplication(), StorePointListActivity.class);
        // No seeded order falls under _type 5, so the list shows its empty text.
        promote.putExtra("_type", 5);
        StorePointListActivity empty = Robolectric.buildActivity(StorePointListActivity.class, promote).setup().get();
        SellerOrders.waitForText(empty, "没有积分记录");
    }

    private static String text(StorePointActivity activity, int id) {
        // Every id read through this helper is a TextView, so the cast holds.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
