/*
 * Seeds an order waiting for comment and has the buyer comment on it through a direct JSON POST.
 * It then checks that the merchant reaches that comment from the completed orders. The post moves
 * the order to complete, so the merchant's StoreProcessInfoemationActivity, opened on complete,
 * offers 查看评价. The intent that button starts is used to build StoreOrderCommentActivity. A second
 * complete order with no comment checks the empty text.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.StoreOrderCommentActivity;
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
 * The buyer's comment on an order reaches the merchant through the completed orders'
 * "查看评价"; an order nobody commented on shows the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StoreOrderCommentTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void theBuyersCommentShowsOnTheCompletedOrder() throws Exception {
        // The seeded order is the server's own object; the comment post changes it in place, so
        // its state is read back through get under the lock.
        JSONObject order = SellerOrders.online(mShop.server(), "wait_comment", 1);
        String buyer = mShop.login("13800000001", "member123");
        // The body comments on goods 101 of the seeded order with scores of 5 and no images,
        // authenticated as the buyer.
        SellerOrders.post(mShop.server(), "order/comment.json", buyer,
                "{\"order_sn\":\"" + order.getString("order_sn") + "\",\"data\":[{\"id\":\"101\","
                        + "\"text\":\"Lovely fresh tea\",\"remark_score\":5,\"service_score\":5,\"imgs\":[]}]}");
        assertEquals("complete", SellerOrders.get(mShop.server(), order, "state"));

        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreProcessInfoemationActivity.class);
        // _data picks the tab that opens first, and _type lists the categories offered, here only
        // wait_send and complete.
        intent.putExtra("_data", "complete");
        intent.putExtra("_type", "wait_send,complete");
        ActivityController<StoreProcessInfoemationActivity> controller =
                Robolectric.buildActivity(StoreProcessInfoemationActivity.class, intent).setup();
        StoreProcessInfoemationActivity list = controller.get();
        // click returns the next started intent, so it is captured before the controller is
        // destroyed.
        Intent next = SellerOrders.click(list, SellerOrders.waitForText(list, "查看评价"));
        // Its lists listen for order changes (EventBus): they go with the screen.
        controller.pause().stop().destroy();
        assertEquals(StoreOrderCommentActivity.class.getName(), next.getComponent().getClassName());

        StoreOrderCommentActivity comments = Robolectric.buildActivity(StoreOrderCommentActivity.class, next).setup().get();
        SellerOrders.waitForText(comments, "Lovely fresh tea");
        SellerOrders.waitForText(comments, "Member One");
        // The server marks this one page as the last, so scrolling asks for no more.
        assertFalse(comments.hasNext(1));

        // This order is created directly as complete, with no comment posted, so the server has
        // none to list for it.
        JSONObject silent = SellerOrders.online(mShop.server(), "complete", 1);
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), StoreOrderCommentActivity.class);
        empty.putExtra("_data", silent.getString("order_sn"));
        StoreOrderCommentActivity none = Robolectric.buildActivity(StoreOrderCommentActivity.class, empty).setup().get();
        SellerOrders.waitForText(none, "还没有评价哦~~");
    }
}
