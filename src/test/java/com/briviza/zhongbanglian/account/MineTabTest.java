/*
 * Signs in, or stores a stale user, then edits user 1001 and its orders on the server. It then
 * opens MainActivity and checks what the Mine tab header shows once the app has refreshed the user
 * from the server. The test object is registered on EventBus for the whole test, so onEvent
 * collects the keys of app-wide events, such as userLogout, into mEvents. mController is kept so
 * that a test can pause and resume the main screen, making it rebind the header.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.UserProfileActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The Mine tab's header against the signed-in user's server record: refresh, order
 * badges, log out, and a session the server no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Event keys seen during this test; JUnit builds a new test instance for each test, so the
     * list starts empty every time.
     */
    private final List<String> mEvents = new ArrayList<>();
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    /** Called by EventBus with every app-wide signal. */
    public void onEvent(EventData event) {
        mEvents.add(event.getKey());
    }

    @Before
    public void setUp() {
        // Registered before any screen is built, so no event of the test is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is one per process; unregistering stops this instance from receiving the
        // next tests' events.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the main screen as the splash does and switches to the Mine tab. */
    private void openMineTab() {
        mController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        mMain = mController.get();
        // Runs the start-up work; the refresh answer from the server comes later.
        shadowOf(getMainLooper()).idle();
    }

    private void clickMineTab() {
        mMain.findViewById(R.id.id_tab_mine_btn).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private TextView text(int id) {
        return mMain.findViewById(id);
    }

    /** Waits until the refresh has stored the server's record, then shows the Mine tab. */
    private void waitForNickName(final String name) {
        // The header is bound from the stored user, so the tab is clicked only after the refresh
        // has stored the expected name.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return name.equals(ApplicationModule.getInstance().getUserData().getNick_name());
            }
        }, 10000);
        clickMineTab();
        assertEquals(name, text(R.id.id_nickName_textView).getText().toString());
    }

    @Test
    public void headerShowsTheServersFreshRecordAndOrderBadges() throws Exception {
        mShop.login("13800000001", "member123");
        // Edited under the state's lock after login, so the app's refresh returns these values
        // instead of the seed's.
        synchronized (mShop.server().getState()) {
            JSONObject user = mShop.server().getState().userByUid("1001");
            user.put("nick_name", "Renamed Elsewhere");
            user.put("ecoins", "2,000.00");
            // Three wait_pay orders give the badge "3", and 120 wait_received give "99+". With no
            // wait_send or returned orders, those two badges stay GONE.
            addOrders(3, "wait_pay");
            addOrders(120, "wait_received");
        }
        openMineTab();
        waitForNickName("Renamed Elsewhere");
        // The order badges arrive apart from the user record, so the check waits for the wait-pay
        // badge to show.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return text(R.id.id_item_waitPay_count_textView).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertEquals("2,000.00", text(R.id.id_electronic_token_textView).getText().toString());
        // Coupons and points are not changed by the test, so these come from the seed record of
        // user 1001.
        assertEquals("15.00", text(R.id.id_award_coupons_textView).getText().toString());
        assertEquals("35.50", text(R.id.id_award_point_textView).getText().toString());
        assertEquals("3", text(R.id.id_item_waitPay_count_textView).getText().toString());
        assertEquals("99+", text(R.id.id_item_waitReceived_count_textView).getText().toString());
        assertEquals(View.GONE, text(R.id.id_item_waitSend_count_textView).getVisibility());
        assertEquals(View.GONE, text(R.id.id_item_returned_count_textView).getVisibility());
    }

    private void addOrders(int count, String state) {
        for (int i = 0; i < count; i++) {
            JSONObject order = new JSONObject();
            // Unique per state and index, e.g. "Twait_pay0"; only the fields the count needs are
            // set.
            order.put("order_sn", "T" + state + i);
            order.put("uid", "1001");
            order.put("shop_id", "11");
            order.put("state", state);
            mShop.server().getState().orders().add(order);
        }
    }

    @Test
    public void logoutFromTheProfileClearsTheUserAndTheHeader() throws Exception {
        mShop.login("13800000001", "member123");
        openMineTab();
        waitForNickName("Member One");

        // For a signed-in user the avatar opens the profile screen.
        mMain.findViewById(R.id.id_avatar_imageView).performClick();
        Intent profile = shadowOf(mMain).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        activity.findViewById(R.id.id_logout_button).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(ApplicationModule.getInstance().isUserLogin());
        assertTrue(mEvents.contains("userLogout"));
        // Pausing and resuming makes the main screen rebind the header from the now-cleared user.
        mController.pause().resume();
        assertEquals(mMain.getString(R.string.string_mine_header_user_login_text), text(R.id.id_nickName_textView).getText().toString());
        assertEquals(View.GONE, text(R.id.id_item_waitPay_count_textView).getVisibility());
    }

    @Test
    public void sessionTheServerDoesNotKnowLogsTheUserOut() {
        // A user whose auth the server never issued, stored as if left over from an earlier
        // session.
        UserData stale = new UserData();
        stale.setAuth("expired-session");
        stale.setNick_name("Member One");
        ApplicationModule.getInstance().storeUserDataTask(stale);
        openMineTab();
        // The app's refresh is refused, so it logs the user out and posts userLogout.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return mEvents.contains("userLogout");
            }
        }, 10000);
        assertFalse(ApplicationModule.getInstance().isUserLogin());
        // With no user, the header shows the login prompt instead of the stored nick name.
        clickMineTab();
        assertEquals(mMain.getString(R.string.string_mine_header_user_login_text), text(R.id.id_nickName_textView).getText().toString());
    }
}
