/*
 * Shows the masked phone number, lets the user ask PhoneVerifyPresenter to send a code to that
 * phone, and submits the typed code for checking. Button clicks call the presenter, and the
 * presenter answers through the PhoneVerifyTask methods callbackPhoneCodeTask,
 * callbackCheckCodeTask and onError. The mClick flag and the VerifyCodeCount ticks share control
 * of the get-code button: a sending click clears the flag and starts a 60-second countdown, and
 * only onFinish sets the flag back. A successful check hands the info text to the registered
 * PhoneVerifyCallback and closes the dialog.
 */
package com.briviza.zhongbanglian.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseDialog;
import com.briviza.zhongbanglian.presenter.PhoneVerifyPresenter;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.util.VerifyCodeCount;
import com.briviza.zhongbanglian.view.PhoneVerifyTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

public class PhoneVerifyDialog extends BaseDialog implements VerifyCodeCount.OnCountCallback, PhoneVerifyTask {

    @BindView(R.id.id_mobile_number_tv)
    TextView mobileNumberTv;
    @BindView(R.id.id_phone_verify_et)
    EditText mPhoneVerifyEt;
    @BindView(R.id.id_get_code_button)
    TextView mGetCodeBtn;

    private PhoneVerifyPresenter mPresenter;
    private VerifyCodeCount mVerifyCodeCount;
    private WaitDialog mWaitDialog;
    private Context mContext;
    /**
     * The unmasked number; it is used for both requests and is shown only in masked form.
     */
    private String mPhone;

    public PhoneVerifyDialog(Context context, String phone) {
        super(context);

        this.mContext = context;
        this.mPhone = phone;
        setTouchOutsideHide(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_verify_view);
        ButterKnife.bind(this);
        setTouchOutsideHide(true);
        // UIUtils.hideMobile masks the number for display only, while mPhone keeps the raw value
        // for the requests.
        mobileNumberTv.setText(UIUtils.hideMobile(mPhone));
        // The dialog passes itself as the PhoneVerifyTask, so the presenter's replies arrive at
        // the callback methods below.
        this.mPresenter = new PhoneVerifyPresenter(mContext, this);
        // Runs for 60000 ms in 1000 ms steps, so onTick fires about once a second for a minute.
        this.mVerifyCodeCount = new VerifyCodeCount(60 * 1000, 1000);
        this.mVerifyCodeCount.setOnCountCallback(this);
        this.mWaitDialog = new WaitDialog(mContext);
        // Built once here, but shown only while a code check is pending.
        this.mWaitDialog.setMessage("请稍等...");
    }

    @OnClick({R.id.id_get_code_button, R.id.id_next_step_button})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_get_code_button:
                // mClick is true only when no countdown is running.
                if (mClick) {
                    Toaster.show(mContext, "发送中...");
                    // With a null or empty phone, the sending toast still appears, but the flag
                    // stays true and nothing is sent.
                    if (mPhone != null && mPhone.length() > 0) {
                        // The flag is cleared and the countdown started before the request, so a
                        // second tap during the request gets the other toast. onError leaves the
                        // flag alone, so a failed send still waits out the countdown.
                        mClick = false;
                        mVerifyCodeCount.start();
                        // The same "app_security_verify" tag is passed again when the code is
                        // checked.
                        mPresenter.sendPhoneCodeTask(mPhone, "app_security_verify");
                    }
                } else {
                    Toaster.show(mContext, R.string.string_register_click_text);
                }
                break;
            case R.id.id_next_step_button:
                // The text is trimmed, so input made only of spaces counts as empty.
                String verifyString = mPhoneVerifyEt.getText().toString().trim();
                if (checkVerifyCode(verifyString)) {
                    // Shown before the request, and closed again in callbackCheckCodeTask or
                    // onError.
                    mWaitDialog.show();
                    mPresenter.checkSecurityVerify(mPhone, verifyString, "app_security_verify");
                    Utils.hideSoftInputFromWindow(mPhoneVerifyEt);
                } else {
                    Toaster.show(mContext, R.string.string_register_phone_code_text);
                }
                break;
        }
    }

    /**
     * Only emptiness is checked here, so any non-blank text is sent for checking whatever its
     * length or characters.
     */
    private boolean checkVerifyCode(String code) {
        return !(code == null || code.isEmpty());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so a tick with 42500 ms left shows "42s".
        mGetCodeBtn.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        // Disabled on every tick, and enabled again only in onFinish.
        mGetCodeBtn.setEnabled(false);
    }

    @Override
    public void onFinish() {
        mClick = true;
        mGetCodeBtn.setEnabled(true);
        mGetCodeBtn.setText(R.string.string_register_get_phone_code_text);
    }

    /**
     * Starts true, so the first tap on the get-code button sends a code.
     */
    private boolean mClick = true;

    @Override
    protected void onStop() {
        // The countdown is cancelled before the base class stop logic runs.
        this.mVerifyCodeCount.cancel();
        super.onStop();
    }

    @Override
    public void callbackPhoneCodeTask() {
        // Only a toast, because the countdown was already started at click time.
        Toaster.show(mContext, R.string.string_register_send_phone_code_success_text);
    }

    @Override
    public void callbackCheckCodeTask(String info, String response, boolean success) {
        // The wait dialog is closed on both outcomes.
        this.mWaitDialog.dismiss();
        if (success) {
            if (this.mCallback != null) {
                // The info string, not response, is what reaches onVerifySuccess.
                this.mCallback.onVerifySuccess(info);
            }
            this.dismiss();
            this.mVerifyCodeCount.cancel();
        } else {
            // On failure the dialog stays open, so the user can correct the code and tap next
            // again.
            Toaster.show(mContext, info);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first. mClick is left as it is, so the running countdown
        // still gates resending.
        super.onError(e);
        this.mWaitDialog.dismiss();
    }

    /**
     * Null until setPhoneVerifyCallback is called, and then a successful check only closes the
     * dialog.
     */
    private PhoneVerifyCallback mCallback;

    public void setPhoneVerifyCallback(PhoneVerifyCallback callback) {
        this.mCallback = callback;
    }

    public interface PhoneVerifyCallback {

        /**
         * Receives the info string from a successful check.
         */
        void onVerifySuccess(String code);
    }
}
