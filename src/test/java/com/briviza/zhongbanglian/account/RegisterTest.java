/*
 * Runs RegisterActivity under Robolectric against the stub shop server and checks both the
 * screen's reactions and the users the server ends up with. Every test starts signed out, opens
 * the screen through open, and fills the form through fillForm, which asks the server for an SMS
 * code and reads that code back from the server. The member path is checked for success, a local
 * password mismatch, a refused code, and an old-platform account taken over after a second
 * agreement. A merchant join on an unknown phone creates the user without a login and moves to the
 * store-type screen. The agreement link is followed into the web view that shows the server's
 * text.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AgreementWebviewActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.RegisterActivity;
import com.briviza.zhongbanglian.activity.StoreAttrActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A member registers with the SMS code the server sent to the phone (RegisterActivity,
 * "_data" true as the login screen's link sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Set by open; the other helpers use it, so each test must call open first.
     */
    private RegisterActivity mActivity;

    @Before
    public void setUp() {
        // The application module is reached through one shared instance, so clearing the login
        // here keeps an earlier test's session out of this one.
        ApplicationModule.getInstance().logoutUserTask();
    }

    /**
     * A true "_data" extra opens the member path; false opens the merchant join, as the last test
     * shows.
     */
    private void open(boolean member) {
        mActivity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("_data", member)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller checks toasts or started
        // screens.
        shadowOf(getMainLooper()).idle();
    }

    /** Asks for a code, waits for the server's answer, and fills the form with it. */
    private void fillForm(String phone, String password, String confirm) {
        type(R.id.id_phone_edittext, phone);
        click(R.id.id_get_code_button);
        // The code request is answered off the main thread; the success toast marks that the
        // server has recorded a code for the phone.
        ShopServerRule.waitForToast(mActivity.getString(R.string.string_register_send_phone_code_success_text));
        // lastSmsCode returns the code the stub server sent to this phone, so the test types what
        // the user would have read.
        type(R.id.id_phone_code_edittext, mShop.server().lastSmsCode(phone));
        type(R.id.id_password_edittext, password);
        type(R.id.id_confirm_password_edittext, confirm);
        ((CheckBox) mActivity.findViewById(R.id.registration_agreement_checkBox)).setChecked(true);
    }

    @Test
    public void memberRegistersWithTheSmsCodeAndIsLoggedIn() {
        open(true);
        fillForm("13811112222", "secret1", "secret1");
        click(R.id.id_next_step_button);
        ShopServerRule.waitForToast("注册成功");

        // On success the screen starts MainActivity, and the auth it stored must map back to a
        // server uid whose password checks as "secret1".
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String auth = ApplicationModule.getInstance().getUserData().getAuth();
        String uid = mShop.server().uidOfAuth(auth);
        assertNotNull(uid);
        assertTrue(mShop.server().getState().checkPassword(mShop.server().getState().userByUid(uid), "secret1"));
    }

    @Test
    public void wrongCodeOrMismatchedPasswordIsRefused() {
        open(true);
        // Confirm differs from the password, so the screen refuses before any request; the toast
        // is there right after the click's idle.
        fillForm("13811113333", "secret1", "secret2");
        click(R.id.id_next_step_button);
        assertEquals(mActivity.getString(R.string.string_change_password_new_confirm_text), ShadowToast.getTextOfLatestToast());
        type(R.id.id_confirm_password_edittext, "secret1");
        // A leading "0" makes the code differ from the one sent, so the server answers with its
        // wrong-code toast and creates no user.
        type(R.id.id_phone_code_edittext, "0" + mShop.server().lastSmsCode("13811113333"));
        click(R.id.id_next_step_button);
        ShopServerRule.waitForToast("验证码错误");
        assertNull(mShop.server().getState().userByPhone("13811113333"));
    }

    @Test
    public void oldPlatformAccountIsShownAndTakenOverOnceAgreed() {
        open(true);
        // This phone is known to the server as an old-platform account; the next step shows that
        // account on the switcher's second child instead of registering.
        fillForm("13600000004", "secret1", "secret1");
        click(R.id.id_next_step_button);
        final ViewSwitcher switcher = mActivity.findViewById(R.id.id_view_switcher);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Child 1 is the old-account view; the switch happens only after the server
                // answers, hence the poll.
                return switcher.getDisplayedChild() == 1;
            }
        }, 10000);
        assertEquals("Old Platform Member", ((TextView) mActivity.findViewById(R.id.id_people_name_textView)).getText().toString());
        // Only showing the old account creates nothing yet; the user appears after the
        // confirmation below.
        assertNull(mShop.server().getState().userByPhone("13600000004"));

        ((CheckBox) mActivity.findViewById(R.id.id_register_agreement_checkBox)).setChecked(true);
        // With the second agreement ticked, confirming registers the phone and the server marks
        // the user is_old.
        click(R.id.id_people_sure_button);
        ShopServerRule.waitForToast("注册成功");
        assertTrue(mShop.server().getState().userByPhone("13600000004").getBooleanValue("is_old"));
    }

    @Test
    public void merchantJoinRegistersAnUnknownPhoneAndGoesOnToTheStoreType() {
        // Merchant join: after the server reports the phone, the screen moves on to the store-type
        // screen.
        open(false);
        fillForm("13811114444", "secret1", "secret1");
        click(R.id.id_next_step_button);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Polls until any screen has been started, without taking it off the queue, so the
                // next assertion can still read it.
                return shadowOf(mActivity).peekNextStartedActivity() != null;
            }
        }, 10000);
        assertEquals(StoreAttrActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        // userStatusByPhone answered 6004, so the phone was registered without a login.
        assertNotNull(mShop.server().getState().userByPhone("13811114444"));
        assertFalse(ApplicationModule.getInstance().isUserLogin());
    }

    @Test
    public void agreementLinkShowsTheServersAgreement() {
        open(true);
        // The link starts the agreement screen with "_type" app_register, which it sends to the
        // server to get the matching text.
        click(R.id.registration_agreement_text_view);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("app_register", next.getStringExtra("_type"));
        final AgreementWebviewActivity agreement =
                Robolectric.buildActivity(AgreementWebviewActivity.class, next).setup().get();
        final WebView webView = agreement.findViewById(R.id.id_webView_agreement);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The agreement is fetched off the main thread and loaded with
                // loadDataWithBaseURL, so the poll waits until that data is set.
                return shadowOf(webView).getLastLoadDataWithBaseURL() != null;
            }
        }, 10000);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Member agreement"));
    }
}
