/*
 * Drives LoginActivity through submit(), which fills one form's name and password fields, clicks
 * login and idles the main looper. Tests then check one of three outcomes: the screen's own
 * validation toasts, the server's message in a dialog, or the stored user together with the
 * screen's result. The server side is read back through ShopServerRule, where uidOfAuth maps the
 * stored token to a uid. Before each test, setUp logs out and builds a fresh screen, so no user
 * left by an earlier test counts.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.activity.StorePaycostActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member login with phone and password, seller login with an account, through LoginActivity
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private LoginActivity mActivity;

    @Before
    public void setUp() {
        ApplicationModule.getInstance().logoutUserTask();
        mActivity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    /**
     * Takes field ids because the member form uses a phone field and the seller form an account
     * field, both with their own password field.
     */
    private void submit(int phoneId, String phone, int passwordId, String password) {
        ((EditText) mActivity.findViewById(phoneId)).setText(phone);
        ((EditText) mActivity.findViewById(passwordId)).setText(password);
        mActivity.findViewById(R.id.id_login_button).performClick();
        // Only the main-looper work of the click runs here; server answers need waitUntilFinishing
        // or assertDialogShows.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void memberLogsInWithPhoneAndPassword() {
        submit(R.id.id_phone_edittext, "13800000001", R.id.id_password_edittext, "member123");
        waitUntilFinishing();

        // On a member login the screen sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        String auth = ApplicationModule.getInstance().getUserData().getAuth();
        // The stored token must belong to the seed member 1001 on the server.
        assertEquals("1001", mShop.server().uidOfAuth(auth));
        assertEquals("Member One", ApplicationModule.getInstance().getUserData().getNick_name());
    }

    @Test
    public void emptyOrWrongInputIsRefusedOnTheScreen() {
        submit(R.id.id_phone_edittext, "", R.id.id_password_edittext, "member123");
        // These checks need no server: the toast is already the latest right after submit's idle.
        // An empty phone gives the phone hint, a five-digit phone the mobile error, and an empty
        // password the password hint.
        assertEquals(mActivity.getString(R.string.string_login_mobile_number_hint), ShadowToast.getTextOfLatestToast());
        submit(R.id.id_phone_edittext, "12345", R.id.id_password_edittext, "member123");
        assertEquals(mActivity.getString(R.string.string_address_edit_mobile_error_text), ShadowToast.getTextOfLatestToast());
        submit(R.id.id_phone_edittext, "13800000001", R.id.id_password_edittext, "");
        assertEquals(mActivity.getString(R.string.string_login_user_password_hint), ShadowToast.getTextOfLatestToast());
        // None of the three inputs started a login, so the screen stays open.
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void wrongPasswordAndFrozenAccountShowTheServersMessageInADialog() {
        submit(R.id.id_phone_edittext, "13800000001", R.id.id_password_edittext, "wrong");
        // The dialog carries the server's own text, so the check waits for the answer to arrive.
        assertDialogShows("密码错误");
        // Closes the first dialog before the second attempt, so the next dialog found is the one
        // for the frozen account.
        ShadowDialog.getLatestDialog().dismiss();
        submit(R.id.id_phone_edittext, "13700000003", R.id.id_password_edittext, "blocked123");
        assertDialogShows("该账号已被冻结");
        // Neither refusal may leave a stored user.
        assertFalse(ApplicationModule.getInstance().isUserLogin());
    }

    private void waitUntilFinishing() {
        ShopServerRule.waitForFinish(mActivity);
    }

    /**
     * Polls until the latest dialog is showing and has a TextView with exactly this text somewhere
     * under its decor view.
     */
    private void assertDialogShows(final String message) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing()
                        && ShopServerRule.findText(dialog.getWindow().getDecorView(), message) != null;
            }
        }, 10000);
    }

    @Test
    public void sellerWhoseFeeIsUnpaidIsSentToThePayCostScreen() {
        // Switches the screen to the account form; the idle applies the switch before submit fills
        // its fields.
        mActivity.findViewById(R.id.id_switch_login_btn).performClick();
        shadowOf(getMainLooper()).idle();
        submit(R.id.id_account_edittext, "seller02", R.id.id_account_password_edittext, "seller456");
        waitUntilFinishing();

        // Instead of only closing, the screen starts StorePaycostActivity for a seller whose fee
        // is unpaid.
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StorePaycostActivity.class.getName(), next.getComponent().getClassName());
        // The user is still stored, as seller 1004 and flagged as seller.
        assertEquals("1004", mShop.server().uidOfAuth(ApplicationModule.getInstance().getUserData().getAuth()));
        assertTrue(ApplicationModule.getInstance().getUserData().is_seller());
    }
}
