/*
 * Seeds three orders at shop 11: a wait_send order of two items, a wait_send order with an open
 * type 1 refund, and an unpaid one. It then opens the merchant list on the wait_send tab, with all
 * seven categories as tabs. The test checks that the refunding order is kept out of 待发货, that the
 * tab counts are right, and that each category's button starts the right screen with the order
 * number in _data. The list activity is destroyed at the end because its lists listen for order
 * changes.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.StoreDeliveryGoodsActivity;
import com.briviza.zhongbanglian.activity.StoreOrderRefundActivity;
import com.briviza.zhongbanglian.activity.StoreProcessInfoemationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The merchant's order lists by category (the tiles of the business centre); each order's
 * button leads to what it needs (dispatch, refund).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StoreOrderListTest {

    /**
     * The tab indexes used below follow this order: 0 is payment (货款记录), 2 is wait_send (待发货) and
     * 4 is wait_refund (待退款).
     */
    private static final String ALL = "payment,shop_pay,wait_send,send_out,wait_refund,complete,wait_evaluate";

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void tabsListTheShopsOrdersAndTheirButtonsNavigate() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        JSONObject toSend = SellerOrders.online(mShop.server(), "wait_send", 2);
        JSONObject refunding = SellerOrders.online(mShop.server(), "wait_send", 1);
        // The refund fields are added under the server state's lock because the order object is
        // the one the server serves.
        synchronized (mShop.server().getState()) {
            refunding.put("is_refund", true);
            refunding.put("refund_type", "1");
            refunding.put("refund_status", "refunding");
            refunding.put("refund_reson", "Changed my mind");
        }
        // 货款记录(2) below counts two of the three orders, the paid ones, so this wait_pay order is
        // expected to be left out.
        SellerOrders.online(mShop.server(), "wait_pay", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreProcessInfoemationActivity.class);
        intent.putExtra("_data", "wait_send");
        intent.putExtra("_type", ALL);
        ActivityController<StoreProcessInfoemationActivity> controller =
                Robolectric.buildActivity(StoreProcessInfoemationActivity.class, intent).setup();
        StoreProcessInfoemationActivity activity = controller.get();

        // Only the order to send is under 待发货 (the refunding one waits under 待退款).
        SellerOrders.waitForText(activity, toSend.getString("order_sn"));
        // findText gives null when no view holds the text, so the refunding order's number must
        // not appear under this tab.
        assertNull(ShopServerRule.findText(activity.getWindow().getDecorView(), refunding.getString("order_sn")));
        // The address seeded by SellerOrders.online is expected on the order card.
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "North Province Riverside Old Town 12 Mill Lane"));
        final TabLayout tabs = activity.findViewById(R.id.id_store_tabLayout);
        // The counts arrive after the lists load, so they are polled for up to 10000 ms rather
        // than read once.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "待发货(1)".contentEquals(tabs.getTabAt(2).getText())
                        && "待退款(1)".contentEquals(tabs.getTabAt(4).getText())
                        && "货款记录(2)".contentEquals(tabs.getTabAt(0).getText());
            }
        }, 10000);

        // The started intent must carry the number of the order still to send.
        Intent next = SellerOrders.click(activity, SellerOrders.waitForText(activity, "发货"));
        assertEquals(StoreDeliveryGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(toSend.getString("order_sn"), next.getStringExtra("_data"));

        // Selecting tab 4 switches to 待退款, where the refunding order offers 处理退款.
        tabs.getTabAt(4).select();
        next = SellerOrders.click(activity, SellerOrders.waitForText(activity, "处理退款"));
        assertEquals(StoreOrderRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(refunding.getString("order_sn"), next.getStringExtra("_data"));
        // Its lists listen for order changes (EventBus): they go with the screen.
        controller.pause().stop().destroy();
    }
}
