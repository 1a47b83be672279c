package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.PhoneVerifyDialog;
import com.briviza.zhongbanglian.util.JumpUtils;

/**
 * 添加银行卡. Binding a card needs the token of a phone verification, as in the security centre,
 * so the button verifies the account's phone first and then opens the card form with that token.
 * The screen closes once the card is saved.
 */
public class AddBankCardActivity extends BaseToolBarActivity implements PhoneVerifyDialog.PhoneVerifyCallback {

    private static final int EDIT_CREDIT_INFO_REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_view);
        ButterKnife.bind(this);
        setTitle("添加银行卡");
    }

    @OnClick(R.id.id_add_bank_card_button)
    public void onAddClick() {
        // Verification goes to the phone number of the logged-in account.
        String phone = ApplicationModule.getInstance().getUserData().getPhone();
        PhoneVerifyDialog verifyDialog = new PhoneVerifyDialog(this, phone);
        verifyDialog.setPhoneVerifyCallback(this);
        verifyDialog.show();
    }

    @Override
    public void onVerifySuccess(String token) {
        JumpUtils.startEditCreditInfoAction(this, token, EDIT_CREDIT_INFO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_CREDIT_INFO_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
