/*
 * Exercises the security centre under Robolectric against the stub shop server: each test signs
 * in, opens the centre and waits for its loaded state before tapping a row. verify runs the shared
 * phone check dialog with the server's SMS code and builds the change screen from the intent the
 * centre starts; submit fills that screen and reports the local toast, and change waits until the
 * screen closes and the user record has been fetched again. Password, pay password, email, phone
 * and QQ changes are checked through these helpers, with their validation messages and the spent
 * token. The reminder time is set through the picker fragment's wheel and confirmed.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ChangeAccountPasswordActivity;
import com.briviza.zhongbanglian.activity.SecureCenterActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.fragment.PickerTimeFragment;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/**
 * The security centre (Mine menu) verifies the user's phone with an SMS code and opens
 * the change screen with the token the server gave; the change spends the token. It also sets
 * the message reminder time.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * The member's login phone; the mobile change screen is expected to show it prefilled.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Set by openCenter; verify and pickTime read from it, so each test opens the centre first.
     */
    private SecureCenterActivity mCenter;

    private void openCenter() throws Exception {
        openCenter(PHONE, "member123");
    }

    private void openCenter(String phone, String password) throws Exception {
        mShop.login(phone, password);
        mCenter = Robolectric.buildActivity(SecureCenterActivity.class, new Intent()).setup().get();
        // The tests treat the password row's text becoming selected as the sign that the centre
        // has loaded the user's security state.
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) mCenter.findViewById(R.id.id_password_textView)).isSelected();
            }
        });
    }

    private static void waitFor(ShopServerRule.Condition condition) {
        // Each wait gives up after 10000 ms.
        ShopServerRule.idleUntil(condition, 10000);
    }

    private static void waitForToast(final String text) {
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Compares with the latest toast only, so an older toast with the same text can
                // satisfy it unless the caller reset toasts first.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row, passes the phone check with the server's code and opens the change screen. */
    private ChangeAccountPasswordActivity verify(int rowId) {
        click(mCenter.findViewById(rowId));
        // The row opens the phone check dialog; the latest dialog is that one.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.id_get_code_button));
        waitForToast(mCenter.getString(R.string.string_register_send_phone_code_success_text));
        // The code is read for the signed-in user's phone, the number the dialog sent it to.
        String phone = ApplicationModule.getInstance().getUserData().getPhone();
        ((EditText) dialog.findViewById(R.id.id_phone_verify_et)).setText(mShop.server().lastSmsCode(phone));
        click(dialog.findViewById(R.id.id_next_step_button));
        // The dialog closes after the server accepts the code; the centre then starts the change
        // screen, whose intent carries what the server returned.
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return !dialog.isShowing();
            }
        });
        Intent change = shadowOf(mCenter).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeAccountPasswordActivity.class, change).setup().get();
    }

    /** Fills the change screen's fields (null = leave as is), submits, and returns the toast. */
    private static String submit(Activity screen, String... values) {
        // One value fills the single content field used by the email, phone and QQ screens; three
        // fill old, new and confirm in that order.
        int[] ids = {R.id.id_old_password_edittext, R.id.id_new_password_edittext, R.id.id_confirm_password_edittext};
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(values.length == 1 ? R.id.id_change_account_content_edittext : ids[i])).setText(values[i]);
        }
        // Clears earlier toasts so the returned text belongs to this submit; it is null when the
        // submit shows none at once.
        ShadowToast.reset();
        click(screen.findViewById(R.id.id_submit_button));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Submits a change that succeeds: the screen closes with the success toast, after asking for
     * the user's record again, whose answer is waited for too.
     */
    private static void change(final Activity screen, String... values) {
        // Compared by identity: the refetched user record replaces this object, so a different
        // reference means the new record has arrived.
        final Object before = ApplicationModule.getInstance().getUserData();
        submit(screen, values);
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing() && ApplicationModule.getInstance().getUserData() != before;
            }
        });
        assertEquals(screen.getString(R.string.string_change_password_success_text), ShadowToast.getTextOfLatestToast());
    }

    private ShopState state() {
        return mShop.server().getState();
    }

    @Test
    public void phoneCheckThenLoginPasswordChangeWithItsFourMessages() throws Exception {
        openCenter();
        click(mCenter.findViewById(R.id.id_password_set_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Next step without a code shows the code prompt and sends nothing.
        click(dialog.findViewById(R.id.id_next_step_button));
        assertEquals(mCenter.getString(R.string.string_register_phone_code_text), ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.id_get_code_button));
        waitForToast(mCenter.getString(R.string.string_register_send_phone_code_success_text));
        // The 60-s countdown runs on the button; a second tap only reminds.
        assertEquals("60s", ((TextView) dialog.findViewById(R.id.id_get_code_button)).getText().toString());
        click(dialog.findViewById(R.id.id_get_code_button));
        // A tap during the countdown only shows the reminder toast and sends no second code.
        assertEquals(mCenter.getString(R.string.string_register_click_text), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        ChangeAccountPasswordActivity change = verify(R.id.id_password_set_btn);
        // Empty fields are checked in order old, new, confirm, then the mismatch, each before any
        // request, so the toast is there at once.
        assertEquals(change.getString(R.string.string_change_password_old_isEmpty_text), submit(change, "", "", ""));
        assertEquals(change.getString(R.string.string_change_password_new_isEmpty_text), submit(change, "member123", "", ""));
        assertEquals(change.getString(R.string.string_change_password_confirm_isEmpty_text), submit(change, "member123", "new456", ""));
        assertEquals(change.getString(R.string.string_change_password_new_confirm_text), submit(change, "member123", "new456", "new457"));
        // A wrong old password passes the local checks and is refused by the server, whose answer
        // arrives later, hence the wait.
        submit(change, "not-mine", "new456", "new456");
        waitForToast("原密码错误");

        change(change, "member123", "new456", "new456");
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        ApplicationModule.getInstance().logoutUserTask();
        // Logging in again with the new password gives an auth that maps to uid 1001, so the
        // server stored it.
        assertEquals("1001", mShop.server().uidOfAuth(mShop.login(PHONE, "new456")));
    }

    @Test
    public void payPasswordIsSetAndThenAcceptedByThePayPasswordCheck() throws Exception {
        openCenter();
        ChangeAccountPasswordActivity change = verify(R.id.id_pay_password_setting_btn);
        // The pay-password screen hides the old-password row, so change passes null for it.
        assertEquals(View.GONE, change.findViewById(R.id.id_change_password_old_layout).getVisibility());
        change(change, null, "864200", "864200");
        String auth = ApplicationModule.getInstance().getUserData().getAuth();
        // The shop's pay-password check returns non-empty data for the new password and code 6000
        // for any other.
        JSONObject ok = post("order/checkPayPassword.json?auth=" + auth, "password=864200");
        assertTrue(ok.getString("data").length() > 0);
        assertEquals("6000", post("order/checkPayPassword.json?auth=" + auth, "password=123456").getString("code"));
    }

    @Test
    public void emailAndPhoneChangesCheckTheirInputAndSpendTheToken() throws Exception {
        openCenter();
        // The member's centre hides the QQ row; the seller's shows it, as the QQ test checks.
        assertEquals(View.GONE, mCenter.findViewById(R.id.id_qq_set_btn).getVisibility());
        ChangeAccountPasswordActivity email = verify(R.id.id_email_set_btn);
        assertEquals(email.getString(R.string.string_change_email_input_hint_text), submit(email, ""));
        // Text with no address form fails locally with the error hint.
        assertEquals(email.getString(R.string.string_change_email_input_error_hint), submit(email, "not-an-address"));
        change(email, "me@example.org");
        assertEquals("me@example.org", state().userByUid("1001").getString("email"));

        ChangeAccountPasswordActivity mobile = verify(R.id.id_mobile_set_btn);
        EditText field = mobile.findViewById(R.id.id_change_account_content_edittext);
        // The mobile screen opens with the current phone filled in.
        assertEquals(PHONE, field.getText().toString());
        assertEquals(mobile.getString(R.string.string_change_phone_number_input_hint_text), submit(mobile, ""));
        change(mobile, "13955556666");
        assertEquals("1001", state().userByPhone("13955556666").getString("uid"));
        // The token was spent by the change: the same screen cannot change again.
        submit(mobile, "13955557777");
        waitForToast("验证已过期，请重新验证手机");
        assertNull(state().userByPhone("13955557777"));
    }

    @Test
    public void sellerWithAnOnlineShopBindsQq() throws Exception {
        openCenter("13900000002", "seller123");
        assertEquals(View.VISIBLE, mCenter.findViewById(R.id.id_qq_set_btn).getVisibility());
        ChangeAccountPasswordActivity qq = verify(R.id.id_qq_set_btn);
        assertEquals(qq.getString(R.string.string_change_qq_number_input_hint_text), submit(qq, ""));
        change(qq, "20230517");
        assertEquals("20230517", state().userByUid("1002").getString("qq"));
    }

    @Test
    public void reminderTimeFromThePickerIsStoredByTheServer() throws Exception {
        openCenter();
        // Per the wheel's layout, index 7 is the hour 7 - 2 = 5, which the server stores as
        // push_time "5" with sound on.
        pickTime(7);
        waitForToast("修改成功");
        assertTrue(state().userByUid("1001").getBooleanValue("is_sound"));
        assertEquals("5", state().userByUid("1001").getString("push_time"));
        assertEquals("已设置", ((TextView) mCenter.findViewById(R.id.id_time_textView)).getText().toString());

        ShadowToast.reset();
        // Index 0 turns the reminder off: the server clears is_sound and the row shows the not-set
        // text.
        pickTime(0);
        waitForToast("修改成功");
        assertFalse(state().userByUid("1001").getBooleanValue("is_sound"));
        assertEquals("未设置", ((TextView) mCenter.findViewById(R.id.id_time_textView)).getText().toString());
    }

    /** Opens the time picker, turns its wheel to the entry (0 off, 1 default, 2.. = 0点..) and confirms. */
    private void pickTime(int index) {
        click(mCenter.findViewById(R.id.id_time_set_btn));
        PickerTimeFragment picker = (PickerTimeFragment)
                mCenter.getSupportFragmentManager().findFragmentByTag("PickerRegionFragment");
        ((WheelView) picker.getView().findViewById(R.id.id_wheel_time)).setCurrentItem(index);
        click(picker.getView().findViewById(R.id.id_confirm_button));
    }

    /** A form POST to the shop, as the web site or another screen would send it. */
    private JSONObject post(String path, String form) throws Exception {
        // Goes straight to the server over HTTP, outside the app's screens, with the form body as
        // given.
        return ShopServerRule.call(mShop.server(), "POST", path, "application/x-www-form-urlencoded", form);
    }
}
