/*
 * Shows one of five edit forms, chosen by the '_type' intent extra: pay password, login password,
 * or a bound QQ number, mobile number or email. onCreate sets the title and shows either the
 * password section or the single account field. onButtonClick validates the input for the same
 * type. When the input is valid, it shows a wait dialog and passes the token and values to
 * ChangeAccountPasswordPresenter. The presenter answers through callBackChangeSuccessTask, which
 * reloads user data through MainViewPresenter and finishes with RESULT_OK, or through onError,
 * which dismisses the dialog after the base handling.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.presenter.ChangeAccountPasswordPresenter;
import com.briviza.zhongbanglian.presenter.MainViewPresenter;
import com.briviza.zhongbanglian.util.TextInputCompat;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.view.ChangeAccountPasswordTask;
import com.briviza.zhongbanglian.view.MainViewTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * 更改账户密码
 */

public class ChangeAccountPasswordActivity extends BaseToolBarActivity implements ChangeAccountPasswordTask, MainViewTask {

    /**
     * Row holding the old-password field. It is hidden for pay_password, where no old password is
     * asked for.
     */
    @BindView(R.id.id_change_password_old_layout)
    RelativeLayout mOldLayout;
    @BindView(R.id.id_change_password_layout)
    LinearLayout mPasswordLayout;
    @BindView(R.id.id_change_account_layout)
    LinearLayout mAccountLayout;

    @BindView(R.id.id_old_input_layout)
    TextInputLayout mOldInputLayout;
    @BindView(R.id.id_new_input_layout)
    TextInputLayout mNewInputLayout;
    @BindView(R.id.id_confirm_input_layout)
    TextInputLayout mConfirmInputLayout;
    @BindView(R.id.id_old_password_edittext)
    EditText etOldPassword;
    @BindView(R.id.id_new_password_edittext)
    EditText etNewPassword;
    @BindView(R.id.id_confirm_password_edittext)
    EditText etConfirmPassword;

    @BindView(R.id.id_change_account_title_textView)
    TextView mAccountTitleTv;
    @BindView(R.id.id_change_account_content_edittext)
    EditText mAccountContentEt;

    /**
     * Values from the intent: the token sent with every request, the type string that drives both
     * the layout and the submit switch, and the current value prefilled into the account field.
     */
    private String mToken;
    private String mChangeType;
    private String mSettingParam;
    /**
     * True for either password type. It decides which of the two sections is visible.
     */
    private boolean isChangePw;
    private WaitDialog mWaitDialog;

    private MainViewPresenter mainViewPresenter;

