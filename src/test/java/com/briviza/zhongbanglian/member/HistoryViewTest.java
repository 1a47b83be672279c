/*
 * Records two goods views for MEMBER through the detail request the goods pages send, then checks
 * that the history screen lists both and that the toolbar's clear empties the server's history for
 * user 1001. The second test stores an auth the server does not know, so the history load fails
 * and the load-failure toast shows.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.HistoryViewActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.UserData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods the user opened, newest first, in the Mine menu's browsing history; "清空"
 * clears them on the server; a failed load shows the load-failure message.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void listsAndClearsTheViewedGoods() throws Exception {
        String auth = Member.login(mShop, Member.MEMBER);
        // What the goods pages send when the user opens them.
        Member.call(mShop.server(), "GET", "goods/detailV22.json?id=101&auth=" + auth, null);
        Member.call(mShop.server(), "GET", "goods/detailV22.json?id=103&auth=" + auth, null);

        HistoryViewActivity activity = Robolectric.buildActivity(HistoryViewActivity.class).setup().get();
        View root = Member.decor(activity);
        Member.waitForText(root, "Tea Cup Set");
        Member.waitForText(root, "Spring Green Tea 250g");

        Member.click(activity.findViewById(R.id.id_base_toolbar_crord_textView));
        Member.waitForText(root, "没有浏览记录");
        // The server's history for MEMBER's user id is empty after the clear, not only the list on
        // screen.
        assertTrue(mShop.server().getState().history("1001").isEmpty());
    }

    @Test
    public void showsTheLoadFailureForAnEndedSession() throws Exception {
        Member.login(mShop, Member.MEMBER);
        // Only the auth of the stored user is changed, so the screen still sees a logged-in user
        // and sends the request, which the server refuses.
        UserData user = ApplicationModule.getInstance().getUserData();
        user.setAuth("ended");
        ApplicationModule.getInstance().storeUserDataTask(user);
        Robolectric.buildActivity(HistoryViewActivity.class).setup().get();
        Member.waitForToast("加载失败，请稍后重试");
    }
}
