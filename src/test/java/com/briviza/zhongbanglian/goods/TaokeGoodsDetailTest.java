/*
 * Drives the coupon-goods detail screen against the rule's shop server. openFirstTaobaoGoods opens
 * the channel list, taps its first goods row and rebuilds the detail activity from the intent that
 * tap started. The first test logs a member in, checks the prices shown and that buy now starts
 * the web page, then calls buyGoodsTask directly and waits until the server's user record holds an
 * isv_code of "zbl" followed by the uid. The second test shows that buyGoodsTask sends a
 * logged-out user to the login screen, and that a stored auth the server does not know ends in the
 * failure toast.
 */
package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.activity.TaobaoGoodsActivity;
import com.briviza.zhongbanglian.activity.TaokeGoodsDetailsActivity;
import com.briviza.zhongbanglian.activity.WebViewActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.UserData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tapped coupon goods opens TaokeGoodsDetailsActivity: price, price after the coupon,
 * "buy now" opens the coupon page; the trade path gets the user's rebate code from the server
 * and hands over to the trade stand-in, which reports "not available" through its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class TaokeGoodsDetailTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own rule;
     * login, the server state and idleUntil all go through it.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private static TaokeGoodsDetailsActivity openFirstTaobaoGoods() {
        TaobaoGoodsActivity channel = TaobaoGoodsTest.open("tbk");
        // Three rows are awaited because adapter position 0 is the carousel row; position 1,
        // tapped below, is the first goods.
        TaobaoGoodsTest.waitForItems(channel, "全部", 3);
        RecyclerView list = TaobaoGoodsTest.list(channel, "全部");
        // Idles the main looper so the RecyclerView lays out and binds its rows;
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_item_view).performClick();
        // Robolectric records a started activity without launching it, so the intent is read from
        // the shadow, checked to target the detail class, and built by hand.
        Intent intent = shadowOf(channel).getNextStartedActivity();
        assertEquals(TaokeGoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TaokeGoodsDetailsActivity.class, intent).setup().get();
    }

    private static String text(TaokeGoodsDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsPricesAndBuyGetsTheRebateCode() throws Exception {
        // The login happens before the detail opens so buyGoodsTask finds a stored session; the
        // uid keys the server's user record and is also the suffix of the expected code.
        String uid = mShop.server().uidOfAuth(mShop.login("13800000001", "member123"));
        TaokeGoodsDetailsActivity detail = openFirstTaobaoGoods();
        assertEquals("Linen Dress", text(detail, R.id.id_goods_title_textView));
        assertEquals("在售：￥99.00", text(detail, R.id.id_online_price_textView));
        // The coupon price is checked with contains, so any label around 79.00 is allowed.
        assertTrue(text(detail, R.id.id_coupon_price_textView).contains("79.00"));

        detail.findViewById(R.id.id_now_buy_button).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        // Calls buyGoodsTask directly, without a button; the server write is polled for up to
        // 10000 ms, then the looper is idled so the main-thread callback runs before the
        // assertion.
        detail.buyGoodsTask("5001");
        ShopServerRule.idleUntil(() -> mShop.server().getState().userByUid(uid).containsKey("isv_code"), 10000);
        shadowOf(getMainLooper()).idle();
        assertEquals("zbl" + uid, mShop.server().getState().userByUid(uid).getString("isv_code"));
    }

    @Test
    public void buyNeedsALoginAndAValidSession() {
        TaokeGoodsDetailsActivity detail = openFirstTaobaoGoods();
        detail.buyGoodsTask("5001");
        // This test never logs in, so buyGoodsTask starts LoginActivity without reaching the
        // server.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A session the server no longer knows: the server refuses the code.
        UserData stale = new UserData();
        stale.setAuth("expired");
        // Stores a user whose auth the server never issued, so the next buyGoodsTask reaches the
        // server, is refused and shows the failure toast.
        ApplicationModule.getInstance().storeUserDataTask(stale);
        detail.buyGoodsTask("5001");
        ShopServerRule.idleUntil(() -> "操作失败，请稍等...".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