    private ChangeAccountPasswordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account_password);
        ButterKnife.bind(this);

        mToken = getIntent().getStringExtra("_token");
        mChangeType = getIntent().getStringExtra("_type");
        mSettingParam = getIntent().getStringExtra("_data");
        mainViewPresenter = new MainViewPresenter(this, this);

        String pagerTitle = "";
        String accountTitle = "";
        String accountHint = "";
        // An unknown type leaves every title empty and isChangePw false, so only the account field
        // shows.
        isChangePw = false;
        // Matching here ignores case. The switch in onButtonClick compares exact strings, so only
        // the lower-case values below reach a submit branch.
        if (mChangeType.equalsIgnoreCase("pay_password")) {
            isChangePw = true;
            pagerTitle = getString(R.string.string_change_pay_password_title_text);
            mOldLayout.setVisibility(View.GONE);
        } else if (mChangeType.equalsIgnoreCase("login_password")) {
            isChangePw = true;
            pagerTitle = getString(R.string.string_change_password_title_text);
        } else if (mChangeType.equalsIgnoreCase("bind_qq")) {
            pagerTitle = getString(R.string.string_change_bind_qq_title_text);
            accountTitle = getString(R.string.string_change_qq_number_text);
            accountHint = getString(R.string.string_change_qq_number_input_hint_text);
        } else if (mChangeType.equalsIgnoreCase("mobile")) {
            pagerTitle = getString(R.string.string_change_phone_title_text);
            accountTitle = getString(R.string.string_change_phone_number_text);
            accountHint = getString(R.string.string_change_phone_number_input_hint_text);
        } else if (mChangeType.equalsIgnoreCase("email")) {
            pagerTitle = getString(R.string.string_change_email_title_text);
            accountTitle = getString(R.string.string_change_email_text);
            accountHint = getString(R.string.string_change_email_input_hint_text);
        }
        setTitle(pagerTitle);
        mPasswordLayout.setVisibility(isChangePw ? View.VISIBLE : View.GONE);
        mAccountLayout.setVisibility(isChangePw ? View.GONE : View.VISIBLE);
        mAccountTitleTv.setText(accountTitle);
        mAccountContentEt.setHint(accountHint);
        // Prefills the current value from '_data'. For the password types this field is hidden
        // anyway.
        mAccountContentEt.setText(mSettingParam);

        TextInputCompat.passwordToggleEnabled(mOldInputLayout);
        TextInputCompat.passwordToggleEnabled(mNewInputLayout);
        TextInputCompat.passwordToggleEnabled(mConfirmInputLayout);

        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        // Both the wait dialog and the presenter exist before any click can call onButtonClick,
        // which relies on them.
        mPresenter = new ChangeAccountPasswordPresenter(this, this);
    }

    @OnClick(R.id.id_submit_button)
    public void onButtonClick(View view) {
        // etOldPassword is passed even for account types, because it stays attached to the window
        // while its row is hidden.
        Utils.hideSoftInputFromWindow(etOldPassword);
        switch (mChangeType) {
            case "pay_password":
                // Despite its name, isEmptyEditText returns true when the input is valid. Passing
                // false skips the old-password check, since the pay form has no old field.
                if (isEmptyEditText(false)) {
                    mWaitDialog.show();
                    // Only the new password is sent; isEmptyEditText has already checked that the
                    // confirm field matches it.
                    String etPayPw = etNewPassword.getText().toString().trim();
                    mPresenter.obtainChangePayPassword(mToken, etPayPw);
                }
                break;
            case "login_password":
                if (isEmptyEditText(true)) {
                    mWaitDialog.show();
                    String etOldPw = etOldPassword.getText().toString().trim();
                    String etNewPw = etNewPassword.getText().toString().trim();
                    mPresenter.obtainChangeLoginPassword(mToken, etOldPw, etNewPw);
                }
                break;
            case "bind_qq":
                // Each account branch trims the field. If the result is empty, it shows the hint
                // as a toast and returns without showing the dialog or calling the presenter.
                String accountQQ = mAccountContentEt.getText().toString().trim();
                if (accountQQ.isEmpty()) {
                    Toaster.show(this, R.string.string_change_qq_number_input_hint_text);
                    return;
                }
                mWaitDialog.show();
                mPresenter.obtainChangeChangeBindQQ(mToken, accountQQ);
                break;
            case "mobile":
                String accountPhone = mAccountContentEt.getText().toString().trim();
                if (accountPhone.isEmpty()) {
                    Toaster.show(this, R.string.string_change_phone_number_input_hint_text);
                    return;
                }
                mWaitDialog.show();
                mPresenter.obtainChangeChangePhone(mToken, accountPhone);
                break;
            case "email":
                String accountEmail = mAccountContentEt.getText().toString().trim();
                if (accountEmail.isEmpty()) {
                    Toaster.show(this, R.string.string_change_email_input_hint_text);
                    return;
                }
                // An email must also pass UIUtils.isEmail before any request is made.
                if (!UIUtils.isEmail(accountEmail)) {
                    Toaster.show(this, R.string.string_change_email_input_error_hint);
                    return;
                }
                mWaitDialog.show();
                mPresenter.obtainChangeChangeEmail(mToken, accountEmail);
                break;
        }
    }

    /**
     * Runs the checks in order: old, new, confirm, then match. It stops at the first failure with
     * a single toast. For example, new 'abc' and confirm 'abc ' pass, because both are trimmed
     * before equals.
     */
    private boolean isEmptyEditText(boolean flag) {
        if (flag && TextUtils.isEmpty(etOldPassword.getText().toString().trim())) {
            Toaster.show(this, getString(R.string.string_change_password_old_isEmpty_text));
            return false;
        }
        String newPw = etNewPassword.getText().toString().trim();
        if (newPw.isEmpty()) {
            Toaster.show(this, getString(R.string.string_change_password_new_isEmpty_text));
            return false;
        }
        String confirmPw = etConfirmPassword.getText().toString().trim();
        if (confirmPw.isEmpty()) {
            Toaster.show(this, getString(R.string.string_change_password_confirm_isEmpty_text));
            return false;
        }

        if (!newPw.equals(confirmPw)) {
            Toaster.show(this, getString(R.string.string_change_password_new_confirm_text));
            return false;
        }

        return true;
    }

    @Override
    public void callBackChangeSuccessTask() {
        mWaitDialog.dismiss();
        Toaster.show(this, getString(R.string.string_change_password_success_text));
        setResult(Activity.RESULT_OK);
        mainViewPresenter.obtainUserDataTask();
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // The base class handling runs first. Dismissing the dialog leaves the entered values in
        // place for another submit.
        super.onError(throwable);
        mWaitDialog.dismiss();
    }
}
