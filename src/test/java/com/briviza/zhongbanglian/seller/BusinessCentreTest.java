/*
 * Logs a seller in, seeds the server with orders in several states, opens the business centre and
 * checks the count tiles and the sales figures, then follows two taps. The wait_send tile leads to
 * the order list with its state extras, and the QR code tile leads to the QR activity, whose start
 * makes the server produce the shop's QR file. tile climbs from a label to the enclosing tile so
 * the count can be read from that tile.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.BusinessCentreActivity;
import com.briviza.zhongbanglian.activity.QrCodeStoreActivity;
import com.briviza.zhongbanglian.activity.StoreProcessInfoemationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The business centre counts the orders of the seller's shops by state and sums the sales;
 * a tile opens the order lists, the QR code tile the shop's QR code, which the server makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BusinessCentreTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void dashboardShowsTheServersCountsAndSalesAndOpensTheLists() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        SellerOrders.online(mShop.server(), "wait_send", 1);
        SellerOrders.online(mShop.server(), "wait_send", 2);
        SellerOrders.online(mShop.server(), "complete", 1);
        SellerOrders.online(mShop.server(), "wait_pay", 5);

        // setup() brings the activity to resumed; every text check then waits for the sales
        // heading before reading any tile.
        BusinessCentreActivity activity = Robolectric.buildActivity(BusinessCentreActivity.class).setup().get();
        SellerOrders.waitForText(activity, "销售统计");

        View waitSend = tile(activity, "待发货");
        // Two wait_send orders were added, so this tile shows 2 whatever the last argument to
        // online is; the one complete order gives 1 below.
        assertEquals("2", ((TextView) waitSend.findViewById(R.id.id_business_centre_item_sell_number)).getText().toString());
        assertEquals("1", ((TextView) tile(activity, "已完成").findViewById(R.id.id_business_centre_item_sell_number)).getText().toString());
        // Three paid orders today: 58 + 116 + 58; the unpaid one is no sale.
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "232.00 元"));
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "3 单"));

        // The tap returns the intent it started: _data picks the list's current state and _type
        // carries the comma-separated states the list works with.
        Intent next = SellerOrders.click(activity, waitSend);
        assertEquals(StoreProcessInfoemationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wait_send", next.getStringExtra("_data"));
        assertEquals("payment,shop_pay,wait_send,send_out,wait_refund,complete,wait_evaluate", next.getStringExtra("_type"));

        next = SellerOrders.click(activity, activity.findViewById(R.id.id_center_store_qe_code_layout));
        assertEquals(QrCodeStoreActivity.class.getName(), next.getComponent().getClassName());
        // No QR file exists before the QR activity starts; it appears under this name only after
        // that activity is built and the looper is idled.
        assertNull(mShop.server().getState().file("qr_spread_11.png"));
        Robolectric.buildActivity(QrCodeStoreActivity.class, next).setup();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Server state is read under its own lock, as every state access in these tests
                // is.
                synchronized (mShop.server().getState()) {
                    return mShop.server().getState().file("qr_spread_11.png") != null;
                }
            }
        }, 10000);
    }

    /** The dashboard tile whose name is the text. */
    private static View tile(BusinessCentreActivity activity, String name) {
        View view = SellerOrders.waitForText(activity, name);
        // The text must lie inside a tile; otherwise the walk leaves the view tree and the cast
        // fails.
        while (view.getId() != R.id.id_business_centre_item_view) {
            view = (View) view.getParent();
        }
        return view;
    }
}
