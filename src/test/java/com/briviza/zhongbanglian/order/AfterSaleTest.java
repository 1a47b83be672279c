/*
 * Tests the after-sale screen, opened with an order number the same way the app's jump helper
 * would send it. A free-text problem is checked locally for emptiness and then sent to the server.
 * The server turns it into a refund request with the text as its remark, and it refuses orders
 * that are still unpaid.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AfterSaleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The after-sale request (AfterSaleActivity, with the order number as JumpUtils
 * .startAfterSaleAction sends it; nothing in the app opens it): the problem in free text becomes a
 * refund request the seller answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /**
     * The rule provides the server whose orders are created and read back.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * The screen reads the order number from the "_data" extra.
     */
    private AfterSaleActivity open(JSONObject order) {
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        return Robolectric.buildActivity(AfterSaleActivity.class, intent).setup().get();
    }

    private static void submit(AfterSaleActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.id_content_edittext)).setText(text);
        activity.findViewById(R.id.id_confirm_button).performClick();
        // Idling the main looper runs the click's synchronous work, so a local validation toast is
        // already showing when the caller reads it.
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // Every test needs a logged-in member before the screen makes its request.
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    @Test
    public void theProblemBecomesARefundRequestOfTheOrder() {
        JSONObject order = Orders.online(mShop.server(), "complete", 1);
        final AfterSaleActivity activity = open(order);
        // Empty text is refused on the device without a server call, so the toast can be read
        // right away.
        submit(activity, "");
        assertEquals(activity.getString(R.string.string_after_sale_write_problem_text), ShadowToast.getTextOfLatestToast());

        submit(activity, "The lid is cracked");
        // The screen closes only after the server has accepted the request.
        ShopServerRule.waitForFinish(activity);
        assertEquals(activity.getString(R.string.string_after_sale_success_text), ShadowToast.getTextOfLatestToast());
        // The server marks the order as refunding and stores the typed problem as the refund
        // remark.
        assertEquals("refunding", Orders.get(mShop.server(), order, "refund_status"));
        assertEquals("The lid is cracked", Orders.get(mShop.server(), order, "refund_remark"));
    }

    @Test
    public void anUnpaidOrderTakesNoAfterSaleRequest() {
        final AfterSaleActivity activity = open(Orders.online(mShop.server(), "wait_pay", 1));
        submit(activity, "Where is it?");
        // The refusal for an unpaid order comes from the server, so the toast is polled for up to
        // 10000 ms.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "该订单不能申请售后".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }
}
