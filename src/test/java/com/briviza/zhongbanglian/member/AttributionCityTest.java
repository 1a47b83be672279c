/*
 * Sets the LEGACY user's home region through AttributionCityActivity and shows it can be set only
 * once. open builds the intent as the security centre would, with a fresh app_security_verify
 * token from the server state; pick waits until the picker fragment can be opened and turns its
 * province wheel; confirm taps the set button, checks the dialog's text and waits for the toast.
 * The second screen is built before the server keeps the first region, so its picker still works,
 * but the server refuses it and province_id stays 2.
 */
package com.briviza.zhongbanglian.member;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AttributionCityActivity;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The security centre opens the home-region screen (region not set yet); the user picks a
 * province, city and district, confirms in the dialog and the server keeps it; once set, the
 * server refuses another.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionCityTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void setsTheHomeRegionOnce() throws Exception {
        // The LEGACY user has no region yet, which the empty name extras in open assume.
        Member.login(mShop, Member.LEGACY);
        AttributionCityActivity first = open();
        // Province index 1 with the city and district wheels left at 0 gives the ids asserted
        // below: province 2, city 201, district 20101.
        pick(first, 1);
        // The label joins the province and city names with no separator; the district's name is
        // not part of it.
        assertEquals("South ProvinceSeaview", text(first));
        confirm(first, "设置成功");
        // After a successful save the layout holding the set button is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.id_attribution_layout).getVisibility());
        JSONObject user = Member.user(mShop.server(), Member.LEGACY);
        assertEquals(2, user.getIntValue("province_id"));
        assertEquals(201, user.getIntValue("city_id"));
        assertEquals(20101, user.getIntValue("district_id"));

        // A screen opened before the change still offers the picker; the server keeps the first region.
        AttributionCityActivity second = open();
        pick(second, 0);
        confirm(second, "设置失败");
        // After the server's refusal the label is empty.
        assertEquals("", text(second));
        assertEquals(2, Member.user(mShop.server(), Member.LEGACY).getIntValue("province_id"));
    }

    /** As SecureCenterActivity opens it for a user without a region: empty names, intent_dis false. */
    private AttributionCityActivity open() {
        String token;
        // The server state is locked while the token is made, as every token call in these tests
        // does.
        synchronized (mShop.server().getState()) {
            token = mShop.server().getState().newToken(Member.LEGACY, "app_security_verify");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttributionCityActivity.class)
                .putExtra("_token", token).putExtra("intent_pro", "").putExtra("intent_city", "")
                .putExtra("intent_dis", false);
        return Robolectric.buildActivity(AttributionCityActivity.class, intent).setup().get();
    }

    /** Opens the picker once the regions have come, turns the province wheel and confirms. */
    private static void pick(final AttributionCityActivity activity, int province) {
        // The click is repeated inside the condition: until the regions have loaded, a tap opens
        // no picker, so each poll taps again and idles the looper before looking for the fragment.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                Member.click(activity.findViewById(R.id.id_attributton_linearLayout));
                shadowOf(getMainLooper()).idle();
                return activity.getSupportFragmentManager().findFragmentByTag("PickerRegionFragment") != null;
            }
        }, 10000);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PickerRegionFragment");
        ((WheelView) picker.getView().findViewById(R.id.id_wheel_province)).setCurrentItem(province);
        Member.click(picker.getView().findViewById(R.id.id_confirm_button));
        // Confirming the picker shows the set layout, which confirm then relies on.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_attribution_layout).getVisibility());
    }

    private static void confirm(AttributionCityActivity activity, String toast) {
        Member.click(activity.findViewById(R.id.id_attribution_button));
        // The latest dialog is the confirmation the set button just opened; its message is checked
        // before the sure button is tapped.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_confirm_message_textView);
        assertEquals("归属城市设置后不可修改，确定选择该城市吗？", message.getText().toString());
        Member.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_confirm_sure_button));
        Member.waitForToast(toast);
    }

    private static String text(AttributionCityActivity activity) {
        return ((TextView) activity.findViewById(R.id.id_address_attribution_textView)).getText().toString();
    }
}
