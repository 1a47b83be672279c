/*
 * Shows whether each account security item is set, using a status object that
 * SecureCenterPresenter fetches on every resume, on retry from the empty view, and after a change
 * screen returns RESULT_OK. Each change button first records its item in mChoiceItem and opens
 * PhoneVerifyDialog. The dialog's success callback then uses mChoiceItem to pick the JumpUtils
 * screen, passing the verification message and any value cached from the last status response. A
 * separate time picker lists the 26 timeData entries. The chosen entry is turned into a sound flag
 * and a cron id and sent through SetingTimePresenter; if that request fails, onError puts the row
 * back to unset.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.PhoneVerifyDialog;
import com.briviza.zhongbanglian.fragment.PickerTimeFragment;
import com.briviza.zhongbanglian.model.SetTimeData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.SecureCenterPresenter;
import com.briviza.zhongbanglian.presenter.SetingTimePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.SecureCenterTask;
import com.briviza.zhongbanglian.view.SetingTimeTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;

public class SecureCenterActivity extends BaseToolBarActivity
        implements SecureCenterTask, XEmptyView.OnLoadDataListener,
        PhoneVerifyDialog.PhoneVerifyCallback, PickerTimeFragment.OnItemChangedListener,SetingTimeTask {

    /**
     * Request code for the change screens. Only results with this code and RESULT_OK trigger a
     * refetch in onActivityResult.
     */
    private static final int CHANGE_COMMON_REQUEST_CODE = 0x100;

    /**
     * Item codes stored in mChoiceItem and only compared in onVerifySuccess's switch, so only
     * their distinctness matters.
     */
    private static final int CREDIT_ACCOUNT = 0;
    private static final int BIND_QQ = 1;
    private static final int PAY_PASSWORD = 2;
    private static final int LOGIN_PASSWORD = 3;
    private static final int MOBILE = 4;
    private static final int EMAIL = 5;
    private static final int CITY = 7;

    @BindView(R.id.id_secure_center_view)
    LinearLayoutCompat mContentView;

    @BindView(R.id.id_credit_account_textView)
    TextView mCreditAccountTextView;
    @BindView(R.id.id_password_textView)
    TextView mPasswordTextView;
    @BindView(R.id.id_pay_password_textView)
    TextView mPayPasswordTextView;
    @BindView(R.id.id_mobile_textView)
    TextView mMobileTextView;
    @BindView(R.id.id_email_textView)
    TextView mEmailTextView;
    @BindView(R.id.id_qq_textView)
    TextView mQQTextView;
    @BindView(R.id.id_question_textView)
    TextView mQuestionTextView;
    @BindView(R.id.id_time_textView)
    TextView mTimeTextView;
    @BindView(R.id.id_attribution_city_textView)
    TextView mAttributionTextView;
    @BindView(R.id.id_qq_set_btn)
    FrameLayout mQQSetBtn;
    @BindView(R.id.id_attribution_city_set_btn)
    FrameLayout mAttributionFrameLayout;

    private XEmptyView mEmptyView;
    private SecureCenterPresenter mPresenter;
    private SetingTimePresenter mSetingTimePresenter;

    /**
     * Cached from the last status response and passed to the change screens so they start with the
     * current bound value.
     */
    private String mBindEmail;
    private String mBindPhone;
    private String mBindQQ;

    private String mToken;

    /**
     * Set by onClickEvent before the verification dialog opens, and read when verification
     * succeeds.
     */
    private int mChoiceItem;

    private boolean isSound;

    private PickerTimeFragment mPickerTimeFragment;

    List<SetTimeData> mTimeData;
    /**
     * Position matters: initData gives entry i the type i, and onItemChanged derives the cron id
     * from that type.
     */
    String[] timeData= {"关闭","默认时间（9点）","0点","1点","2点","3点","4点","5点","6点","7点","8点","9点","10点","11点","12点","13点",
                        "14点","15点","16点","17点","18点","19点","20点","21点","22点","23点"};

    private String mProvince;
    private String mCity;
    private String mDistrict;
    private boolean isArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure_center);
        ButterKnife.bind(this);
        // A role of exactly "Seller" hides the attribution city row; every other role, null
        // included, shows it.
        boolean isSeller = "Seller".equals(
                ApplicationModule.getInstance().getUserData()
                        .getRole());
        if (isSeller) {
            mAttributionFrameLayout.setVisibility(View.GONE);
        } else {
            mAttributionFrameLayout.setVisibility(View.VISIBLE);
        }
        initData();
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mContentView);
        mPresenter = new SecureCenterPresenter(this, this);
        mSetingTimePresenter = new SetingTimePresenter(this, this);
        mEmptyView.showLoading();
        UserData data = ApplicationModule.getInstance().getUserData();
        // QQ binding is shown only to sellers owning at least one non-local shop
        boolean showQQSet = false;
        // The loop stops at the first shop whose is_local is false, so the button shows when any
        // shop is non-local. A null or empty shop list keeps it hidden.
        if (data.is_seller()) {
            List<UserData.ShopsBean> shops = data.getShops();
            if (shops != null) {
                for (UserData.ShopsBean shopsBean : shops) {
                    showQQSet = !shopsBean.getIs_local();
                    if (showQQSet) {
                        break;
                    }
                }
            }
        }
        mQQSetBtn.setVisibility(showQQSet ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start and the return from the
        // city screen, which is opened without a request code.
        mPresenter.obtainSecurityInfoTask();
    }

    private void initData(){
        mTimeData = new ArrayList<>();
        // The bound 25 must match the last index of timeData (26 entries). A longer loop would
        // throw ArrayIndexOutOfBoundsException.
        for(int i = 0; i <= 25; i ++){
            SetTimeData data = new SetTimeData();
            data.setValue(timeData[i]);
            data.setType(i);
            mTimeData.add(data);
        }
    }

    @Override
    public void updateSecurityInfoTask(JSONObject response) {
        mEmptyView.showContent();
        // Each flag can only switch its row to the set state. A false or empty value leaves the
        // row's earlier text and selection as they were.
        if (response.getBoolean("bank")) {
            mCreditAccountTextView.setText("已设置");
            mCreditAccountTextView.setSelected(true);
        }
        if (response.getBoolean("login_password")) {
            mPasswordTextView.setText("已设置");
            mPasswordTextView.setSelected(true);
        }
        if (response.getBoolean("pay_password")) {
            mPayPasswordTextView.setText("已设置");
            mPayPasswordTextView.setSelected(true);
        }

        // The bound QQ, phone and email are stored even when empty, and are passed on later by
        // onVerifySuccess.
        mBindQQ = response.getString("qq");
        if (mBindQQ != null && mBindQQ.length() > 0) {
            mQQTextView.setText("已设置");
            mQQTextView.setSelected(true);
        }

        mBindPhone = response.getString("phone");
        if (mBindPhone != null && mBindPhone.length() > 0) {
            mMobileTextView.setText("已设置");
            mMobileTextView.setSelected(true);
        }

        mBindEmail = response.getString("email");
        if (mBindEmail != null && mBindEmail.length() > 0) {
            mEmailTextView.setText("已设置");
            mEmailTextView.setSelected(true);
        }

        isSound = response.getBoolean("is_sound");
        if (isSound) {
            mTimeTextView.setText("已设置");
            mTimeTextView.setSelected(true);
        }

        // Province and city are cached for the attribution city screen. The district name is
        // stored but not passed on there.
        mProvince = response.getString("province_name");
        mCity = response.getString("city_name");
        mDistrict = response.getString("district_name");
        isArea = response.getBoolean("is_area");
        if (isArea) {
            mAttributionTextView.setText("已设置");
            mAttributionTextView.setSelected(true);
        }

    }

    @Override
    public void updateSecureDataTask(JSONObject response) {

    }

    @OnClick({R.id.id_pay_password_setting_btn, R.id.id_password_set_btn, R.id.id_credit_account_setting_btn,
            R.id.id_mobile_set_btn, R.id.id_qq_set_btn, R.id.id_email_set_btn,
            R.id.id_attribution_city_set_btn})
    public void onClickEvent(View view) {
        // Every bound button falls through to the same verification dialog; only the recorded item
        // differs.
        switch (view.getId()) {
            case R.id.id_credit_account_setting_btn:
                mChoiceItem = CREDIT_ACCOUNT;
                break;
            case R.id.id_pay_password_setting_btn:
                mChoiceItem = PAY_PASSWORD;
                break;
            case R.id.id_password_set_btn:
                mChoiceItem = LOGIN_PASSWORD;
                break;
            case R.id.id_mobile_set_btn:
                mChoiceItem = MOBILE;
                break;
            case R.id.id_qq_set_btn:
                mChoiceItem = BIND_QQ;
                break;
            case R.id.id_email_set_btn:
                mChoiceItem = EMAIL;
                break;
            case R.id.id_attribution_city_set_btn:
                mChoiceItem = CITY;
                break;
        }
        showPhoneVerifyDialog();
    }

    @OnClick(R.id.id_time_setting_btn)
    public void onClickTime(View view) {
        // The picker fragment is created once and reused, but gets the full time list again on
        // each open.
        if (mPickerTimeFragment == null) {
            mPickerTimeFragment = new PickerTimeFragment();
        }
        mPickerTimeFragment.setmDataList(mTimeData);
        mPickerTimeFragment.showFragment(getSupportFragmentManager());
    }

    private void showPhoneVerifyDialog() {
        // The dialog verifies against the logged-in user's stored phone number.
        String phone = ApplicationModule.getInstance().getUserData().getPhone();
        PhoneVerifyDialog verifyDialog = new PhoneVerifyDialog(this, phone);
        verifyDialog.setPhoneVerifyCallback(this);
        verifyDialog.show();
    }

    @Override
    public void onVerifySuccess(String message) {
        // message is the verification result from the dialog and goes to every target screen as
        // its first argument.
        switch (mChoiceItem) {
            case CREDIT_ACCOUNT:
                JumpUtils.startCreditAccountSettingAction(this, message, CHANGE_COMMON_REQUEST_CODE);
                break;
            case BIND_QQ:
                JumpUtils.startChangePasswordAction(this, message, "bind_qq", mBindQQ, CHANGE_COMMON_REQUEST_CODE);
                break;
            case PAY_PASSWORD:
                JumpUtils.startChangePasswordAction(this, message, "pay_password", "pay_pw", CHANGE_COMMON_REQUEST_CODE);
                break;
            case LOGIN_PASSWORD:
                JumpUtils.startChangePasswordAction(this, message, "login_password", "login_pw", CHANGE_COMMON_REQUEST_CODE);
                break;
            case MOBILE:
                JumpUtils.startChangePasswordAction(this, message, "mobile", mBindPhone, CHANGE_COMMON_REQUEST_CODE);
                break;
            case EMAIL:
                JumpUtils.startChangePasswordAction(this, message, "email", mBindEmail, CHANGE_COMMON_REQUEST_CODE);
                break;
            case CITY:
                // Unlike the other branches, no request code is passed, so this screen's result
                // never reaches onActivityResult; onResume's fetch refreshes the row instead.
                JumpUtils.startAttributionCityAction(this, message, mProvince, mCity, isArea);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && requestCode == CHANGE_COMMON_REQUEST_CODE) {
            mPresenter.obtainSecurityInfoTask();
        }
    }

    @Override
    public void onLoadData(View v, int status) {
        if (status == 1 || status == 3) {
            mEmptyView.showLoading();
            mPresenter.obtainSecurityInfoTask();
        }
    }

    @Override
    public void onItemChanged(SetTimeData data) {

        String sound = "";
        String cron_id = "";
        // The row label changes before the request is sent and is reset only by onError. Type 0
        // sends sound "0" with an empty cron id, and type 1 sends "1" with cron id "9".
        if(data.getType() == 0){
            mTimeTextView.setText("未设置");
            mTimeTextView.setSelected(false);
            sound = "0";
            cron_id = "";
        }else if(data.getType() == 1){
            mTimeTextView.setText("已设置");
            mTimeTextView.setSelected(true);
            sound = "1";
            cron_id = "9";
        }else{
            // Types from 2 up map to type minus 2. For example, entry 2 sends "0" and entry 25
            // sends "23", matching where each label sits in timeData.
            cron_id = String.valueOf(data.getType() - 2);
            sound = "1";
            mTimeTextView.setText("已设置");
            mTimeTextView.setSelected(true);

        }
        DebugLog.i("crontabaaaa", cron_id);
        mSetingTimePresenter.obtionSetingTimeTask(sound, cron_id, "crontab");

    }

    @Override
    public void callBackSetingTask() {

    }

    @Override
    public void onError(Throwable e) {
        // Any failure of the time-setting request marks the row unset again, whatever entry was
        // chosen.
        mTimeTextView.setText("未设置");
        mTimeTextView.setSelected(false);
    }
}
