/*
 * Loads the withdrawal bank account through CreditInfoPresenter and shows either its bank, holder
 * and card number or an unset notice, with an XEmptyView covering the content while the request
 * runs. The edit button opens the card form through JumpUtils.startEditCreditInfoAction, passing
 * the verification token kept from the launch intent. When that form returns RESULT_OK, this
 * screen reloads the account and marks its own result as OK. The presenter answers through
 * obtainCreditInfoTask, and XEmptyView asks for retries through onLoadData.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CreditInfoData;
import com.briviza.zhongbanglian.presenter.CreditInfoPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.CreditInfoTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

/**
 * 银行账户: shows the bank account the withdrawals go to. Opened from the security centre after
 * phone verification; the "_token" extra from that verification is handed on to
 * EditCreditInfoActivity, which sets or changes the account.
 */
public class CreditAccountSettingActivity extends BaseToolBarActivity implements CreditInfoTask,
        XEmptyView.OnLoadDataListener {

    /**
     * Request code for the edit form; onActivityResult reacts only to results carrying it.
     */
    private static final int EDIT_CREDIT_INFO_REQUEST_CODE = 1000;

    @BindView(R.id.id_credit_account_view)
    LinearLayout mContentView;
    @BindView(R.id.id_credit_account_bank_textView)
    TextView mBankTextView;
    @BindView(R.id.id_credit_account_cardholder_textView)
    TextView mCardholderTextView;
    @BindView(R.id.id_credit_account_card_number_textView)
    TextView mCardNumberTextView;
    @BindView(R.id.id_credit_account_edit_button)
    Button mEditButton;

    private CreditInfoPresenter mPresenter;
    private XEmptyView mEmptyView;
    /**
     * Read once in onCreate and reused for every edit click; it is null when the launch intent has
     * no "_token" extra.
     */
    private String mEditToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_account_setting_view);
        ButterKnife.bind(this);
        setTitle("银行账户");

        mEditToken = getIntent().getStringExtra("_token");

        // The empty view is put into loading before the request goes out, so the layout's
        // placeholder text is hidden until obtainCreditInfoTask calls showContent.
        mEmptyView = new XEmptyView();
        mEmptyView.setTargetView(mContentView);
        mEmptyView.setCallback(this);
        mEmptyView.showLoading();

        // The activity is passed both as context and as the CreditInfoTask that receives the
        // answer.
        mPresenter = new CreditInfoPresenter(this, this);
        mPresenter.obtainCreditInfoTask();
    }

    /**
     * An account counts as set when it has a bank name, as in EditCreditInfoActivity.
     */
    @Override
    public void obtainCreditInfoTask(CreditInfoData data) {
        // Null data, a null bank name and an empty one all take the unset branch; for example a
        // bank name of "" shows 未设置银行账户.
        if (data != null && data.getBank_name() != null && data.getBank_name().length() > 0) {
            String bankBranch = data.getBank_branch();
            // A null branch shows the bank name alone; otherwise the two are joined by one space,
            // so bank "X" and branch "Y" give "X Y", and an empty branch still leaves a trailing
            // space.
            mBankTextView.setText(bankBranch == null ? data.getBank_name() : data.getBank_name() + " " + bankBranch);
            mCardholderTextView.setText(data.getName());
            mCardNumberTextView.setText(data.getCard_no());
            mCardholderTextView.setVisibility(View.VISIBLE);
            mCardNumberTextView.setVisibility(View.VISIBLE);
            mEditButton.setText("修改银行账户");
        } else {
            // Holder and card number are hidden rather than cleared, so text from an earlier load
            // stays in them but cannot be seen.
            mBankTextView.setText("未设置银行账户");
            mCardholderTextView.setVisibility(View.GONE);
            mCardNumberTextView.setVisibility(View.GONE);
            mEditButton.setText("设置银行账户");
        }
        // Both branches end here, so every answer from the presenter ends the loading state.
        mEmptyView.showContent();
    }

    @OnClick(R.id.id_credit_account_edit_button)
    public void onEditClick() {
        JumpUtils.startEditCreditInfoAction(this, mEditToken, EDIT_CREDIT_INFO_REQUEST_CODE);
    }

    /**
     * A saved account is shown again here, and RESULT_OK tells the security centre to reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK result is set before the reload starts, so it stands even if the user leaves
        // before the new data arrives.
        if (requestCode == EDIT_CREDIT_INFO_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            mEmptyView.showLoading();
            mPresenter.obtainCreditInfoTask();
        }
    }

    @Override
    public void onLoadData(View view, int type) {
        // Only the empty (1) and error (3) states reload.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            mPresenter.obtainCreditInfoTask();
        }
    }
}
