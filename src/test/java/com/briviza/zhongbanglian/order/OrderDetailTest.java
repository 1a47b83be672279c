/*
 * Tests the order detail screen and the consumption-code screen it leads to. Each test creates an
 * order in a chosen state and opens a screen with its order number, then waits for a text that the
 * server data puts on screen. The cancel test changes the server's order state between attempts so
 * that one cancel is refused and the next one goes through. The other tests check which buttons
 * each state shows and where they lead, and that another user's order is not shown.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.OrderDetailActivity;
import com.briviza.zhongbanglian.activity.OrderRefundActivity;
import com.briviza.zhongbanglian.activity.PayQrCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * The order detail (OrderDetailActivity): header, goods and footer from the server; cancelling
 * an unpaid order with a remark; the consumption code of a paid local order (PayQrCodeActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderDetailTest {

    /**
     * The rule's server holds the orders, the users and the goods these tests check.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    /**
     * The screen is returned only once the given text is on screen, so callers can inspect views
     * that the server data fills in.
     */
    private static <T extends Activity> T open(Class<T> screen, JSONObject order, final String shown) {
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        final T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitForText(activity, shown);
        return activity;
    }

    /**
     * Each poll first idles the main looper for 20 ms, so delayed posts run before the view tree
     * is searched.
     */
    private static void waitForText(final Activity activity, final String text) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return ShopServerRule.findText(activity.getWindow().getDecorView(), text) != null;
            }
        }, 10000);
    }

    @Test
    public void cancellingAnUnpaidOrderGivesBackTheBonusAndTheStock() {
        JSONObject order = Orders.online(mShop.server(), "wait_pay", 2);
        // The order object belongs to the server, so setting 20.00 of bonus on it shows up in the
        // footer prompt and is paid back on cancelling.
        order.put("ecoins", new BigDecimal("20.00"));
        OrderDetailActivity activity = open(OrderDetailActivity.class, order, "待支付");
        assertEquals("线上订单", activity.getTitle().toString());
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "订单编号：" + order.getString("order_sn")));
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "收货地址：Ann 13800000001 Shanghai 1 Main Road"));
        assertNotNull(ShopServerRule.findText(activity.getWindow().getDecorView(), "Spring Green Tea 250g"));
        TextView prompt = activity.findViewById(R.id.id_order_footer_prompt_textView);
        assertTrue(prompt.getText().toString().contains("您已用奖金抵扣20.00货款"));
        View cancel = activity.findViewById(R.id.id_cancel_order_button);
        // The cancel button is visible only while the order is awaiting payment.
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // Paid elsewhere meanwhile: the refusal shows and the progress dialog goes.
        order.put("state", "wait_send");
        cancel.performClick();
        shadowOf(getMainLooper()).idle();
        // The cancel button opens a confirmation dialog, and the request is only sent from its
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_cancel_order_sure_button).performClick();
        ShopServerRule.waitForToast("只有待付款的订单可以取消");
        // Idling 4 seconds lets the refusal's follow-up work finish before the dialog is checked.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // The screen's progress dialog (id 1000) is removed; Robolectric's removeDialog only drops
        // it from the activity, where Android also dismisses it.
        assertNull(shadowOf(activity).getDialogById(1000));
        // The state goes back to awaiting payment, so the second attempt is accepted.
        order.put("state", "wait_pay");

        cancel.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_dialog_cancel_order_remark_editText)).setText("Bought twice");
        dialog.findViewById(R.id.id_dialog_cancel_order_sure_button).performClick();
        waitUntilFinishing(activity);

        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelled", Orders.get(mShop.server(), order, "state"));
        // The remark typed into the dialog is stored on the order.
        assertEquals("Bought twice", Orders.get(mShop.server(), order, "cancel_remark"));
        synchronized (mShop.server().getState()) {
            // The 20.00 of bonus set on the order returns to the member, and the order's goods go
            // back into stock.
            assertEquals("1,270.00", mShop.server().getState().userByUid("1001").getString("ecoins"));
            assertEquals(102, mShop.server().getState().goodsById("101").getIntValue("stock"));
        }
    }

    @Test
    public void aPaidLocalOrderShowsItsConsumptionCode() {
        // A paid local order is created with the service password that the code screen shows.
        JSONObject order = Orders.localPaid(mShop.server(), "20261217");
        OrderDetailActivity detail = open(OrderDetailActivity.class, order, "待发货");
        assertEquals("线下订单", detail.getTitle().toString());
        // A paid local order offers no cancel button, only its code.
        assertEquals(View.GONE, detail.findViewById(R.id.id_cancel_order_button).getVisibility());
        detail.findViewById(R.id.id_qrcode_button).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayQrCodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen gets the same order number through the "_data" extra.
        assertEquals(order.getString("order_sn"), next.getStringExtra("_data"));

        PayQrCodeActivity code = open(PayQrCodeActivity.class, order, "服务密码：20261217");
        assertNotNull(ShopServerRule.findText(code.getWindow().getDecorView(), "Lucky Lanes"));
        assertNotNull(ShopServerRule.findText(code.getWindow().getDecorView(), "30 Park Avenue"));
        TextView lines = code.findViewById(R.id.id_provide_name_textView);
        // The first lines give the goods with their count and the amount paid.
        assertTrue(lines.getText().toString().startsWith("到店付款 x1\n实付金额：￥58.00\n"));
        synchronized (mShop.server().getState()) {
            // Opening the code screen makes the server store a QR image named after the order
            // number.
            assertNotNull(mShop.server().getState().file("qrcode_" + order.getString("order_sn") + ".png"));
        }
    }

    @Test
    public void aShippedOrderLeadsThroughTheRefundProtocolToTheRefundForm() {
        JSONObject order = Orders.online(mShop.server(), "wait_received", 1);
        OrderDetailActivity detail = open(OrderDetailActivity.class, order, "待收货");
        // A shipped order offers confirming receipt and tracking the shipment.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_order_received_button).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_order_express_button).getVisibility());
        TextView refund = detail.findViewById(R.id.id_refund_button);
        assertEquals("申请退款退货", refund.getText().toString());

        refund.performClick();
        shadowOf(getMainLooper()).idle();
        // The refund button first shows a protocol dialog, and only its confirm button moves on.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_refund_sure_button).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("order_sn"), next.getStringExtra("_data"));
        assertEquals("s", next.getStringExtra("_type"));
        // The detail screen closes as the refund form opens.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anOrderOfAnotherUserIsNotShown() {
        JSONObject order = Orders.online(mShop.server(), "wait_pay", 1);
        // The order now belongs to another user, so loading it as this member fails.
        order.put("uid", "1002");
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn"));
        Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The server's refusal is awaited as a toast for up to 10000 ms.
                return "订单不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    private static void waitUntilFinishing(final Activity activity) {
        // Passes straight through to the rule's wait for the activity to finish.
        ShopServerRule.waitForFinish(activity);
    }
}
