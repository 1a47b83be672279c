/*
 * Starts CouponListActivity with a bare intent and waits until a view with the text "10元购"
 * appears. It then checks that the list holds one row, reads that row's money text, and taps the
 * row's item view. The tap has to start GoodsDetailActivity with goods id 107 in the "_id" extra,
 * the same extra GoodsDetailTest.open sends.
 */
package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CouponListActivity;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The coupon goods list (a "dkq" jump opens CouponListActivity) shows the server's coupon
 * goods; a tap opens the goods detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class CouponListTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void couponGoodsAreListedAndOpenTheirDetail() {
        // No extras go on the intent, so the activity loads its list without any id or keyword
        // from a caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        final CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        // The wait ends on a text in the decor view rather than on the adapter count, so the row
        // is already bound and laid out when getChildAt(0) reads it below.
        ShopServerRule.idleUntil(() -> ShopServerRule.findText(activity.getWindow().getDecorView(), "10元购") != null, 10000);
        // Only the one goods of category "coupon" in the seed.
        RecyclerView list = activity.findViewById(R.id.id_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's money view holds the bare value "50", with no other characters.
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.id_coupon_money_textview)).getText().toString());

        list.getChildAt(0).findViewById(R.id.id_item_view).performClick();
        // Idling the main looper runs any work the click posted before the recorded intent is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default passed here is 0, so a missing extra fails the check instead of passing it.
        assertEquals(107, next.getIntExtra("_id", 0));
    }
}
