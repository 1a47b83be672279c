/*
 * Runs a login screen with two modes. Member mode uses a phone number and password, and business
 * mode uses an account name and password. A switch button toggles between them, swapping the
 * visible input layout, button background, title and toolbar colour. On a login click, the fields
 * for the current mode are validated and a wait dialog is shown. LoginPresenter then runs either
 * userLoginTask or userLoginSellerTask and reports back through onLoginSuccessTask or onError, and
 * both of these dismiss the dialog. On success the screen returns RESULT_OK and closes. On failure
 * it shows the message in a dialog.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.UpdateDialog;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.presenter.LoginPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.TextInputCompat;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.view.LoginViewTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * @描述: 登录页面
 */
public class LoginActivity extends BaseToolBarActivity implements LoginViewTask {

    @BindView(R.id.id_input_layout)
    TextInputLayout mInputLayout;
    @BindView(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @BindView(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.id_account_edittext)
    EditText mAccountEditText;
    @BindView(R.id.id_account_password_edittext)
    EditText mAccountPasswordEt;
    @BindView(R.id.id_login_button)
    Button mLoginButton;
    @BindView(R.id.id_register_member_textView)
    TextView mRegisterMemberTextView;
    @BindView(R.id.id_register_business_textView)
    TextView mRegisterBusinessTextView;
    @BindView(R.id.id_register_business_check_apply_textView)
    TextView mCheckApplyTextView;
    @BindView(R.id.id_account_input_layout)
    TextInputLayout mAccountInputLayout;
    @BindView(R.id.id_member_login_layout)
    LinearLayout mMemberLoginLayout;
    @BindView(R.id.id_business_login_layout)
    LinearLayout mBusinessLoginLayout;
    @BindView(R.id.id_switch_login_btn)
    TextView mSwitchLoginBtn;

    /**
     * True for member mode. It decides which fields are validated, which presenter method runs and
     * which forgot-password flow opens.
     */
    private boolean isMemberLogin;
    private LoginPresenter mPresenter;
    private WaitDialog mWaitDialog;
    /**
     * Failure message that onLoginSuccessTask stores here for initMsg to display.
     */
    private String mMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The screen always starts in member mode.
        isMemberLogin = true;
        mPresenter = new LoginPresenter(this, this);
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        // Both password fields get a show-or-hide toggle.
        TextInputCompat.passwordToggleEnabled(mInputLayout);
        TextInputCompat.passwordToggleEnabled(mAccountInputLayout);
        // The register labels are HTML string resources, rendered through Html.fromHtml.
        mRegisterMemberTextView.setText(Html.fromHtml(getString(R.string.string_login_register_label_text)));
        mRegisterBusinessTextView.setText(Html.fromHtml(getString(R.string.string_login_register_business_label_text)));
        mCheckApplyTextView.setText(Html.fromHtml(getString(R.string.string_login_register_business_check_apply_text)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forget, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_forget) {
            // Opens the forgot-password flow for the mode that is currently selected.
            JumpUtils.startForgetPwdAction(this, isMemberLogin);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.id_login_button)
    public void onLoginClickTask() {
        if (checkValidEditText()) {
            // The dialog is shown before the request and is dismissed only in onLoginSuccessTask
            // or onError.
            mWaitDialog.show();
            if (isMemberLogin) {
                String phone = mPhoneEditText.getText().toString();
                String password = mPasswordEditText.getText().toString();
                mPresenter.userLoginTask(phone, password);
            } else {
                String account = mAccountEditText.getText().toString();
                String password = mAccountPasswordEt.getText().toString();
                mPresenter.userLoginSellerTask(account, password);
            }
            // Hides the keyboard using the first input field of the active mode.
            Utils.hideSoftInputFromWindow(isMemberLogin ? mPhoneEditText : mAccountEditText);
        }
    }

    @OnClick(R.id.id_switch_login_btn)
    public void onSwitchLoginClickTask() {
        // Each tap flips the mode, and every visual setting below is derived from the new value.
        isMemberLogin = !isMemberLogin;
        mMemberLoginLayout.setVisibility(isMemberLogin ? View.VISIBLE : View.GONE);
        mBusinessLoginLayout.setVisibility(isMemberLogin ? View.GONE : View.VISIBLE);
        mLoginButton.setBackgroundResource(isMemberLogin ? R.drawable.member_login_btn_bg : R.drawable.business_login_btn_bg);
        mSwitchLoginBtn.setText(isMemberLogin ? R.string.string_login_switch_business_text : R.string.string_login_switch_member_text);
        onTitleChanged(getString(isMemberLogin ? R.string.string_login_member_title : R.string.string_login_business_title), -1);
        changedToolbarBackground(isMemberLogin ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_business_login_btn));
    }

    @OnClick({R.id.id_register_member_textView, R.id.id_register_business_textView, R.id.id_register_business_check_apply_textView})
    public void onRegisterClickTask(View v) {
        switch (v.getId()) {
            case R.id.id_register_member_textView:
                JumpUtils.startRegisterAction(this, true);
                break;
            case R.id.id_register_business_textView:
                JumpUtils.startRegisterAction(this, false);
                break;
            case R.id.id_register_business_check_apply_textView:
                JumpUtils.startCheckApplyAction(this, "apply");
                break;
        }
    }

    @Override
    public void onLoginSuccessTask(String msg, boolean isSuccess) {
        mWaitDialog.dismiss();
        if (isSuccess) {
            setResult(Activity.RESULT_OK);
            // A success message exactly equal to "paycost" also opens the store pay-cost screen
            // before finishing; any other message just finishes.
            if(TextUtils.equals(msg,"paycost")){
                JumpUtils.startStorePayCostAction(this);
            }
            finish();
        } else if (!isSuccess) {
            mMsg = msg;
            initMsg();
        }
    }

    private void initMsg() {
        // Both buttons only dismiss the dialog, so it serves purely to display mMsg.
        final UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        builder.setMessage(mMsg);
        builder.setBackButton(
                "取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setConfirmButton(
                "确 定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        UpdateDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the wait dialog is dismissed so that a failed
        // request does not leave the screen blocked.
        super.onError(e);
        mWaitDialog.dismiss();
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast: empty member phone,
     * member phone failing isMobile, empty business account, then the empty password of the active
     * mode. For example, in member mode with phone "123" and an empty password, only the
     * mobile-format toast appears and the method returns false.
     */
    public boolean checkValidEditText() {
        if (isMemberLogin && TextUtils.isEmpty(mPhoneEditText.getText())) {
            Toaster.show(LoginActivity.this, R.string.string_login_mobile_number_hint);
            return false;
        }
        if (isMemberLogin && !UIUtils.isMobile(mPhoneEditText.getText().toString())) {
            Toaster.show(LoginActivity.this, R.string.string_address_edit_mobile_error_text);
            return false;
        }
        if (!isMemberLogin && TextUtils.isEmpty(mAccountEditText.getText())) {
            Toaster.show(LoginActivity.this, R.string.string_login_business_name_hint);
            return false;
        }
        if ((isMemberLogin && TextUtils.isEmpty(mPasswordEditText.getText()))
                || (!isMemberLogin &&
                TextUtils.isEmpty(mAccountPasswordEt.getText()))) {
            Toaster.show(LoginActivity.this, R.string.string_login_user_password_hint);
            return false;
        }
        return true;
    }
}
