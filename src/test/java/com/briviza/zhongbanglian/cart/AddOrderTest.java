/*
 * Tests AddOrderActivity with a checkout prepared by the server, checking each submit path against
 * the orders, stock, bonus balance and points in ShopServerRule's server state. checkout logs in,
 * posts order/payFromGoods.json through Api, turns the reply's data into OrderPayData and opens
 * the form with it in "_data". The helpers type, click and submitExpecting each idle the main
 * looper after acting, so toasts and screen changes are in place for the next assertion. Reads of
 * the state that should see one consistent picture take the state object's own monitor.
 */
package com.briviza.zhongbanglian.cart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddOrderActivity;
import com.briviza.zhongbanglian.activity.AddressListActivity;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.activity.PaySuccessActivity;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.OrderPayData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import shopserver.ShopState;

/**
 * Confirming an order (AddOrderActivity with the checkout the server prepared): the address,
 * the remark, the bonus deduction with the pay password and its messages, the double-submit rule,
 * and where createGoodsOrder's jump leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for the whole order form
public class AddOrderTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Auth token of the logged-in member, used for direct Api calls to the server. It is set by
     * checkout, or earlier by a test that must change the member's data first.
     */
    private String mAuth;
    /**
     * The form under test; it exists only after checkout.
     */
    private AddOrderActivity mActivity;

    /** Logs in, asks the server for the checkout of buying goods num times, opens the order form. */
    private void checkout(String goodsId, int num) throws Exception {
        mAuth = mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        JSONObject reply = Api.post(mShop.server(), "order/payFromGoods.json", mAuth,
                "gid", goodsId, "num", String.valueOf(num), "pid", "0");
        // The reply's data object becomes the OrderPayData that the form reads from its "_data"
        // extra.
        OrderPayData pay = reply.getJSONObject("data").toJavaObject(OrderPayData.class);
        mActivity = Robolectric.buildActivity(AddOrderActivity.class, new Intent().putExtra("_data", pay))
                .setup().get();
        // Runs the form's pending main-looper work before tests read its totals.
        shadowOf(getMainLooper()).idle();
    }

    private ShopState state() {
        return mShop.server().getState();
    }

    private List<JSONObject> orders() {
        // Takes the state's monitor while reading the order list.
        synchronized (state()) {
            return state().orders();
        }
    }

    /**
     * Setting the text makes the form see the new value, and the idle runs any main-looper work
     * the change posted.
     */
    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The expected text is the toast the form shows when one of its rules refuses the submit.
     */
    private void submitExpecting(String toast) {
        click(R.id.id_waitPay_textView);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the intent the form starts for that screen.
     */
    private Intent waitForStart(Class<?> screen) {
        return ShopServerRule.waitForStart(mActivity, screen);
    }

    @Test
    public void anOrderWithoutBonusWaitsForPaymentOnce() throws Exception {
        // Goods 101 twice: the total of 116.0 is two pieces at 58.00.
        checkout("101", 2);
        assertNotNull(ShopServerRule.findText(mActivity.getWindow().getDecorView(), "合计：￥116.0"));
        type(R.id.id_user_remark_editText, "Ring twice");
        mActivity.findViewById(R.id.id_waitPay_textView).performClick();
        // A second tap before the answer (past ButterKnife's debounce) is refused.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a static field, hence the null target. Setting it to true lets the second tap
        // reach the form at once, so the refusal comes from the form's own double-submit check.
        enabled.setBoolean(null, true);
        mActivity.findViewById(R.id.id_waitPay_textView).performClick();
        assertEquals("您已经提交过订单，不要重复提交", ShadowToast.getTextOfLatestToast());

        // Exactly one order exists, and its out_trade_no is what PayOrderActivity receives in
        // "_data".
        Intent pay = waitForStart(PayOrderActivity.class);
        assertEquals(1, orders().size());
        JSONObject order = orders().get(0);
        assertEquals(order.getString("out_trade_no"), pay.getStringExtra("_data"));
        assertEquals("wait_pay", order.getString("state"));
        assertEquals("116.00", ShopState.money(order, "total_fee").toPlainString());
        assertEquals("Ring twice", order.getString("user_remark"));
        // Stock drops by the two pieces ordered, so it was 100 before the order.
        assertEquals(98, state().goodsById("101").getIntValue("stock"));
    }

    @Test
    public void aBonusThatCoversTheOrderPaysItAtOnce() throws Exception {
        checkout("102", 1);
        // With the id_electric_token_noAll radio button chosen and 32 entered, the bonus covers
        // the whole price of goods 102. The order therefore skips PayOrderActivity and lands on
        // PaySuccessActivity.
        click(R.id.id_electric_token_noAll_radioButton);
        type(R.id.id_order_editText, "32");
        type(R.id.id_pay_password_editText, Api.PAY_PASSWORD);
        click(R.id.id_waitPay_textView);
        waitForStart(PaySuccessActivity.class);

        JSONObject order = orders().get(0);
        // Paid wholly in ecoins, the order goes straight to wait_send.
        assertEquals("wait_send", order.getString("state"));
        assertEquals("ecoins", order.getString("payway"));
        synchronized (state()) {
            // The member's balance drops by 32 to 1,218.00, so it was 1,250.00 before, and the
            // newest log entry records -32.00.
            assertEquals("1,218.00", state().userByUid("1001").getString("ecoins"));
            List<JSONObject> log = state().ecoinsLog();
            assertEquals("-32.00", log.get(log.size() - 1).getString("ecoins"));
        }
    }

    @Test
    public void eachBonusRuleHasItsMessage() throws Exception {
        // With a 10.00 balance, 40 fails the 32 price cap and 20 fails the balance. Only 5 passes
        // both form checks and reaches the server.
        synchronized (state()) {
            state().userByUid("1001").put("ecoins", "10.00");
        }
        checkout("102", 1);
        click(R.id.id_electric_token_noAll_radioButton);
        submitExpecting("请输入支付密码");
        // This password is not Api.PAY_PASSWORD, so the last submit is refused by the server
        // rather than by the form.
        type(R.id.id_pay_password_editText, "654321");
        submitExpecting("请输入抵扣金额");
        type(R.id.id_order_editText, "40");
        submitExpecting("奖金最多抵扣32.0元");
        type(R.id.id_order_editText, "20");
        submitExpecting("您的奖金余额不足");
        type(R.id.id_order_editText, "5");
        click(R.id.id_waitPay_textView);
        // The password error arrives with the server's answer, so the test waits for the toast
        // instead of checking right after the click.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "支付密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
        // A refused password leaves no order behind.
        assertEquals(0, orders().size());
    }

    @Test
    public void aPointsExchangeSpendsThePointsAndLeavesTheCashToPay() throws Exception {
        // Points start at 500.00 and 200.00 remain after the exchange, so goods 106 costs 300
        // points, and 5.00 in cash is left to pay.
        synchronized (state()) {
            state().userByUid("1001").put("points", "500.00");
        }
        checkout("106", 1);
        submitExpecting("请输入支付密码"); // points orders always ask for it
        type(R.id.id_pay_password_editText, Api.PAY_PASSWORD);
        click(R.id.id_waitPay_textView);
        waitForStart(PayOrderActivity.class);
        JSONObject order = orders().get(0);
        assertEquals("points", order.getString("goods_category"));
        assertEquals("5.00", ShopState.money(order, "pay_amount").toPlainString());
        synchronized (state()) {
            assertEquals("200.00", state().userByUid("1001").getString("points"));
        }
    }

    @Test
    public void withoutAnAddressTheUserPicksOne() throws Exception {
        mAuth = mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        // Deleting address 1 before checkout leaves the member with no address, so the form opens
        // without one.
        Api.get(mShop.server(), "address/del.json", mAuth, "id", "1");
        checkout("101", 1);
        submitExpecting("请先选择收货地址");

        click(R.id.id_select_address_text);
        // The picker is started for a result, and the test later answers that same intent.
        Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        // The new address is added on the server and read back. It is then handed to the form as
        // the picker's result in "_data".
        Api.post(mShop.server(), "address/add.json", mAuth, "consignee", "Ann", "mobile", "13800000001",
                "province_id", "1", "city_id", "102", "district_id", "10201", "address", "7 Hill Road");
        AddressData picked = Api.get(mShop.server(), "address/get.json", mAuth).getJSONArray("data")
                .getJSONObject(0).toJavaObject(AddressData.class);
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("_data", picked));
        click(R.id.id_waitPay_textView);
        waitForStart(PayOrderActivity.class);
        // The order's full_address joins the province, city, district and street of the picked
        // address into one string.
        assertEquals("North Province Hillcrest Upper Hill 7 Hill Road",
                orders().get(0).getJSONObject("address").getString("full_address"));
    }
}
