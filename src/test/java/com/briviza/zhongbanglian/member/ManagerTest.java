/*
 * Robolectric test that follows a city manager from the Mine tab to the star screen. It clicks the
 * manager label, takes the intent MainActivity started from the activity's shadow, checks the
 * intent's "star" extra, and then builds ManagerActivity from that same intent. The star screen
 * therefore receives exactly what the app passed, and its count, rating bars and lit-star texts
 * are checked against the digits.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.ManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A city manager's Mine header shows the manager label, which opens the stars: the user's
 * star digits (here 1, 3 and 5) light their stars and are listed under "已点亮".
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsTheLitStars() throws Exception {
        // The legacy seed user is the city manager, so the header shows the label after the answer
        // arrives.
        Member.login(mShop, Member.LEGACY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Member.click(main.findViewById(R.id.id_tab_mine_btn));
        Member.waitForText(Member.decor(main), "城市经理");
        Member.click(ShopServerRule.findText(Member.decor(main), "城市经理"));
        // The click only records the start in the shadow; the star screen is built by hand from
        // this intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("135", intent.getStringExtra("star"));

        ManagerActivity stars = Robolectric.buildActivity(ManagerActivity.class, intent).setup().get();
        // The three digits in "135" give the count of three stars.
        assertEquals("（3颗星）", ((TextView) stars.findViewById(R.id.id_manager_star_text)).getText().toString());
        int[] bars = {R.id.id_manager_star_ratingBar, R.id.id_manager_star_ratingBar2, R.id.id_manager_star_ratingBar3,
                R.id.id_manager_star_ratingBar4, R.id.id_manager_star_ratingBar5};
        // These are the expected ratings by bar position: digits 1, 3 and 5 light bars 1, 3 and 5
        // with a rating of 1, and the others stay at 0. The delta of 0 demands exact values.
        float[] lit = {1, 0, 1, 0, 1};
        for (int i = 0; i < bars.length; i++) {
            assertEquals(lit[i], ((RatingBar) stars.findViewById(bars[i])).getRating(), 0f);
        }
        // The third star's text is visible, while the second star's block is gone because 2 is not
        // among the digits.
        Member.waitForText(Member.decor(stars), "第三颗星");
        assertEquals(View.VISIBLE, ShopServerRule.findText(Member.decor(stars), "第三颗星").getVisibility());
        assertEquals(View.GONE, stars.findViewById(R.id.id_manager_two).getVisibility());
    }
}
