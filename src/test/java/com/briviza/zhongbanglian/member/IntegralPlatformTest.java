/*
 * Robolectric tests that log a seed user into the rule's shop server, launch the old-platform
 * screen directly from an intent, and wait on the decor view for the texts the screen shows. The
 * open helper puts the "_type" and "_data" extras on the intent and runs the activity through
 * setup, so each test only picks a user and the extras. "Point" and "Coin" select the two variants
 * of the same screen.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.IntegralPlatformActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old platform's points and coins of the user's phone, and the empty message without an old account. */
@RunWith(RobolectricTestRunner.class)
public class IntegralPlatformTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own rule, and
     * Member.login goes through it before any screen opens.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsTheOldPlatformsPointsAndCoins() throws Exception {
        Member.login(mShop, Member.MEMBER);
        // The total passed as "_data" is expected back unchanged in the point text view, and again
        // in the remaining-points line.
        IntegralPlatformActivity points = open("Point", "120.00");
        View root = Member.decor(points);
        Member.waitForText(root, "老平台积分迁移");
        assertEquals("120.00", ((TextView) points.findViewById(R.id.id_integral_point_text_view)).getText().toString());
        Member.waitForText(root, "剩余积分:120.00");

        IntegralPlatformActivity coins = open("Coin", "30.00");
        root = Member.decor(coins);
        Member.waitForText(root, "老平台电子币迁移");
        Member.waitForText(root, "剩余电子币:30.00");
    }

    @Test
    public void showsTheEmptyMessage() throws Exception {
        Member.login(mShop, Member.LEGACY);
        // The legacy user has no old-platform records, so a zero total with either type ends on
        // that type's empty message.
        Member.waitForText(Member.decor(open("Point", "0.00")), "没有老平台积分记录");
        Member.waitForText(Member.decor(open("Coin", "0.00")), "没有老平台电子币记录");
    }

    /**
     * Robolectric's setup runs create, start and resume, so the returned activity is already
     * resumed; callers still wait for texts that depend on the server's answers.
     */
    private static IntegralPlatformActivity open(String type, String total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralPlatformActivity.class)
                .putExtra("_type", type).putExtra("_data", total);
        return Robolectric.buildActivity(IntegralPlatformActivity.class, intent).setup().get();
    }
}
