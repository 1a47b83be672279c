/*
 * Checks the refund progress screen for orders whose refund fields are written straight into a
 * seeded order. refund builds such an order. open starts OrderRefundMessageActivity on its
 * order_sn and polls until the goods title appears or the activity finishes, because some statuses
 * make the screen forward to the refund form and close. Assertions then read the screen's texts,
 * the next started activity, and the order in the server state under its lock.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.OrderDetailActivity;
import com.briviza.zhongbanglian.activity.OrderRefundActivity;
import com.briviza.zhongbanglian.activity.OrderRefundMessageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import shopserver.ShopState;

/**
 * Following a refund (OrderRefundMessageActivity): the texts of its type and status, the
 * countdown, withdrawing it, and the ways on to the refund form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RefundMessageTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Set by open; each test that reads screen texts calls open first.
     */
    private OrderRefundMessageActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    /** An order of the member with a refund in the given status (as the refund form and the seller leave it). */
    private JSONObject refund(String type, String status) {
        // Built on a one-item wait_send order. The puts change the order the server holds, so the
        // screen loads these fields. refund_end_time is set far in the future so the countdown has
        // time left.
        JSONObject order = Orders.online(mShop.server(), "wait_send", 1);
        order.put("is_refund", true);
        order.put("refund_type", type);
        order.put("refund_status", status);
        order.put("refund_reson", "Changed my mind");
        order.put("refund_end_time", "2099-01-01 00:00:00");
        return order;
    }

    private void open(JSONObject order) {
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        mActivity = Robolectric.buildActivity(OrderRefundMessageActivity.class, intent).setup().get();
        // The goods title shows once the order has loaded. The isFinishing branch ends the wait
        // for statuses where the screen forwards and closes instead.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(mActivity.getWindow().getDecorView(), "Spring Green Tea 250g") != null
                        || mActivity.isFinishing();
            }
        }, 10000);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWaitingRefundCountsDownAndCanBeWithdrawn() {
        // Refund type "1" in status refunding: the screen shows the waiting texts and runs a
        // countdown.
        JSONObject order = refund("1", "refunding");
        open(order);
        assertEquals(mActivity.getString(R.string.string_dialog_redund_protolo_title_text), mActivity.getTitle().toString());
        assertEquals(mActivity.getString(R.string.string_store_redund_message_order_text), text(R.id.id_refund_message_title_textView));
        assertEquals("(仅退款)", text(R.id.id_refund_message_title_type_textView));
        // Waiting for the seller's answer.
        assertEquals("退款处理中，等待商家处理", text(R.id.id_refund_message_textView));
        // Advancing the looper clock by a second gives the countdown time to post an update before
        // its label is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(R.id.id_refund_message_time_textView).startsWith("还剩下"));

        // The withdrawal goes to the server. The test waits for the title to switch to the closed
        // text, then expects the button bar hidden and refund_status removed from the order.
        mActivity.findViewById(R.id.id_order_refund_undo_button).performClick();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return mActivity.getString(R.string.string_store_redund_message_close_text)
                        .equals(text(R.id.id_refund_message_title_textView));
            }
        }, 10000);
        assertEquals(View.GONE, mActivity.findViewById(R.id.id_refund_messages_button_RelativeLayout).getVisibility());
        // Read under the state lock because the server changed this same object. orderActions
        // gives the order's buttons, and the first must be a refund again.
        synchronized (mShop.server().getState()) {
            assertFalse(order.containsKey("refund_status"));
            // The order is back to its own buttons.
            assertEquals("refund", ShopState.orderActions(order).getJSONObject(0).getString("type"));
        }
    }

    @Test
    public void aRejectedRefundOffersToChangeIt() {
        // First opens the order detail to check that its rejected-refund entry starts this screen.
        // That intent is only checked, and open then starts the screen on its own.
        JSONObject order = refund("2", "rejected");
        order.put("refund_remark", "Please hurry");
        order.put("refund_reject_remark", "Box was opened");
        // The order's refund-progress button opens this screen.
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(detail.getWindow().getDecorView(), "退款被拒") != null;
            }
        }, 10000);
        ShopServerRule.findText(detail.getWindow().getDecorView(), "退款被拒").performClick();
        assertEquals(OrderRefundMessageActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        open(order);
        assertEquals(mActivity.getString(R.string.string_store_redund_message_order_over_text), text(R.id.id_refund_message_title_textView));
        assertEquals(mActivity.getString(R.string.string_store_redund_message_rejected_text), text(R.id.id_refund_message_textView));
        // The refund reason and the seller's reject remark are joined into one text, with two
        // spaces before the remark label.
        assertTrue(ShopServerRule.findText(mActivity.getWindow().getDecorView(), "Changed my mind  备注：Box was opened") != null);
        assertEquals("Box was opened", text(R.id.id_order_refund_foot_rejected_text));

        // The change button opens the refund form with _type "modify" and closes this screen.
        mActivity.findViewById(R.id.id_order_refund_modify_button).performClick();
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("modify", next.getStringExtra("_type"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void anAuditedReturnGoesStraightToTheShipmentForm() {
        // A return in wait_return_goods does not stay on this screen. It goes straight to the form
        // with _type "s" and finishes, which is the case open's isFinishing branch waits for.
        JSONObject order = refund("2", "wait_return_goods");
        open(order);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("order_sn"), next.getStringExtra("_data"));
        assertEquals("s", next.getStringExtra("_type"));
        assertTrue(mActivity.isFinishing());
    }
}
