/*
 * Opens ElectTokenActivity once per ledger type for MEMBER and waits for the seeded balance and
 * entry texts of each. In the bonus ledger the toolbar text starts WithDrawActivity, passing the
 * balance string as _data for the withdrawal limit. open is package-visible, so other tests in
 * this package can reuse it.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ElectTokenActivity;
import com.briviza.zhongbanglian.activity.WithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Mine header's bonus and coupon amounts open their ledgers: the balance and the entries,
 * newest first; the bonus ledger offers the withdrawal with the balance as its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectTokenTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsTheBonusAndCouponLedgers() throws Exception {
        Member.login(mShop, Member.MEMBER);
        ElectTokenActivity bonus = open(ElectTokenActivity.ECONT_TYPE);
        View root = Member.decor(bonus);
        // The balance is shown with two decimals and no grouping, while the before-amount below is
        // grouped with a comma; each string must match its format exactly.
        Member.waitForText(root, "奖金余额：1250.00");
        Member.waitForText(root, "淘宝订单返利");
        Member.waitForText(root, "+250.00");
        Member.waitForText(root, "操作前奖金：1,000.00");
        Member.waitForText(root, "推荐奖励");

        Member.click(bonus.findViewById(R.id.id_base_toolbar_crord_textView));
        Intent withdraw = shadowOf(bonus).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance travels as the text "1250.00", not as a number.
        assertEquals("1250.00", withdraw.getStringExtra("_data"));

        // The same activity class opened with the coupon type shows the coupon balance and entries
        // instead.
        ElectTokenActivity coupons = open(ElectTokenActivity.COUPONS_TYPE);
        root = Member.decor(coupons);
        Member.waitForText(root, "抵扣券：15.00");
        Member.waitForText(root, "店铺赠送");
        Member.waitForText(root, "线下");
        Member.waitForText(root, "操作后：10.00");
    }

    static ElectTokenActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectTokenActivity.class).putExtra("_type", type);
        return Robolectric.buildActivity(ElectTokenActivity.class, intent).setup().get();
    }
}
