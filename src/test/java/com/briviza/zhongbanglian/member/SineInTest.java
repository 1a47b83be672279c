/*
 * Robolectric tests of the daily sign-in screen and of the server's check-in call, for the member
 * seed user. The first test opens two screens, signs in on one of them, and checks the week
 * labels, the reward texts, the selected day image and the reward dialog, then the server's
 * points, ledger and check-in list. It finishes by signing in from the stale screen to see the
 * refusal. The second test fills in the week's other days and calls the check-in endpoint directly
 * for the weekly bonus.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.SineInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The daily sign-in shows this week (Monday to Sunday) and today's flag; signing in shows the
 * reward, puts the day's points into the points ledger and cannot be done twice a day.
 */
@RunWith(RobolectricTestRunner.class)
public class SineInTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void signsInOnceADayForTheDaysPoints() throws Exception {
        Member.login(mShop, Member.MEMBER);
        final SineInActivity activity = Robolectric.buildActivity(SineInActivity.class).setup().get();
        // A second screen opened before the sign-in still offers the button.
        final SineInActivity stale = Robolectric.buildActivity(SineInActivity.class).setup().get();
        // Both screens must show the button before either is used, so the stale one still offers
        // it after the first sign-in.
        Member.waitForText(Member.decor(activity), "签 到");
        Member.waitForText(Member.decor(stale), "签 到");
        Calendar monday = Calendar.getInstance();
        // Calendar numbers Sunday 1 and Saturday 7, so (day + 5) % 7 is the count of days since
        // Monday: Monday 2 → 0, Wednesday 4 → 2, Sunday 1 → 6.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        SimpleDateFormat label = new SimpleDateFormat("MM.dd", Locale.US);
        assertEquals(label.format(monday.getTime()), text(activity, R.id.id_sinein_day1_text));
        // Six days after Monday is Sunday, the seventh label.
        monday.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(label.format(monday.getTime()), text(activity, R.id.id_sinein_day7_text));
        assertEquals("连续签到可获得10.00积分", text(activity, R.id.id_sine_in_tips1));
        assertEquals("今日签到可获得1.00积分", text(activity, R.id.id_sine_in_tips2));

        Member.click(activity.findViewById(R.id.id_sine_in_button));
        Member.waitForText(Member.decor(activity), "已签到");
        assertFalse(activity.findViewById(R.id.id_sine_in_button).isEnabled());
        // The same formula gives today's position from 0 for Monday to 6 for Sunday, which picks
        // today's image.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int[] images = {R.id.id_sinein_day1_image, R.id.id_sinein_day2_image, R.id.id_sinein_day3_image,
                R.id.id_sinein_day4_image, R.id.id_sinein_day5_image, R.id.id_sinein_day6_image, R.id.id_sinein_day7_image};
        assertTrue(activity.findViewById(images[today]).isSelected());
        // Once "已签到" has appeared, the reward dialog is the latest dialog.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("签到成功，获得1.00积分",
                ((TextView) reward.findViewById(R.id.id_price)).getText().toString());

        JSONObject user = Member.user(mShop.server(), Member.MEMBER);
        // The member's 35.50 plus today's 1.00 gives 36.50.
        assertEquals("36.50", user.getString("points"));
        // The newest entry in the points ledger must be the sign-in.
        List<JSONObject> log = mShop.server().getState().pointsLog();
        assertEquals("每日签到", log.get(log.size() - 1).getString("origin_text"));
        assertTrue(user.getJSONArray("checkins").contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));

        // The server refuses a second sign-in the same day.
        Member.click(stale.findViewById(R.id.id_sine_in_button));
        // The stale screen still sends the request, the server's refusal arrives as a toast, and
        // the points stay at 36.50.
        Member.waitForToast("今天已经签到过了");
        assertEquals("36.50", Member.user(mShop.server(), Member.MEMBER).getString("points"));
    }

    @Test
    public void theLastDayOfAWholeWeekBringsTheWeeksBonus() throws Exception {
        String auth = Member.login(mShop, Member.MEMBER);
        Calendar day = Calendar.getInstance();
        // This goes back to Monday of this week with the same formula as the first test.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        JSONArray signed = new JSONArray();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The loop adds the week's seven dates except today, so the sign-in below completes the
        // week.
        for (int i = 0; i < 7; i++) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
            if (!date.equals(today)) {
                signed.add(date);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The user's check-in list is replaced under the state lock.
        synchronized (mShop.server().getState()) {
            mShop.server().getState().userByPhone(Member.MEMBER).put("checkins", signed);
        }
        JSONObject reply = Member.call(mShop.server(), "GET", "checkin/addCheckin.json?auth=" + auth, null);
        // With the other six days already signed, today's 1.00 point comes with the 10.00 week
        // bonus.
        assertEquals("签到成功，获得1.00积分，连续签到一周额外获得10.00积分", reply.getString("reward"));
        // 35.50 + 1.00 + 10.00 = 46.50.
        assertEquals("46.50", Member.user(mShop.server(), Member.MEMBER).getString("points"));
    }

    private static String text(SineInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
