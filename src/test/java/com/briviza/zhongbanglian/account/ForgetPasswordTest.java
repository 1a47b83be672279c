/*
 * Drives ForgetActivity against the shared server from ShopServerRule. Each test starts logged
 * out, opens the screen either from the login screen's menu or directly with the "_data" extra set
 * to false for the seller form, and then runs reset(). reset() asks for a code, reads that code
 * back from the server's SMS record, and submits the new password twice. Results are checked on
 * the screen through toasts and finishing, and in the server's ShopState through password checks
 * and the uid behind the issued auth.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ForgetActivity;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/**
 * A forgotten password is reset with an SMS code (ForgetActivity, opened from the login
 * screen's menu), and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * The rule's before() puts the server state back to the seed, so a password changed here never
     * carries over to the next test.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * The screen that type() and click() act on; a test reassigns it when it moves to another
     * screen, e.g. back to the login screen.
     */
    private Activity mActivity;

    @Before
    public void setUp() {
        // Clears any user an earlier test stored, so isUserLogin() in the member test only turns
        // true through the login made with the new password.
        ApplicationModule.getInstance().logoutUserTask();
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Runs only the work the click queued on the main looper; server answers arrive later from
        // network threads and need waitForToast or idleUntil.
        shadowOf(getMainLooper()).idle();
    }

    /** Asks for a code for the phone, types it and the new password twice, and confirms. */
    private void reset(String phone, String password) {
        type(R.id.id_phone_edittext, phone);
        click(R.id.id_get_code_button);
        // The code request is asynchronous: waiting for its success toast makes sure the server
        // has sent the code before lastSmsCode reads it.
        ShopServerRule.waitForToast(mActivity.getString(R.string.string_register_send_phone_code_success_text));
        // Taking the code from the server's SMS record keeps the test independent of how the
        // server picks codes.
        type(R.id.id_phone_code_edittext, mShop.server().lastSmsCode(phone));
        type(R.id.id_password_edittext, password);
        type(R.id.id_confirm_password_edittext, password);
        click(R.id.id_next_step_button);
    }

    @Test
    public void memberResetsThePasswordAndLogsInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        shadowOf(login).clickMenuItem(R.id.id_menu_forget);
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        mActivity = Robolectric.buildActivity(ForgetActivity.class, forget).setup().get();
        reset("13800000001", "fresh789");
        // The screen finishes itself with this toast, which the assertion below depends on.
        ShopServerRule.waitForToast("密码已重置，请重新登录");
        assertTrue(mActivity.isFinishing());

        // Back on the login screen that opened the reset, as a user returning to it would be.
        mActivity = login;
        type(R.id.id_phone_edittext, "13800000001");
        type(R.id.id_password_edittext, "fresh789");
        click(R.id.id_login_button);
        // Success is watched in ApplicationModule, since the user is stored only when the server's
        // answer arrives.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ApplicationModule.getInstance().isUserLogin();
            }
        }, 10000);
        // Maps the stored token back to member 1001, proving the login used the reset account and
        // not merely that some user was stored.
        assertEquals("1001", mShop.server().uidOfAuth(ApplicationModule.getInstance().getUserData().getAuth()));
    }

    @Test
    public void sellerResetsTheSellerPassword() {
        mActivity = Robolectric.buildActivity(ForgetActivity.class,
                new Intent().putExtra("_data", false)).setup().get();
        reset("13900000002", "shop2468");
        ShopServerRule.waitForToast("密码已重置，请重新登录");
        ShopState state = mShop.server().getState();
        // Checked on the server: the new password must now hold for the seller record of account
        // seller01.
        assertTrue(state.checkPassword(state.sellerByAccount("seller01"), "shop2468"));
    }

    @Test
    public void unknownPhoneAndMemberOnTheSellerFormAreRefused() {
        mActivity = Robolectric.buildActivity(ForgetActivity.class,
                new Intent().putExtra("_data", false)).setup().get();
        type(R.id.id_phone_edittext, "13899998888");
        click(R.id.id_get_code_button);
        // An unknown phone is refused already at the code request, before any code exists.
        ShopServerRule.waitForToast("该手机号尚未注册");

        // A new screen: the code button stays locked for 60 s after a request.
        mActivity = Robolectric.buildActivity(ForgetActivity.class,
                new Intent().putExtra("_data", false)).setup().get();
        // A member phone on the seller form gets its code, but the final step is refused.
        reset("13800000001", "shop2468");
        ShopServerRule.waitForToast("该账号不是商家账号");
        ShopState state = mShop.server().getState();
        // The refusal must leave the member's password unchanged.
        assertFalse(state.checkPassword(state.userByPhone("13800000001"), "shop2468"));
    }
}
