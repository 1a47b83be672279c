/*
 * Robolectric tests that open the points-record screens straight from intents for a seed user and
 * wait for their lists to fill. IntegralActivity serves two lists chosen by the "_type" extra,
 * COIN_LIST and COIN_RECORD, while IntegralSoonActivity is opened with no extra; the
 * package-visible open helper builds either kind. Each check first waits on the decor view,
 * because the list contents appear only after the server's answer has been delivered.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.IntegralActivity;
import com.briviza.zhongbanglian.activity.IntegralSoonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The points records (every entry of the ledger with the usable and locked totals), the
 * exchange records (points spent on orders) and the locked points, which the screen asks for at
 * the app's base URL; each list's empty message for a user without entries.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralRecordTest {

    /**
     * A separate server for each test, whose seed data supplies the amounts asserted below.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void listsPointsExchangesAndLockedPoints() throws Exception {
        Member.login(mShop, Member.MEMBER);
        // Waiting for the locked-points label first means the header totals are read only after
        // they have been filled: 35.50 usable and 8.00 locked for the member.
        IntegralActivity records = open(IntegralActivity.class, IntegralActivity.COIN_LIST);
        View root = Member.decor(records);
        Member.waitForText(root, "订单锁定积分");
        assertEquals("35.50", ((TextView) records.findViewById(R.id.id_award_point_textView)).getText().toString());
        assertEquals("8.00", ((TextView) records.findViewById(R.id.id_locked_point_textView)).getText().toString());

        IntegralActivity exchanges = open(IntegralActivity.class, IntegralActivity.COIN_RECORD);
        root = Member.decor(exchanges);
        // The exchange list must show the -12.00 spend and the balance after it, and it must not
        // contain the text "+27.50".
        Member.waitForText(root, "-12.00");
        Member.waitForText(root, "操作后积分:35.50");
        assertNull(ShopServerRule.findText(root, "+27.50"));

        // A null type leaves the intent without any "_type" extra.
        IntegralSoonActivity locked = open(IntegralSoonActivity.class, null);
        Member.waitForText(Member.decor(locked), "订单锁定积分");
        // Once the label has appeared, the +8.00 entry and its locked state are read without
        // further waiting.
        assertNotNull(ShopServerRule.findText(Member.decor(locked), "+8.00"));
        assertNotNull(ShopServerRule.findText(Member.decor(locked), "锁定中"));
    }

    @Test
    public void showsTheEmptyMessages() throws Exception {
        // The legacy user has no entries in any of the three lists, so each list shows its own
        // empty message.
        Member.login(mShop, Member.LEGACY);
        Member.waitForText(Member.decor(open(IntegralActivity.class, IntegralActivity.COIN_LIST)), "没有待将积分记录");
        Member.waitForText(Member.decor(open(IntegralActivity.class, IntegralActivity.COIN_RECORD)), "没有积分兑换记录");
        Member.waitForText(Member.decor(open(IntegralSoonActivity.class, null)), "没有锁定积分记录");
    }

    /**
     * The method is generic so it returns the concrete screen type, and package-visible so other
     * tests can use it; a null type adds no extra at all rather than a null one.
     */
    static <T extends Activity> T open(Class<T> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (type != null) {
            intent.putExtra("_type", type);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
