/*
 * Checks the points screens for MEMBER after a check-in made through the server. The base screen
 * lists the current month with its base and an earlier month whose base is 0.00. The new-points
 * screen, opened with _data "1.00", lists the check-in, its growth rate and its amount; LEGACY has
 * no points, so both screens show their empty messages.
 */
package com.briviza.zhongbanglian.member;


import android.content.Intent;
import android.view.View;

import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.IntegralBaseActivity;
import com.briviza.zhongbanglian.activity.IntegralPlatformAddActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The points base of each month (the usable points at its start) and the newly added points
 * with their growth over the month's base; empty messages for a user without points.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralBaseTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsTheMonthlyBaseAndTheNewPoints() throws Exception {
        String auth = Member.login(mShop, Member.MEMBER);
        // Adds the daily check-in that the new-points screen lists below.
        Member.call(mShop.server(), "GET", "checkin/addCheckin.json?auth=" + auth, null);

        IntegralBaseActivity base = Robolectric.buildActivity(IntegralBaseActivity.class).setup().get();
        View root = Member.decor(base);
        // The month is formatted here as yyyy-MM with Locale.US, so the expected text does not
        // depend on the device's locale.
        Member.waitForText(root, new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()));
        Member.waitForText(root, "35.50积分");
        // The seed's first points came in October 2026, from nothing.
        Member.waitForText(root, "0.00积分");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralPlatformAddActivity.class)
                .putExtra("_data", "1.00");
        IntegralPlatformAddActivity added = Robolectric.buildActivity(IntegralPlatformAddActivity.class, intent).setup().get();
        root = Member.decor(added);
        Member.waitForText(root, "每日签到");
        // The rate matches 1.00 over the 35.50 base: 1.00 / 35.50 ≈ 0.02817, shown to two decimals
        // as 2.82%.
        Member.waitForText(root, "增长率：2.82%");
        Member.waitForText(root, "1.00");
    }

    @Test
    public void showsTheEmptyMessages() throws Exception {
        Member.login(mShop, Member.LEGACY);
        Member.waitForText(Member.decor(Robolectric.buildActivity(IntegralBaseActivity.class).setup().get()),
                "没有积分基数记录");
        Member.waitForText(Member.decor(Robolectric.buildActivity(IntegralPlatformAddActivity.class).setup().get()),
                "没有新增积分记录");
    }
}
