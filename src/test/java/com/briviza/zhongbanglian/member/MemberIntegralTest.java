/*
 * Robolectric tests of the points overview screen, opened directly after a seed user logs in. The
 * first test signs in through a plain server call before the screen exists, waits for the usable
 * amount, and checks each figure. It then clicks each details button and inspects the intent
 * captured by the activity's shadow. The second test uses a user without points to check the zero
 * values and the hidden sections.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.activity.IntegralActivity;
import com.briviza.zhongbanglian.activity.IntegralBaseActivity;
import com.briviza.zhongbanglian.activity.IntegralPlatformActivity;
import com.briviza.zhongbanglian.activity.IntegralPlatformAddActivity;
import com.briviza.zhongbanglian.activity.IntegralSoonActivity;
import com.briviza.zhongbanglian.activity.MemberIntegralActivity;
import com.briviza.zhongbanglian.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Mine header's points open the overview the server computes from the points ledger
 * (usable, locked, total, level, this month's base and new points, the old platform's amounts,
 * the exchangeable points); its buttons open the detail lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberIntegralTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsThePointsOverview() throws Exception {
        String auth = Member.login(mShop, Member.MEMBER);
        // Today's sign-in brings 1.00 new point this month.
        Member.call(mShop.server(), "GET", "checkin/addCheckin.json?auth=" + auth, null);
        // The screen is built after the sign-in call, so its first request already sees the extra
        // point: 35.50 base plus 1.00 new gives the 36.50 usable that is awaited.
        final MemberIntegralActivity activity = Robolectric.buildActivity(MemberIntegralActivity.class).setup().get();
        Member.waitForText(Member.decor(activity), "36.50");
        assertEquals("8.00", text(activity, R.id.id_member_integral_lock_points_tv));
        // The total is usable plus locked: 36.50 + 8.00 = 44.50.
        assertEquals("44.50", text(activity, R.id.id_member_integral_total_points_tv));
        assertEquals("结算等级：V1", text(activity, R.id.id_member_integral_evaluate_level_tv));
        assertEquals("今日比例：积分 0.15%，基础 0.10%，其他 0.05%", text(activity, R.id.id_member_integral_today_percent_tv));
        // The month label follows the device clock, so the expected value is formatted from today
        // with a fixed locale rather than written in.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()), text(activity, R.id.id_member_integral_date_month_tv));
        assertEquals("35.50", text(activity, R.id.id_member_integral_base_points_tv));
        assertEquals("1.00", text(activity, R.id.id_member_integral_append_points_tv));
        // The rate matches new points over base points: 1.00 / 35.50 ≈ 0.0282, shown as 2.82%.
        assertEquals("增长比例：2.82%", text(activity, R.id.id_member_integral_growth_rate_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_member_integral_old_platform_data_layout).getVisibility());
        assertEquals("120.00", text(activity, R.id.id_member_integral_old_platform_points_tv));
        // The exchangeable line is awaited on its own, and it equals the usable 36.50.
        Member.waitForText(Member.decor(activity), "可兑换积分：36.50");

        // Each row holds the button id, the expected screen, the extra key to check (null for
        // none) and its value. The append and old-platform buttons pass the amounts shown above as
        // "_data".
        Object[][] routes = {
                {R.id.id_member_integral_wait_points_details_btn, IntegralActivity.class, "_type", "coinList"},
                {R.id.id_member_integral_lock_points_details_btn, IntegralSoonActivity.class, null, null},
                {R.id.id_member_integral_append_points_details_btn, IntegralPlatformAddActivity.class, "_data", "1.00"},
                {R.id.id_member_integral_base_points_details_btn, IntegralBaseActivity.class, null, null},
                {R.id.id_member_integral_old_platform_ecoin_details_btn, IntegralPlatformActivity.class, "_data", "30.00"},
                {R.id.id_base_toolbar_crord_textView, IntegralActivity.class, "_type", "coinRecord"}};
        for (Object[] route : routes) {
            // Member.click resets the debounce, so clicks on different buttons in quick succession
            // each fire.
            Member.click(activity.findViewById((Integer) route[0]));
            // Each click starts one activity, and taking the next started intent consumes it, so
            // every row is matched with its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals(route[3], next.getStringExtra((String) route[2]));
            }
        }
    }

    @Test
    public void hidesWhatTheUserDoesNotHave() throws Exception {
        // The legacy user has no points and no old-platform amounts.
        Member.login(mShop, Member.LEGACY);
        MemberIntegralActivity activity = Robolectric.buildActivity(MemberIntegralActivity.class).setup().get();
        // The level text shows the answer has been delivered before the zero figures are read.
        Member.waitForText(Member.decor(activity), "结算等级：V1");
        assertEquals("0.00", text(activity, R.id.id_member_integral_total_points_tv));
        // With no points at all, the growth rate reads 0.00%.
        assertEquals("增长比例：0.00%", text(activity, R.id.id_member_integral_growth_rate_tv));
        // The old-platform and exchangeable sections are hidden rather than shown as zeros.
        assertEquals(View.GONE, activity.findViewById(R.id.id_member_integral_old_platform_data_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_member_integral_exchange_points_text).getVisibility());
    }

    private static String text(MemberIntegralActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
