/*
 * Runs an SMS-verified flow through RegisterPresenter in one of two modes chosen in onCreate: a
 * password reset for a member or a seller, or a check on a merchant application's progress. The
 * code button requests an SMS code and starts a 60-second VerifyCodeCount that keeps the button
 * locked until onFinish. The next button validates the form, stores phone and password, and asks
 * the presenter to check the code. callbackCheckCodeTask then either opens the application status
 * screen with the returned token or sends the reset through forgetPwdTask, whose callbacks close
 * the wait dialog and, on success, the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.RegisterPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.util.VerifyCodeCount;
import com.briviza.zhongbanglian.view.RegisterViewTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * 找回密码 / 查询入驻申请进度.
 * Opened with the boolean "_data" (true: member, false: seller) it resets the password after an
 * SMS check. Opened with "_type" = "apply" it only checks the SMS code and opens the review status
 * of the merchant application made with that phone.
 */
public class ForgetActivity extends BaseToolBarActivity implements RegisterViewTask, View.OnClickListener,
        VerifyCodeCount.OnCountCallback {

    /**
     * Only results under this code can end the screen in onActivityResult.
     */
    private static final int CHECK_APPLY_REQUEST_CODE = 0x11;

    private EditText mPhoneEditText;
    private EditText mPhoneCodeEditText;
    private TextView mPhoneCodeButton;
    private LinearLayout mPasswordLayout;
    private EditText mPasswordEditText;
    private EditText mConfirmPasswordEditText;
    private Button mNextStepBtn;

    private RegisterPresenter mPresenter;
    private WaitDialog mWaitDialog;
    private VerifyCodeCount mVerifyCodeCount;

    /**
     * True when "_type" is "apply"; then the password fields and isMemberForget play no part.
     */
    private boolean isCheckApply;
    /**
     * Defaults to true, so a launch without "_data" resets a member password.
     */
    private boolean isMemberForget;
    /**
     * The "type" sent with the code request and the code check.
     */
    private String mCodeType;
    /**
     * Phone and password as they were when the code was checked.
     */
    private String mPhone;
    private String mPassword;
    /**
     * True while a new code may be requested. Reset only by onFinish.
     */
    private boolean mClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_view);
        mPhoneEditText = (EditText) findViewById(R.id.id_phone_edittext);
        mPhoneCodeEditText = (EditText) findViewById(R.id.id_phone_code_edittext);
        mPhoneCodeButton = (TextView) findViewById(R.id.id_get_code_button);
        mPasswordLayout = (LinearLayout) findViewById(R.id.id_forget_password_layout);
        mPasswordEditText = (EditText) findViewById(R.id.id_password_edittext);
        mConfirmPasswordEditText = (EditText) findViewById(R.id.id_confirm_password_edittext);
        mNextStepBtn = (Button) findViewById(R.id.id_next_step_button);
        mPhoneCodeButton.setOnClickListener(this);
        mNextStepBtn.setOnClickListener(this);

        isCheckApply = TextUtils.equals(getIntent().getStringExtra("_type"), "apply");
        isMemberForget = getIntent().getBooleanExtra("_data", true);
        if (isCheckApply) {
            mCodeType = RegisterPresenter.APP_CHECK_SELLER_JOIN;
            setTitle("查询入驻进度");
            mPasswordLayout.setVisibility(View.GONE);
            mNextStepBtn.setText(R.string.string_register_next_step_text);
        } else {
            // The same type is sent with the code request and the code check, so it is fixed here
            // once per launch.
            mCodeType = isMemberForget ? RegisterPresenter.APP_MEMBER_TYPE : RegisterPresenter.APP_SELLER_TYPE;
            setTitle(isMemberForget ? "找回密码" : "找回商家密码");
            mPasswordLayout.setVisibility(View.VISIBLE);
            mNextStepBtn.setText("确 定");
        }
        // Seller screens wear the business colour, as the seller login does.
        if (isCheckApply || !isMemberForget) {
            changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));
        }

        mPresenter = new RegisterPresenter(this, this);
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        // 60 000 ms counted in 1 000 ms steps, so onTick runs about once a second until onFinish.
        mVerifyCodeCount = new VerifyCodeCount(60 * 1000, 1000);
        mVerifyCodeCount.setOnCountCallback(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_get_code_button:
                // mClick is the guard rather than the button's enabled state, which only turns
                // false on the first tick.
                if (!mClick) {
                    Toaster.show(this, "发送中...");
                    return;
                }
                if (checkPhone()) {
                    // Only onFinish sets mClick back, so even when sending fails a new code can be
                    // requested only after the countdown ends.
                    mClick = false;
                    // The countdown starts before the request, so the button locks at once.
                    mVerifyCodeCount.start();
                    mPresenter.sendPhoneCodeTask(mPhoneEditText.getText().toString().trim(), mCodeType);
                }
                break;
            case R.id.id_next_step_button:
                if (checkValidEditText()) {
                    mPhone = mPhoneEditText.getText().toString().trim();
                    // The password is kept untrimmed, unlike the phone and the code, so spaces
                    // count as part of it.
                    mPassword = mPasswordEditText.getText().toString();
                    mWaitDialog.show();
                    mPresenter.checkPhoneCodeTask(mPhone, mPhoneCodeEditText.getText().toString().trim(), mCodeType);
                    Utils.hideSoftInputFromWindow(getCurrentFocus());
                }
                break;
        }
    }

    /**
     * Shared by the code button and by checkValidEditText, so both show the same two toasts.
     */
    private boolean checkPhone() {
        // The emptiness check uses the untrimmed text, so a field of only spaces passes here and
        // is then rejected by isMobile after trimming.
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            Toaster.show(this, R.string.string_login_mobile_number_hint);
            return false;
        }
        if (!UIUtils.isMobile(mPhoneEditText.getText().toString().trim())) {
            Toaster.show(this, R.string.string_address_edit_mobile_error_text);
            return false;
        }
        return true;
    }

    /**
     * Checks stop at the first failure, with a toast. The password fields count only when
     * resetting a password.
     */
    private boolean checkValidEditText() {
        if (!checkPhone()) {
            return false;
        }
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText().toString().trim())) {
            Toaster.show(this, R.string.string_register_phone_code_text);
            return false;
        }
        if (isCheckApply) {
            return true;
        }
        if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            Toaster.show(this, R.string.string_change_password_new_isEmpty_text);
            return false;
        }
        if (TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Toaster.show(this, R.string.string_change_password_confirm_isEmpty_text);
            return false;
        }
        // Compared exactly, without trimming, so "abc" and "abc " count as a mismatch.
        if (!TextUtils.equals(mPasswordEditText.getText().toString(), mConfirmPasswordEditText.getText().toString())) {
            Toaster.show(this, R.string.string_change_password_new_confirm_text);
            return false;
        }
        return true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 45 500 ms left shows "45s".
        mPhoneCodeButton.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        mPhoneCodeButton.setEnabled(false);
    }

    @Override
    public void onFinish() {
        mClick = true;
        mPhoneCodeButton.setEnabled(true);
        mPhoneCodeButton.setText(R.string.string_register_get_phone_code_text);
    }

    @Override
    public void callbackPhoneCodeTask() {
        Toaster.show(this, R.string.string_register_send_phone_code_success_text);
    }

    /**
     * On success pwd is the one-time token of the checked code; otherwise it is the server's
     * message.
     */
    @Override
    public void callbackCheckCodeTask(String pwd, boolean isOk) {
        if (!isOk) {
            mWaitDialog.dismiss();
            // In this case pwd holds the server's message, shown as it is.
            Toaster.show(this, pwd);
            return;
        }
        if (isCheckApply) {
            // No further request follows in this mode, so the dialog closes before the status
            // screen opens under CHECK_APPLY_REQUEST_CODE with the phone stored at the last check.
            mWaitDialog.dismiss();
            // Token in "_token" and phone in "_data": the launcher's shifted mapping.
            JumpUtils.startBusinessCheckStatusAction(this, pwd, mPhone, "", "join", CHECK_APPLY_REQUEST_CODE);
        } else {
            // In reset mode the dialog stays up through this second request; the token from the
            // check is sent together with the new password, and callbackForgetPwdTask,
            // callbackNoneUserTask or onError closes the dialog.
            mPresenter.forgetPwdTask(mPhone, pwd, mPassword, isMemberForget);
        }
    }

    @Override
    public void callbackForgetPwdTask() {
        mWaitDialog.dismiss();
        Toaster.show(this, "密码已重置，请重新登录");
        // The screen closes without setting a result.
        finish();
    }

    @Override
    public void callbackNoneUserTask() {
        mWaitDialog.dismiss();
        Toaster.show(this, "该手机号尚未注册");
    }

    /**
     * This callback and the three below serve the register flow and do nothing on this screen.
     */
    @Override
    public void callbackCheckTask(UserData.OldListBean data) {
    }

    @Override
    public void callbackUserRegisterTask() {
    }

    @Override
    public void callbackUserRegisterV20Task() {
    }

    @Override
    public void callbackUserStatusByPhoneTask(String data) {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Closing the dialog here means a failure in either the code check or the reset does not
        // leave it showing.
        mWaitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status screen answers OK when the user chose to log in: back to the login screen.
        if (requestCode == CHECK_APPLY_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so onTick and onFinish cannot touch the button after the
        // screen is gone, and the presenter is unsubscribed before the base class finishes
        // destroying the activity.
        mVerifyCodeCount.cancel();
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
