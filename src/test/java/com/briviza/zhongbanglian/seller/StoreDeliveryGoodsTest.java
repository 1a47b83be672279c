/*
 * Takes the merchant's dispatch screen through its checks and on to the buyer's shipment log. A
 * wait_send order is seeded and StoreDeliveryGoodsActivity opens on its order number. The send
 * button is pressed first with nothing filled in, then with only a tracking number, and each press
 * must stop at a toast. Once the server's courier list lets the picker open, a courier is chosen
 * and the order is sent. The server's order must then be wait_received with the number stored.
 * ExpressActivity is opened for the seller and, after a second login, for the buyer, and both must
 * show the same dispatch line.
 */
package com.briviza.zhongbanglian.seller;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ExpressActivity;
import com.briviza.zhongbanglian.activity.StoreDeliveryGoodsActivity;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant dispatches an order: a tracking number and a courier from the server's list
 * are needed; then the order is shipped and the buyer reads its shipment log.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDeliveryGoodsTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void dispatchNeedsNumberAndCourierThenTheBuyerSeesTheShipment() throws Exception {
        // The seller logs in first so that the dispatch request carries the seller's auth.
        mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);
        // The returned object is the one added to the server's order list, so it reflects the
        // server's later changes; reads of it therefore take the state's lock.
        final JSONObject order = SellerOrders.online(mShop.server(), "wait_send", 1);
        String sn = order.getString("order_sn");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDeliveryGoodsActivity.class);
        intent.putExtra("_data", sn);
        final StoreDeliveryGoodsActivity activity =
                Robolectric.buildActivity(StoreDeliveryGoodsActivity.class, intent).setup().get();
        assertEquals(sn, ((TextView) activity.findViewById(R.id.id_order_SN_textView)).getText().toString());

        SellerOrders.click(activity, activity.findViewById(R.id.id_send_goods_button));
        // The tracking number is checked before the courier, so this toast comes first; the next
        // click, with a number, reaches the courier check.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.id_express_num_editText)).setText("YT123456");
        SellerOrders.click(activity, activity.findViewById(R.id.id_send_goods_button));
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());

        // The courier picker opens once the server's list is there.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The click is repeated inside the condition because a click before the list
                // arrives opens no picker; polling stops as soon as a fragment with this tag
                // exists.
                SellerOrders.click(activity, activity.findViewById(R.id.id_store_delivery_company_linearLayout));
                return activity.getSupportFragmentManager().findFragmentByTag("StorePickerExpressFragment") != null;
            }
        }, 10000);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StorePickerExpressFragment");
        ((WheelView) picker.getDialog().findViewById(R.id.id_store_picker_company_textView)).setCurrentItem(1);
        SellerOrders.click(activity, picker.getDialog().findViewById(R.id.id_store_picker_confirm_button));
        assertEquals("圆通速递", ((TextView) activity.findViewById(R.id.id_address_region_editText)).getText().toString());

        SellerOrders.click(activity, activity.findViewById(R.id.id_send_goods_button));
        // The screen finishes only after the reply, so waiting for that ensures the server has
        // already changed the order before it is read.
        ShopServerRule.waitForFinish(activity);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wait_received", SellerOrders.get(mShop.server(), order, "state"));
        synchronized (mShop.server().getState()) {
            assertEquals("YT123456", order.getJSONObject("shipping").getString("exp_no"));
            assertTrue(order.getBooleanValue("is_dispatch"));
        }

        // The shipment log starts with the dispatch: the seller's 查看物流, then the buyer's.
        Intent express = new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class);
        express.putExtra("_data", sn);
        // The seller's log is opened under the seller's login; the same intent is reused after the
        // buyer logs in.
        SellerOrders.waitForText(Robolectric.buildActivity(ExpressActivity.class, express).setup().get(),
                "商家已发货，圆通速递 YT123456");
        mShop.login("13800000001", "member123");
        ExpressActivity buyer = Robolectric.buildActivity(ExpressActivity.class, express).setup().get();
        SellerOrders.waitForText(buyer, "商家已发货，圆通速递 YT123456");
        // Idling the main looper at the end runs whatever the screens still have queued.
        shadowOf(getMainLooper()).idle();
    }
}
