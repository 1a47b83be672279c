/*
 * Lets the user see or add the person who invited them. onCreate reads the parent id, nickname and
 * phone from the shared UserData and picks one of three states. Parent id "1" shows a toast and
 * closes the screen. Parent id "0" shows either a placeholder panel (a new Seller) or the entry
 * form. Any other id shows the stored inviter. The add button checks the typed phone number and
 * sends it, with mode "User", to AddInviterPresenter. callBackAddInviterTask confirms success and
 * leaves the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.AddInviterPresenter;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.view.AddInviterTask;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

public class AddInviterActivity extends BaseToolBarActivity implements AddInviterTask {


    /**
     * Built in onCreate with this activity in both arguments; the activity implements
     * AddInviterTask, whose callback ends the flow.
     */
    public AddInviterPresenter mPresenter;

    private String mParentID;
    private String mParentNickname;
    private String mParentPhone;

    @BindView(R.id.id_toolbar_text)
    TextView tvTittle;

    /**
     * Read when the activity object is constructed, before onCreate, so it holds whatever user
     * data ApplicationModule had at that moment.
     */
    UserData userData = ApplicationModule.getInstance().getUserData();

    @BindView(R.id.id_add_inviter_edittext)
    EditText mAddInviertEditext;

    @BindView(R.id.id_add_inviter_button)
    Button mAddInviterButton;

    @BindView(R.id.id_inviter_linearLayout)
    LinearLayout llInviter;

    @BindView(R.id.id_inviterr_show_linearLayout)
    LinearLayout llShowInviterk;

    @BindView(R.id.id_inviter_textView)
    TextView tvParentNickName;

    @BindView(R.id.id_inviter_phone_textView)
    TextView tvParentPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inviter_toast);
        ButterKnife.bind(this);

        mPresenter = new AddInviterPresenter(this, this);

        // The three parent values are copied once here; later changes to userData do not reach
        // this screen.
        mParentID = userData.getParentId();
        mParentNickname = userData.getParentNickName();
        mParentPhone = userData.getParentPhone();

        DebugLog.i("userdata-->", mParentID + "-*-" + mParentNickname + "-*-" + mParentPhone);

        // 是1：表示后台没有添加邀请人,是0：表示可以添加邀请人
        if (mParentID.equals("1")) {
            Toaster.show(this, "后台没有您的邀请人信息");
            finish();
        } else if (mParentID.equals("0")) {

            // A new Seller (role "Seller" and getIs_old false) cannot add an inviter and sees the
            // read-only panel with "无" in both fields; old users and other roles get the entry
            // form.
            if ("Seller".equals(userData.getRole()) && (!userData.getIs_old())) {
                // 如果是新的用户
                tvTittle.setText("我的邀请人");

                llShowInviterk.setVisibility(View.VISIBLE);
                tvParentNickName.setText("无");
                tvParentPhone.setText("无");

            } else {
                // 否则显示添加邀请人
                llInviter.setVisibility(View.VISIBLE);
            }
        } else {
            // 显示邀请人的信息

            llShowInviterk.setVisibility(View.VISIBLE);
            tvParentNickName.setText(mParentNickname);
            tvParentPhone.setText(mParentPhone);

            tvTittle.setText("我的邀请人");
        }

    }


    /**
     * 添加邀请人
     */
    @OnClick(R.id.id_add_inviter_button)
    public void onClick() {
        // Submission happens only when checkValidEditText passes, so a rejected number sends
        // nothing to the presenter.
        if (checkValidEditText()) {
            Utils.hideSoftInputFromWindow(mAddInviertEditext);
            String modeName = "User";
            // Trimmed text is sent, while the checks below read the untrimmed text.
            String s = mAddInviertEditext.getText().toString().trim();
            mPresenter.addInviterTask(s, modeName);
        }
    }


    /**
     * 检查输入的手机号码是否合法
     */
    private Boolean checkValidEditText() {

        // The empty check comes first, so blank input gets the "enter number" hint instead of the
        // format error.
        if (TextUtils.isEmpty(mAddInviertEditext.getText())) {
            Toaster.show(this, R.string.string_login_mobile_number_hint);
            return false;
        }

        if (!UIUtils.isMobile(mAddInviertEditext.getText().toString())) {
            Toaster.show(this, R.string.string_address_edit_mobile_error_text);
            return false;
        }

        return true;
    }


    /**
     * Success callback: shows a confirmation toast, then onBackPressed returns to the previous
     * screen.
     */
    @Override
    public void callBackAddInviterTask() {
        Toaster.show(this, "添加邀请人成功");
        onBackPressed();
    }
}
