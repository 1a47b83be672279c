/*
 * Takes seeded refund requests through StoreOrderRefundActivity as the merchant. refunding builds
 * a paid order of two items with an open refund of the given type, and open starts the screen on
 * its order number. After an agree or a reject the screen finishes; waitUntilFinished waits for
 * that before the server's order and the member's bonus balance are read under the state lock. The
 * first test agrees to a type 1 refund and checks the buyer's progress screen. The second agrees
 * to a type 2 return and rejects another type 1 request with a reason.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.OrderRefundMessageActivity;
import com.briviza.zhongbanglian.activity.StoreOrderRefundActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant answers a buyer's refund: rejecting needs a reason; agreeing to a refund only
 * pays the bonus back at once, agreeing to a return first waits for the goods. The buyer's refund
 * progress follows.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderRefundTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void agreeingToARefundPaysTheBuyerBackAndTheBuyerSeesItDone() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        JSONObject order = refunding("wait_send", "1");
        final StoreOrderRefundActivity activity = open(order);
        SellerOrders.waitForText(activity, "仅退款");
        SellerOrders.waitForText(activity, "Spring Green Tea 250g");

        // With the reason field empty, the reject click stops at a toast, and refund_status must
        // stay refunding.
        SellerOrders.click(activity, activity.findViewById(R.id.id_store_refund_unagree_button));
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals("refunding", SellerOrders.get(mShop.server(), order, "refund_status"));

        SellerOrders.click(activity, activity.findViewById(R.id.id_store_refund_agree_button));
        waitUntilFinished(activity);
        // Agreeing to type 1 on a wait_send order settles at once: the refund is finished, the
        // order cancelled, and the two items' 116.00 goes back to uid 1001's bonus.
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("finished", SellerOrders.get(mShop.server(), order, "refund_status"));
        assertEquals("cancelled", SellerOrders.get(mShop.server(), order, "state"));
        synchronized (mShop.server().getState()) {
            // 1,250.00 + the 116.00 paid by bonus
            assertEquals("1,366.00", mShop.server().getState().userByUid("1001").getString("ecoins"));
        }

        // The buyer logs in so that the progress screen loads with the buyer's auth.
        mShop.login("13800000001", "member123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundMessageActivity.class);
        intent.putExtra("_data", order.getString("order_sn"));
        OrderRefundMessageActivity buyer = Robolectric.buildActivity(OrderRefundMessageActivity.class, intent).setup().get();
        SellerOrders.waitForText(buyer, "退款成功");
    }

    @Test
    public void aReturnWaitsForTheGoodsAndARejectKeepsTheReason() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        // Type 2 on an order already sent (wait_received) is a return: agreeing only moves the
        // refund to wait_return_goods and leaves the order state alone.
        JSONObject ret = refunding("wait_received", "2");
        StoreOrderRefundActivity activity = open(ret);
        SellerOrders.waitForText(activity, "Spring Green Tea 250g");
        SellerOrders.click(activity, activity.findViewById(R.id.id_store_refund_agree_button));
        waitUntilFinished(activity);
        assertEquals("wait_return_goods", SellerOrders.get(mShop.server(), ret, "refund_status"));
        assertEquals("wait_received", SellerOrders.get(mShop.server(), ret, "state"));

        // A second type 1 order is the one rejected; the balance check at the end covers both
        // cases.
        JSONObject rejected = refunding("wait_send", "1");
        rejected.put("refund_remark", "Please hurry");
        activity = open(rejected);
        SellerOrders.waitForText(activity, "仅退款");
        ((EditText) activity.findViewById(R.id.id_store_refund_instructions_editText)).setText("Already packed");
        SellerOrders.click(activity, activity.findViewById(R.id.id_store_refund_unagree_button));
        waitUntilFinished(activity);
        assertEquals("rejected", SellerOrders.get(mShop.server(), rejected, "refund_status"));
        // The seller's reason is kept apart from the buyer's own note.
        assertEquals("Already packed", SellerOrders.get(mShop.server(), rejected, "refund_reject_remark"));
        assertEquals("Please hurry", SellerOrders.get(mShop.server(), rejected, "refund_remark"));
        assertEquals("wait_send", SellerOrders.get(mShop.server(), rejected, "state"));
        synchronized (mShop.server().getState()) {
            // The balance is still the seed 1,250.00: neither the return nor the rejection pays
            // anything back.
            assertEquals("1,250.00", mShop.server().getState().userByUid("1001").getString("ecoins"));
        }
    }

    /** A paid order of 2 × 58.00 whose buyer asked for a refund of the type. */
    private JSONObject refunding(String orderState, String refundType) {
        // Two items of 58.00 make the 116.00 that a finished refund returns.
        JSONObject order = SellerOrders.online(mShop.server(), orderState, 2);
        synchronized (mShop.server().getState()) {
            // Only an order in wait_received is marked dispatched, so a wait_send order counts as
            // not yet sent.
            order.put("is_dispatch", "wait_received".equals(orderState));
            order.put("is_refund", true);
            order.put("refund_type", refundType);
            order.put("refund_status", "refunding");
            order.put("refund_reson", "Changed my mind");
            // The buyer's note starts empty; the seller's reject reason goes to
            // refund_reject_remark instead.
            order.put("refund_remark", "");
        }
        return order;
    }

    private static StoreOrderRefundActivity open(JSONObject order) {
        // Only the order number is passed in _data; the screen loads the rest from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderRefundActivity.class);
        intent.putExtra("_data", order.getString("order_sn"));
        return Robolectric.buildActivity(StoreOrderRefundActivity.class, intent).setup().get();
    }

    private static void waitUntilFinished(final StoreOrderRefundActivity activity) {
        ShopServerRule.waitForFinish(activity);
        // The assertion fails the test if the wait ended without the screen finishing.
        assertTrue(activity.isFinishing());
    }
}
