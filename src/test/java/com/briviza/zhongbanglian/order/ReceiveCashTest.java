/*
 * Exercises paying at a local shop. setUp logs in, builds the ShopData the shop list would send
 * for shop 22 with a 0.85 discount, and opens ReceiveCashActivity with it. Tests type into the
 * form and click through a helper that drains the main looper. They then check toasts, the next
 * started activity and the last order in the server's state. lastOrder copies that order under the
 * state lock, so the assertions read a snapshot.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.activity.PaySuccessActivity;
import com.briviza.zhongbanglian.activity.ReceiveCashActivity;
import com.briviza.zhongbanglian.model.ShopData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopState;

/**
 * Paying at a local shop (ReceiveCashActivity, opened from the shop page with the shop and its
 * offline discount): the discounted amount, the bonus and password rules, and the order the server
 * makes from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCashTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Rebuilt in setUp before each test, so every test starts with an empty form.
     */
    private ReceiveCashActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
        // As StoreListActivity.startReceiveCashTask sends it for shop 22 (discount 0.85).
        ShopData shop = new ShopData();
        shop.setId(22);
        shop.setTitle("Lucky Lanes");
        shop.setIs_local(true);
        shop.setIs_offonline_discount(true);
        shop.setShopkeeper_id("");
        Intent intent = new Intent().putExtra("_data", shop).putExtra("discount", "0.85");
        mActivity = Robolectric.buildActivity(ReceiveCashActivity.class, intent).setup().get();
    }

    /**
     * setText fires the field's text watchers. The amount labels are checked right after it, with
     * no looper idle in between.
     */
    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs whatever the click posted to the main thread before the test
     * asserts.
     */
    private void click(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private JSONObject lastOrder() {
        ShopState state = mShop.server().getState();
        synchronized (state) {
            List<JSONObject> orders = state.orders();
            // Returns null when the state holds no order, which the validation test uses to show
            // that no order was made. The clone is taken while the lock is held.
            return orders.isEmpty() ? null : (JSONObject) orders.get(orders.size() - 1).clone();
        }
    }

    private Intent waitForNextScreen() {
        // The one-element array lets the anonymous Condition hand the intent back, since a
        // captured local must be effectively final.
        final Intent[] next = new Intent[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // getNextStartedActivity removes the intent it returns, so the intent seen here is
                // kept rather than fetched again.
                next[0] = shadowOf(mActivity).getNextStartedActivity();
                return next[0] != null;
            }
        }, 10000);
        return next[0];
    }

    @Test
    public void payingAllWithTheBonusMakesAPaidOrderWithItsCode() {
        // 100 at a 0.85 discount gives 85.00 to pay and 15.00 off.
        type(R.id.id_money_edittext, "100");
        assertEquals("实付￥85.00", ((TextView) mActivity.findViewById(R.id.id_pay_textView)).getText().toString());
        assertEquals("已优惠￥15.00", ((TextView) mActivity.findViewById(R.id.id_pay_reduction_textView)).getText().toString());
        type(R.id.id_remark_edittext, "Lane 4");
        // Paying everything from the bonus makes an order that is already paid. It is in
        // wait_send, its total_fee and ecoins are both 85.00, and it has an eight-character code.
        click(R.id.id_receive_all_radioButton);
        type(R.id.id_pay_password_editText, "123456");
        click(R.id.id_payment_button);

        Intent next = waitForNextScreen();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        JSONObject order = lastOrder();
        assertEquals("local", order.getString("order_type"));
        assertEquals("22", order.getString("shop_id"));
        assertEquals("85.00", ShopState.money(order, "total_fee").toPlainString());
        assertEquals("85.00", ShopState.money(order, "ecoins").toPlainString());
        assertEquals("wait_send", order.getString("state"));
        assertEquals("Lane 4", order.getString("user_remark"));
        assertEquals(8, order.getString("code").length());
        synchronized (mShop.server().getState()) {
            // The member's ecoins balance after the payment, stored as text with a thousands
            // separator.
            assertEquals("1,165.00", mShop.server().getState().userByUid("1001").getString("ecoins"));
        }
    }

    @Test
    public void withoutTheBonusTheRestIsPaidOnThePayScreen() {
        // Without the bonus the order is made unpaid and its out_trade_no is passed to
        // PayOrderActivity. The pay amount is 50 × 0.85 = 42.50.
        type(R.id.id_money_edittext, "50");
        click(R.id.id_payment_button);

        Intent next = waitForNextScreen();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        JSONObject order = lastOrder();
        assertEquals(order.getString("out_trade_no"), next.getStringExtra("_data"));
        assertEquals("22", next.getStringExtra("shop_id"));
        assertEquals("down", next.getStringExtra("_type"));
        assertEquals("wait_pay", order.getString("state"));
        assertEquals("42.50", ShopState.money(order, "pay_amount").toPlainString());
    }

    @Test
    public void amountBonusAndPasswordAreCheckedWithTheirMessages() {
        // Each click meets the next check in turn: no amount, partial bonus with no value, no
        // password, bonus above the discounted total, bonus above the balance, and then a wrong
        // password that only the server rejects.
        click(R.id.id_payment_button);
        assertEquals(mActivity.getString(R.string.string_store_detail_money_empty_text), ShadowToast.getTextOfLatestToast());

        type(R.id.id_money_edittext, "100");
        click(R.id.id_receive_noAll_radioButton);
        click(R.id.id_payment_button);
        assertEquals("请输入抵扣金额", ShadowToast.getTextOfLatestToast());

        type(R.id.id_receive_editText, "90");
        click(R.id.id_payment_button);
        assertEquals(mActivity.getString(R.string.string_order_confirm_electric_token_valid_text),
                ShadowToast.getTextOfLatestToast());

        type(R.id.id_pay_password_editText, "123456");
        click(R.id.id_payment_button);
        // At 100 × 0.85 the bonus can cover at most 85.0, so 90 is refused.
        assertEquals("奖金最多抵扣85.0元", ShadowToast.getTextOfLatestToast());

        // 2000 × 0.85 allows up to 1700, so 1500 passes that check and is refused by the balance
        // check instead.
        type(R.id.id_money_edittext, "2000");
        type(R.id.id_receive_editText, "1500");
        click(R.id.id_payment_button);
        assertEquals("您的奖金余额不足", ShadowToast.getTextOfLatestToast());

        type(R.id.id_receive_editText, "10");
        type(R.id.id_pay_password_editText, "654321");
        click(R.id.id_payment_button);
        // The server checks the password, so this toast only arrives after the response and has to
        // be polled for.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "支付密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
        // The refused password must leave no order in the state.
        assertEquals(null, lastOrder());
    }
}
