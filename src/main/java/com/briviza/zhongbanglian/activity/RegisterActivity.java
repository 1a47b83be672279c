package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.RegisterPresenter;
import com.briviza.zhongbanglian.util.FileUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.util.VerifyCodeCount;
import com.briviza.zhongbanglian.view.RegisterViewTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

/**
 * 注册。"_data" true registers a member: SMS check, then the account is made and logged in. When
 * the phone belongs to an old-platform account (code 6003) the second page of mViewSwitcher shows
 * it, and registering again with the merge agreed takes it over.
 * "_data" false starts a merchant join: after the SMS check the phone's account status is asked;
 * a phone without account is first registered (V20, no login). The phone, token, password and
 * inviter go to the join cache named by the phone, and StoreAttrActivity goes on from there.
 */
public class RegisterActivity extends BaseToolBarActivity implements RegisterViewTask,
        VerifyCodeCount.OnCountCallback {

    private static final int STORE_ATTR_REQUEST_CODE = 0x21;

    /**
     * Agreement types shown by AgreementWebviewActivity for the two links of the old-account page.
     */
    private static final String AGREEMENT_OLD_ACCOUNT_TYPE = "app_register_old";
    private static final String AGREEMENT_CITY_MANAGER_TYPE = "app_city_manager";

    @BindView(R.id.id_view_switcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @BindView(R.id.id_phone_code_edittext)
    EditText mPhoneCodeEditText;
    @BindView(R.id.id_register_inviter_layout)
    LinearLayout mInviterLayout;
    @BindView(R.id.id_inviter_edittext)
    TextView mInviterEditText;
    @BindView(R.id.id_get_code_button)
    TextView mPhoneCodeButton;
    @BindView(R.id.id_next_step_button)
    Button mNextStepBtn;
    @BindView(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.id_confirm_password_edittext)
    EditText mConfirmPasswordEditText;
    @BindView(R.id.registration_agreement_checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.registration_agreement_text_view)
    TextView mAgreementTextView;
    @BindView(R.id.id_people_name_textView)
    TextView mPeopleNameTextView;
    @BindView(R.id.id_people_phone_textView)
    TextView mPeoplePhoneTextView;
    @BindView(R.id.id_people_inviter_textView)
    TextView mPeopleInviterTextView;
    @BindView(R.id.id_people_manager_textView)
    TextView mPeopleManagerTextView;
    @BindView(R.id.id_people_cancel_button)
    Button mPeopleCancelButton;
    @BindView(R.id.id_people_sure_button)
    Button mPeopleSureButton;
    @BindView(R.id.id_register_agreement_city_manager_checkBox)
    CheckBox mCityManagerCheckBox;
    @BindView(R.id.id_register_agreement_checkBox)
    CheckBox mPeopleCheckBox;
    @BindView(R.id.id_register_agreement_text_view)
    TextView mRegisterAgreementTextView;
    @BindView(R.id.id_register_agreement_city_manager_layout)
    LinearLayout mCityManagerLayout;

    private RegisterPresenter mPresenter;
    private WaitDialog mWaitDialog;
    private VerifyCodeCount mVerifyCodeCount;

    /**
     * True: member registration; false: merchant join.
     */
    private boolean isFast;
    private String mCodeType;
    /**
     * Form values as they were when the code was checked, and the token the check gave.
     */
    private String mPhone;
    private String mPassword;
    private String mInviteCode;
    private String mToken;
    /**
     * True while a new code may be requested. Reset only by onFinish.
     */
    private boolean mClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_view);
        ButterKnife.bind(this);

        isFast = getIntent().getBooleanExtra("_data", true);
        if (isFast) {
            mCodeType = RegisterPresenter.APP_REGISTER_TYPE;
            setTitle("注册");
        } else {
            mCodeType = RegisterPresenter.APP_SELLER_JOIN;
            setTitle("商家入驻");
            changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));
        }
        mNextStepBtn.setText(R.string.string_register_next_step_text);

        mPresenter = new RegisterPresenter(this, this);
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        mVerifyCodeCount = new VerifyCodeCount(60 * 1000, 1000);
        mVerifyCodeCount.setOnCountCallback(this);
    }

    @OnClick({R.id.id_get_code_button, R.id.id_next_step_button, R.id.registration_agreement_text_view,
            R.id.id_people_cancel_button, R.id.id_people_sure_button, R.id.id_register_agreement_text_view,
            R.id.id_register_agreement_city_manager_text_view})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_get_code_button:
                if (!mClick) {
                    Toaster.show(this, "发送中...");
                    return;
                }
                if (checkPhone()) {
                    mClick = false;
                    // The countdown starts before the request, so the button locks at once.
                    mVerifyCodeCount.start();
                    mPresenter.sendPhoneCodeTask(mPhoneEditText.getText().toString().trim(), mCodeType);
                }
                break;
            case R.id.id_next_step_button:
                if (checkValidEditText()) {
                    mPhone = mPhoneEditText.getText().toString().trim();
                    mPassword = mPasswordEditText.getText().toString();
                    mInviteCode = mInviterEditText.getText().toString().trim();
                    mWaitDialog.show();
                    mPresenter.checkPhoneCodeTask(mPhone, mPhoneCodeEditText.getText().toString().trim(), mCodeType);
                    Utils.hideSoftInputFromWindow(getCurrentFocus());
                }
                break;
            case R.id.registration_agreement_text_view:
                JumpUtils.startAgreementWebviewAction(this, mCodeType);
                break;
            case R.id.id_register_agreement_text_view:
                JumpUtils.startAgreementWebviewAction(this, AGREEMENT_OLD_ACCOUNT_TYPE);
                break;
            case R.id.id_register_agreement_city_manager_text_view:
                JumpUtils.startAgreementWebviewAction(this, AGREEMENT_CITY_MANAGER_TYPE);
                break;
            case R.id.id_people_cancel_button:
                mViewSwitcher.setDisplayedChild(0);
                break;
            case R.id.id_people_sure_button:
                if (!mPeopleCheckBox.isChecked()) {
                    Toaster.show(this, "请阅读并同意账号合并协议");
                    return;
                }
                mWaitDialog.show();
                // Registering again with is_agree "1" takes over the old account; user_type "1"
                // keeps its city manager too.
                mPresenter.userRegisterTask(mPhone, mToken, mPassword, mInviteCode,
                        mCityManagerCheckBox.isChecked() ? "1" : "0", "1");
                break;
        }
    }

    private boolean checkPhone() {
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
     * Checks stop at the first failure, with a toast.
     */
    private boolean checkValidEditText() {
        if (!checkPhone()) {
            return false;
        }
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText().toString().trim())) {
            Toaster.show(this, R.string.string_register_phone_code_text);
            return false;
        }
        if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            Toaster.show(this, R.string.string_login_user_password_hint);
            return false;
        }
        if (TextUtils.isEmpty(mConfirmPasswordEditText.getText())) {
            Toaster.show(this, R.string.string_change_password_confirm_isEmpty_text);
            return false;
        }
        if (!TextUtils.equals(mPasswordEditText.getText().toString(), mConfirmPasswordEditText.getText().toString())) {
            Toaster.show(this, R.string.string_change_password_new_confirm_text);
            return false;
        }
        if (!mCheckBox.isChecked()) {
            Toaster.show(this, "请阅读并同意注册协议");
            return false;
        }
        return true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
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
            Toaster.show(this, pwd);
            return;
        }
        mToken = pwd;
        if (isFast) {
            mPresenter.userRegisterTask(mPhone, mToken, mPassword, mInviteCode, "0", "0");
        } else {
            mPresenter.userStatusByPhone(mPhone, mCodeType);
        }
    }

    /**
     * The member is stored and logged in by the presenter; the main screen comes back on top.
     */
    @Override
    public void callbackUserRegisterTask() {
        mWaitDialog.dismiss();
        Toaster.show(this, "注册成功");
        JumpUtils.startMainAction(this);
        finish();
    }

    /**
     * Code 6003: the phone belongs to an old-platform account, shown for confirmation.
     */
    @Override
    public void callbackCheckTask(UserData.OldListBean data) {
        mWaitDialog.dismiss();
        if (data == null) {
            return;
        }
        mPeopleNameTextView.setText(data.getName());
        mPeoplePhoneTextView.setText(data.getPhone());
        mPeopleInviterTextView.setText(data.getInviter());
        mPeopleManagerTextView.setText(data.getManager());
        // The city manager can only be kept when the old account has one.
        mCityManagerLayout.setVisibility(TextUtils.isEmpty(data.getManager()) ? View.GONE : View.VISIBLE);
        mCityManagerCheckBox.setChecked(false);
        mPeopleCheckBox.setChecked(false);
        mViewSwitcher.setDisplayedChild(1);
    }

    /**
     * Merchant join: the phone has an account; data is its status, which StoreAttrActivity reads
     * as the business type.
     */
    @Override
    public void callbackUserStatusByPhoneTask(String data) {
        mWaitDialog.dismiss();
        startStoreAttrTask(data == null ? "" : data);
    }

    /**
     * Code 6004: no account for the phone. A merchant join registers it first.
     */
    @Override
    public void callbackNoneUserTask() {
        if (!isFast && mToken != null) {
            mPresenter.userRegisterV20Task(mToken, mPhone, mPassword, mInviteCode, "1");
        } else {
            mWaitDialog.dismiss();
            Toaster.show(this, "该手机号尚未注册");
        }
    }

    @Override
    public void callbackUserRegisterV20Task() {
        mWaitDialog.dismiss();
        startStoreAttrTask("");
    }

    /**
     * The join forms read phone, token, password and inviter from the cache named by the phone.
     */
    private void startStoreAttrTask(String businessType) {
        BusinessJoinData joinData = new BusinessJoinData();
        joinData.setPhone(mPhone);
        joinData.setToken(mToken);
        joinData.setPassword(mPassword);
        joinData.setInvited_code(mInviteCode);
        FileUtils.getInstance().writeObjectToFile("cache", mPhone, joinData, false);
        JumpUtils.startStoreAttrAction(this, mPhone, businessType, STORE_ATTR_REQUEST_CODE);
    }

    @Override
    public void callbackForgetPwdTask() {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mWaitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != STORE_ATTR_REQUEST_CODE || resultCode != RESULT_OK) {
            return;
        }
        // "_type" = "login": the merchant logged in from the type page; otherwise the join was
        // submitted and the login screen comes back.
        if (data != null && TextUtils.equals(data.getStringExtra("_type"), "login")) {
            JumpUtils.startMainAction(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        mVerifyCodeCount.cancel();
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
