/*
 * Lets a joining business pick a store attribute, then opens the base-info form with the cached
 * form file name and the choice "whole", "local" or "index". For the "Zbl_seller" type a login
 * button also appears; it reads the cached BusinessJoinData and logs in with its phone and
 * password through LoginPresenter. The screen finishes with RESULT_OK when the form returns
 * RESULT_OK. It also finishes with RESULT_OK after a successful login, with the extra "_type" set
 * to "login".
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.presenter.LoginPresenter;
import com.briviza.zhongbanglian.util.FileUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.LoginViewTask;

public class StoreAttrActivity extends BaseToolBarActivity implements LoginViewTask {
    private static final int BUSINESS_JOIN_BASE_INFO_REQUEST_CODE = 0x0;

    @BindView(R.id.id_store_attr_online_check)
    TextView mOnlineCheck;
    @BindView(R.id.id_store_attr_offline_check)
    TextView mOfflineCheck;
    @BindView(R.id.id_store_attr_store_check)
    TextView mStoreCheck;
    @BindView(R.id.id_store_attr_login_btn)
    TextView mLoginBtn;

    /**
     * One of "whole", "local" or "index"; starts as "whole", though no option is marked selected
     * until the first click.
     */
    private String mAttrType;
    private String mBusinessType;
    private LoginPresenter mPresenter;
    /**
     * Name of the cache file, received as "_data", that holds the business-join data; it is passed
     * on to the form.
     */
    private String mCacheFileName;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_attr_view);
        ButterKnife.bind(this);
        mAttrType = "whole";
        mCacheFileName = getIntent().getStringExtra("_data");
        mBusinessType = getIntent().getStringExtra("_type");
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        mPresenter = new LoginPresenter(this, this);
        // Compared without regard to case; for other types the login button keeps its layout
        // visibility.
        if (mBusinessType.equalsIgnoreCase("Zbl_seller")) {
            mLoginBtn.setVisibility(View.VISIBLE);
        }
        changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));
    }

    @OnClick({R.id.id_store_attr_online_check, R.id.id_store_attr_offline_check,
            R.id.id_store_attr_store_check, R.id.id_store_attr_login_btn})
    public void onClickEvent(View view) {
        // Each option click selects that option and opens the form at once; only the login button
        // does neither.
        boolean isInter = true;
        switch (view.getId()) {
            case R.id.id_store_attr_online_check:
                mAttrType = "whole";
                break;
            case R.id.id_store_attr_offline_check:
                mAttrType = "local";
                break;
            case R.id.id_store_attr_store_check:
                mAttrType = "index";
                break;
            case R.id.id_store_attr_login_btn:
                isInter = false;
                BusinessJoinData buildData = (BusinessJoinData) FileUtils.getInstance().readObjectFromFile("cache", mCacheFileName);
                // With no cached data the login click does nothing and the wait dialog is not
                // shown.
                if (buildData != null) {
                    mWaitDialog.show();
                    mPresenter.userLoginTask(buildData.getPhone(), buildData.getPassword());
                }
                break;
        }
        if (isInter) {
            selectStoreAttr();
            // Opened for a result so that a completed form also closes this screen.
            JumpUtils.startBusinessJoinBaseInfoAction(this, mCacheFileName, mAttrType, BUSINESS_JOIN_BASE_INFO_REQUEST_CODE);
        }
    }

    /**
     * Marks exactly one option as selected to match mAttrType.
     */
    private void selectStoreAttr() {
        mOnlineCheck.setSelected(mAttrType.equalsIgnoreCase("whole"));
        mOfflineCheck.setSelected(mAttrType.equalsIgnoreCase("local"));
        mStoreCheck.setSelected(mAttrType.equalsIgnoreCase("index"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the user here to choose again.
        if (resultCode != RESULT_OK) return;
        if (requestCode == BUSINESS_JOIN_BASE_INFO_REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoginSuccessTask(String loginType, boolean status) {
        // The dialog shown before the login request is dismissed whether or not login succeeded; a
        // failed login leaves the screen open.
        mWaitDialog.dismiss();
        if (status) {
            Intent intent = new Intent();
            intent.putExtra("_type", "login");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Dismissed here too so a failed request does not leave the dialog up.
        mWaitDialog.dismiss();
    }
}
