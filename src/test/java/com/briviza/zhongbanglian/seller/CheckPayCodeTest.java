/*
 * Seeds a paid local order with a consumption code, feeds that code through the scan dispatch to
 * the check screen, and uses it. It then opens the check directly with the same code and with an
 * unknown one to read the failure titles. open builds the check screen from a code in _data, and
 * title reads its heading.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CheckPayCodeActivity;
import com.briviza.zhongbanglian.activity.ScanQrCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant scans a buyer's consumption code: the code of a paid local order is used
 * once; a used code says it is no longer valid, an unknown one that it is wrong.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CheckPayCodeTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void aScannedCodeIsUsedOnce() throws Exception {
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        // The returned order object is read again below for its number, state and used flag.
        JSONObject order = SellerOrders.localPaid(mShop.server(), "12345678");

        // The scanner hands its text back to the scan dispatch, which opens the check.
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        // The scan screen starts the capture as soon as it is set up; its result is fed back with
        // the code in the result extra, and the screen then starts the check.
        Intent capture = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", "12345678"));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CheckPayCodeActivity.class.getName(), next.getComponent().getClassName());

        final CheckPayCodeActivity check = Robolectric.buildActivity(CheckPayCodeActivity.class, next).setup().get();
        SellerOrders.waitForText(check, "订单编号：" + order.getString("order_sn"));
        // Before use, the title already reports a valid code.
        assertEquals("验证成功", title(check));
        SellerOrders.click(check, check.findViewById(R.id.id_use_code_button));
        ShopServerRule.waitForFinish(check);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Using the code moves the order to wait_comment.
        assertEquals("wait_comment", SellerOrders.get(mShop.server(), order, "state"));
        synchronized (mShop.server().getState()) {
            // code_used is now set, which makes the next check of this code fail.
            assertTrue(order.getBooleanValue("code_used"));
        }

        CheckPayCodeActivity again = open("12345678");
        SellerOrders.waitForText(again, "订单编号：" + order.getString("order_sn"));
        // The same code now reads as no longer valid.
        assertEquals("验证失败，消费码已失效", title(again));

        CheckPayCodeActivity wrong = open("87654321");
        // An unknown code shows only the wrong-code message, with no order number to wait for.
        SellerOrders.waitForText(wrong, "验证失败，消费码错误");
    }

    private static CheckPayCodeActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPayCodeActivity.class);
        intent.putExtra("_data", code);
        return Robolectric.buildActivity(CheckPayCodeActivity.class, intent).setup().get();
    }

    private static String title(CheckPayCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.id_title_textView)).getText().toString();
    }
}
