/*
 * Tests LoginPresenter's login against ShopServerRule's server with a LoginViewTask that records
 * every call. setUp logs out any stored user in ApplicationModule and builds a fresh presenter.
 * Each test calls userLoginTask, then polls the main looper until the view has a result or an
 * error. The assertions check both what the view was told and what ApplicationModule stored.
 */
package com.briviza.zhongbanglian.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.view.LoginViewTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import shopserver.AccountApi;

/**
 * Member login through LoginPresenter and ApplicationModule's Retrofit service against the
 * stand-in shop server (seed user 13800000001 / member123).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** What the presenter told the view: the message or null, and the ok flag. */
    private final List<String> mMessages = new ArrayList<>();
    /**
     * Filled in the same callback as mMessages, so equal indexes belong to the same answer.
     */
    private final List<Boolean> mResults = new ArrayList<>();
    private final List<Throwable> mErrors = new ArrayList<>();

    /** Held here: the response callback holds the presenter only weakly. */
    private LoginPresenter mPresenter;

    /**
     * isOdd is recorded as the ok flag. A wrong password is expected to arrive here with false and
     * the server's message, not through onError.
     */
    private final LoginViewTask mView = new LoginViewTask() {
        @Override
        public void onLoginSuccessTask(String data, boolean isOdd) {
            mMessages.add(data);
            mResults.add(isOdd);
        }

        @Override
        public void onError(Throwable e) {
            mErrors.add(e);
        }
    };

    @Before
    public void setUp() {
        // ApplicationModule is a shared instance, so a login left by an earlier test is cleared
        // first. Without this, isUserLogin could be true before any request is made.
        ApplicationModule.getInstance().logoutUserTask();
        mPresenter = new LoginPresenter(RuntimeEnvironment.getApplication(), mView);
    }

    /** Runs the main looper until the presenter has told the view a result or an error. */
    private void waitForAnswer() {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return !mResults.isEmpty() || !mErrors.isEmpty();
            }
        }, 10000);
    }

    @Test
    public void phoneLoginStoresTheUserWithTheServersToken() {
        mPresenter.userLoginTask("13800000001", "member123");
        waitForAnswer();

        assertTrue(mErrors.isEmpty());
        assertTrue(mResults.get(0));
        assertEquals(1, mResults.size());
        assertTrue(ApplicationModule.getInstance().isUserLogin());
        String auth = ApplicationModule.getInstance().getUserData().getAuth();
        // The stored auth must be a token that the server maps back to the seed member's uid 1001.
        assertEquals("1001", mShop.server().uidOfAuth(auth));
    }

    @Test
    public void wrongPasswordReachesTheViewAsTheServersMessage() {
        mPresenter.userLoginTask("13800000001", "not-the-password");
        waitForAnswer();

        assertTrue(mErrors.isEmpty());
        assertFalse(mResults.get(0));
        assertEquals(AccountApi.MSG_WRONG_PASSWORD, mMessages.get(0));
        // A failed login must store no user, and the stored auth stays null.
        assertFalse(ApplicationModule.getInstance().isUserLogin());
        assertNull(ApplicationModule.getInstance().getUserData().getAuth());
    }
}
