/*
 * Robolectric test for the legacy user, who has two pending packets. It starts MainActivity, waits
 * for each packet dialog by its text, accepts the first and declines the second, and waits for the
 * toast after each answer. It then reads the server state under its lock to check the balances and
 * the packets' states, and a final direct POST tries packet 1 again.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The nationwide home offers the user's pending red packets one by one; taking one pays it
 * into its ledger, turning one down marks it declined; each answer is the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void takesOnePacketAndTurnsDownTheOther() throws Exception {
        // The auth token is kept for the direct call at the end.
        String auth = Member.login(mShop, Member.LEGACY);
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each dialog is matched by its exact text, so the first and the second packet are awaited
        // in order.
        Dialog first = waitForPacket("欢迎回来，送您5.00元奖金红包");
        Member.click(first.findViewById(R.id.id_sine_in_liji));
        // The leading space is part of the toast text, which is matched with equals.
        Member.waitForToast(" 您已成功领取该红包");
        Dialog second = waitForPacket("送您3.00积分");
        Member.click(second.findViewById(R.id.id_sine_in_close));
        Member.waitForToast(" 您已放弃领取该红包");

        JSONObject user = Member.user(mShop.server(), Member.LEGACY);
        // The accepted 5.00 bonus packet is credited to ecoins, while the declined 3.00 points
        // leave points at 0.00.
        assertEquals("5.00", user.getString("ecoins"));
        assertEquals("0.00", user.getString("points"));
        // The packet list is read under the state's lock, as Member.user does.
        synchronized (mShop.server().getState()) {
            assertEquals("received", mShop.server().getState().redpackets().get(0).getString("state"));
            assertEquals("cancelled", mShop.server().getState().redpackets().get(1).getString("state"));
        }
        // A packet is answered once.
        JSONObject again = Member.call(mShop.server(), "POST", "redpacket/receiveRedpacket.json?auth=" + auth,
                "redpacketId=1");
        // A repeated receive request for packet id 1 gets the already-handled message.
        assertEquals("该红包已处理", again.getString("msg"));
    }

    private static Dialog waitForPacket(final String text) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The latest dialog may still be an earlier one or may already be dismissed, so
                // both its showing state and its text are checked.
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && text.equals(
                        ((TextView) dialog.findViewById(R.id.id_red_envelope_textview)).getText().toString());
            }
        }, 10000);
        // This returns the dialog the condition matched, which is still the latest after the wait.
        return ShadowDialog.getLatestDialog();
    }
}
