/*
 * Creates a trade for two of goods 101 through the server's checkout before each test, then opens
 * the pay screen on its trade number. Tests pick a pay way by its button, press pay and wait for
 * the expected toast, then check the order's state and the member's bonus balance in the server
 * state, read under its monitor. The member starts with 1,250.00, so a bonus payment of 116.00
 * leaves 1,134.00, and every refused or outside payment leaves the order wait_pay.
 */
package com.briviza.zhongbanglian.cart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.OrderListActivity;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/**
 * Paying a trade on PayOrderActivity (as AddOrderActivity's "payorder" jump opens it):
 * the bonus balance pays it; Alipay, UnionPay and WeChat (the yqpay gateway) leave it unpaid and
 * say so; then the payment success page leads to the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private String mAuth;
    private String mTradeNo;
    private PayOrderActivity mActivity;

    /** Two of goods 101 (116.00) ordered through the server's checkout, waiting for payment. */
    @Before
    public void setUp() throws Exception {
        mAuth = mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        // The body is one shop with one goods row, id 0 as it is not a cart row; the reply's jump
        // object carries the trade number as jump_value.
        mTradeNo = Api.postData(mShop.server(), "order/createV11.json", mAuth, "{\"address_id\":1,\"ecoins\":0,"
                + "\"token\":\"\",\"data\":[{\"shop_id\":11,\"remark\":\"\",\"list\":[{\"id\":0,\"goods_id\":101,"
                + "\"product_id\":0,\"num\":2}]}]}").getJSONObject("jump").getString("jump_value");
    }

    private void open() {
        Intent intent = new Intent().putExtra("_data", mTradeNo).putExtra("shop_id", "0");
        mActivity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The pay ways come in their own request; they check the first way when they arrive.
                return ShopServerRule.findText(mActivity.getWindow().getDecorView(), "需支付：¥116.00") != null
                        && mShop.server().isQuiet(200);
            }
        }, 10000);
        // A last idle lets the checked first pay way reach the views before a test clicks.
        shadowOf(getMainLooper()).idle();
    }

    private JSONObject order() {
        synchronized (mShop.server().getState()) {
            // The trade from setUp is the only order, hence index 0.
            return mShop.server().getState().orders().get(0);
        }
    }

    private String balance() {
        synchronized (mShop.server().getState()) {
            // ecoins is kept as a formatted string with a thousands separator, such as 1,250.00.
            return mShop.server().getState().userByUid("1001").getString("ecoins");
        }
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void payExpecting(final String toast) {
        click(R.id.id_now_pay_button);
        // Waits for the exact toast text, since outside pay ways answer asynchronously.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }

    @Test
    public void theBonusBalancePaysTheTrade() {
        open();
        assertNotNull(ShopServerRule.findText(mActivity.getWindow().getDecorView(), "共2件商品"));
        // id_jiangjin_button picks the bonus balance, which needs the pay password typed next.
        click(R.id.id_jiangjin_button);
        ((EditText) mActivity.findViewById(R.id.id_pay_password_editText)).setText(Api.PAY_PASSWORD);
        click(R.id.id_now_pay_button);
        // Paying finishes the screen after it starts PaySuccessActivity.
        ShopServerRule.waitForFinish(mActivity);
        assertEquals(PaySuccessActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wait_send", order().getString("state"));
        // The order records 116.00 paid from ecoins, and 1,250.00 − 116.00 = 1,134.00 is left.
        assertEquals("116.00", ShopState.money(order(), "ecoins").toPlainString());
        assertEquals("1,134.00", balance());
    }

    @Test
    public void outsidePayWaysLeaveTheTradeUnpaid() {
        open();
        payExpecting("支付宝支付未完成，订单仍待付款"); // Alipay is checked first
        click(R.id.id_unionPay_button);
        payExpecting("银联支付未完成，订单仍待付款");
        click(R.id.id_wechat_button);
        // With the merchant's PAY_KEY the yqpay client reaches the gateway, which refuses.
        payExpecting("支付失败：支付通道不可用，订单未支付");
        // None of the three outside ways changed the order or the balance.
        assertEquals("wait_pay", order().getString("state"));
        assertEquals("1,250.00", balance());
    }

    @Test
    public void theBonusNeedsTheRightPasswordAndEnoughBalance() {
        open();
        click(R.id.id_jiangjin_button);
        // The empty-password refusal is read straight after the click, without a wait.
        click(R.id.id_now_pay_button);
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) mActivity.findViewById(R.id.id_pay_password_editText)).setText("654321");
        payExpecting("支付密码错误");
        synchronized (mShop.server().getState()) {
            // Drops the balance to 100.00, below the 116.00 due, directly in the state under its
            // monitor.
            mShop.server().getState().userByUid("1001").put("ecoins", "100.00");
        }
        ((EditText) mActivity.findViewById(R.id.id_pay_password_editText)).setText(Api.PAY_PASSWORD);
        payExpecting("您的奖金余额不足");
        assertEquals("wait_pay", order().getString("state"));
    }

    @Test
    public void thePaySuccessPageLeadsToTheOrderList() throws Exception {
        // Pays the trade through the password check and pay endpoints directly, without the pay
        // screen.
        Api.post(mShop.server(), "order/checkPayPassword.json", mAuth, "password", Api.PAY_PASSWORD);
        Api.get(mShop.server(), "pay/pay.json", mAuth, "type", "", "out_trade_no", mTradeNo, "flag", "0");
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        // The order button opens OrderListActivity with "all" in _data.
        success.findViewById(R.id.id_order_button).performClick();
        Intent list = shadowOf(success).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("all", list.getStringExtra("_data"));

        final OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, list).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Waits for the list to show the paid order's state label.
                return ShopServerRule.findText(orders.getWindow().getDecorView(), "待发货") != null;
            }
        }, 10000);
        assertEquals("wait_send", order().getString("state"));
    }
}
