/*
 * Collects a withdrawal amount and a pay password, checks them on the device, then runs a two-step
 * exchange with the presenter. checkPayPasswordTask is called first. Its callback,
 * callBackCheckPayPwdTask, starts withDrawTokenTask with the amount, and
 * callBackWithDrawSuccessTask closes the screen with RESULT_OK. The balance that is shown and
 * compared against arrives as the "_data" intent extra string. A non-cancelable progress dialog is
 * shown when the request starts and is removed by the success callback or by the handler three
 * seconds later, whichever comes first.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.presenter.WithDrawPresenter;
import com.briviza.zhongbanglian.view.WithDrawTask;
import com.briviza.zhongbanglian.widget.UIPasswordView;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

public class WithDrawActivity extends BaseToolBarActivity implements WithDrawTask {

    /**
     * Dialog id used by showDialog, removeDialog and onCreateDialog. Any other id falls through to
     * the superclass.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;

    private WithDrawPresenter mPresenter;
    /**
     * Balance text from the intent, used both for display and for the over-balance comparison in
     * startWithDrawTask.
     */
    private String tokenMoney;

    @BindView(R.id.id_pay_password_itemView)
    UIPasswordView mPasswordView;
    @BindView(R.id.id_token_balance_textView)
    TextView mTokenBalanceTextView;
    @BindView(R.id.id_withdraw_balance_edittext)
    EditText mWithDrawBalanceEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        tokenMoney = getIntent().getStringExtra("_data");
        mTokenBalanceTextView.setText(tokenMoney);
        // The activity is passed in both argument positions.
        mPresenter = new WithDrawPresenter(this, this);
    }

    /**
     * Any message delivered here closes the progress dialog. startWithDrawTask posts one with a
     * 3000 ms delay, so the dialog stays up for about three seconds at most, even if the presenter
     * never calls back.
     */
    Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                removeDialog(SHOW_UPLOAD_DIALOG);
            }
        };

    @OnClick(R.id.id_withdraw_button)
    public void startWithDrawTask(View v) {
        //隐藏系统输入法
        Utils.hideSoftInputFromWindow(getCurrentFocus());
        // The password is read once, so the same value is both checked for emptiness and sent to
        // the presenter.
        String payPassword = mPasswordView.getPayPasswordTask();
        // Checks run in order: empty or non-numeric amount, empty password, then amount over
        // balance. Only the first failure is toasted. For example, 50 against a balance of "30"
        // shows the over-balance message.
        if (TextUtils.isEmpty(mWithDrawBalanceEditText.getText())
                || Double.isNaN(parseAmount(mWithDrawBalanceEditText.getText().toString().trim()))) {
            Toaster.show(this, R.string.string_withdraw_balance_empty_text);
        } else if (TextUtils.isEmpty(payPassword)) {
            Toaster.show(this, R.string.string_order_confirm_electric_token_valid_text);
        } else if (Double.parseDouble(mWithDrawBalanceEditText.getText().toString().trim()) > Double.parseDouble(tokenMoney)){
            Toaster.show(this,R.string.string_withdraw_balance_num_text);
        }else{
            // The dialog is modal and non-cancelable, so the button cannot be tapped again while
            // it is showing.
            showDialog(SHOW_UPLOAD_DIALOG);
            handler.sendEmptyMessageDelayed(0, 3000);
            mPresenter.checkPayPasswordTask(payPassword);
        }
    }

    /**
     * Returns NaN instead of throwing, so the first validation branch treats text like "abc" or
     * "1.2.3" the same as an empty field. "12.5" returns 12.5.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public void callBackCheckPayPwdTask(String password) {
        // The amount is read from the field again when the password check returns, not captured at
        // click time.
        mPresenter.withDrawTokenTask(password, mWithDrawBalanceEditText.getText().toString());
    }

    @Override
    public void callBackWithDrawSuccessTask() {
        Toaster.show(this, R.string.string_withdraw_money_success_text);
        // the delayed handler may already have removed the dialog
        removeDialog(SHOW_UPLOAD_DIALOG);
        setResult(RESULT_OK);
        // Leaving through onBackPressed after setResult delivers RESULT_OK to the activity that
        // started this one for a result.
        onBackPressed();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if(id == SHOW_UPLOAD_DIALOG){
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.string_comment_order_pay_image_text));
            // Not cancelable, so the back key cannot dismiss it. Removal is left to the handler or
            // the success callback.
            dialog.setCancelable(false);
            return dialog;
        }else{
            return super.onCreateDialog(id);
        }
    }
}
