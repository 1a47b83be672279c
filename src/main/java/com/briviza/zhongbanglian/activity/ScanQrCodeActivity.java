/*
 * Runs a QR scan and acts on the scanned text. onCreate starts the capture screen at once, and
 * onActivityResult sends the text to a web view, a shop page, a pay-code check or a scan login.
 * Scan login is the one case that waits: it starts a LoginPresenter task, shows mWaitDialog and
 * sets mLoginPending. The activity then stays open until onLoginSuccessTask or onError dismisses
 * the dialog and finishes.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.presenter.LoginPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.LoginViewTask;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;

/**
 * Dispatch Scan view task
 */
public class ScanQrCodeActivity extends Activity implements LoginViewTask {

    /**
     * Prefixes compared against the text before the first ':' in the scanned content.
     */
    private static final String TYPE_SCAN = "scan";
    private static final String TYPE_SHOP = "shop";
    private static final int REQUEST_CODE = 1000;
    private WaitDialog mWaitDialog;
    private boolean mLoginPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpUtils.startCaptureAction(this, REQUEST_CODE);
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled capture, leaves this screen without
        // reading data.
        if (resultCode != Activity.RESULT_OK) {
            onBackPressed();
            return;
        }
        String result = data.getStringExtra("result");
        DebugLog.d("扫描结果：" + result);
        // For example, "x?shop:id=12" contains a '?' but no "code=", so "shop:id=12" is
        // dispatched. "scan:c=ab" has no '?' and is dispatched whole.
        if (result.contains("?")) {
            if (result.contains("code=")) {
                JumpUtils.startWebViewAction(this, result.substring(result.indexOf("?") + 1, result.length()), getString(R.string.app_name));
            } else {
                String content = result.substring(result.indexOf("?") + 1);
                dispatchResultTask(content);
            }
        } else {
            dispatchResultTask(result);
        }
        // Only a started scan login keeps the screen open here; every other path leaves through
        // onBackPressed.
        if (!mLoginPending) {
            onBackPressed();
        }
    }

    private void dispatchResultTask(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Text without a ':' is treated as a pay code.
        if (content.contains(":")) {
            startSplitParamsTask(content);
        } else {
            JumpUtils.startCheckPayCodeAction(this, content);
        }
    }

    private void startSplitParamsTask(String content) {
        try {
            // For "shop:id=12", split gives ["shop", "id=12"], the Uri "?id=12" yields the id
            // "12", and the shop page opens for 12. A missing part or a non-numeric id throws and
            // lands in the catch, which shows the error hint.
            String[] split = content.split(":");
            Uri uri = Uri.parse("?" + split[1]);
            if (TextUtils.equals(split[0], TYPE_SHOP)) {
                String id = uri.getQueryParameter("id");
                JumpUtils.startShopDetailAction(this, Integer.parseInt(id));
            } else if (TextUtils.equals(split[0], TYPE_SCAN)) {
                if (!ApplicationModule.getInstance().isUserLogin()) {
                    JumpUtils.startLoginAction(this);
                    finish();
                    return;
                }
                // Takes the text between the first and second '=' of the part after the prefix, so
                // "scan:c=ab" gives "ab".
                String loginCode = split[1].split("=")[1];
                new LoginPresenter(this, this).userScanLoginTask(loginCode);
                mWaitDialog.show();
                mLoginPending = true;
            } else {
                finish();
                Toaster.show(this, R.string.string_scan_pay_code_error_hint_text);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toaster.show(this, R.string.string_scan_pay_code_error_hint_text);
        }
    }

    @Override
    public void onLoginSuccessTask(String content, boolean isOk) {
        mWaitDialog.dismiss();
        Toaster.show(this, "登录成功");
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        if (errorMessage != null) {
            Toaster.show(this, errorMessage);
        }
        mWaitDialog.dismiss();
        finish();
    }
}
