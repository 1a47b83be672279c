/*
 * Base Android dialog that sets up its window when it is created: no title bar, fullscreen, soft
 * keyboard hidden, centered, and using the platform dialog animation. Whether a touch outside
 * dismisses it comes from a flag that onCreate reads once. Errors reported through the BaseView
 * callback appear as a toast showing the throwable's message.
 */
package com.briviza.zhongbanglian.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.view.BaseView;

import me.pelsatix.android.util.Toaster;

public class BaseDialog extends Dialog implements BaseView {

    public Context mContext = null;
    public Window mWindow = null;

    /**
     * Read only in onCreate, which runs on the first show, so setTouchOutsideHide must be called
     * before that to take effect.
     */
    private boolean isTouchOutsideHide = false;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so subclasses should
        // call super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Stays null until onCreate has run.
        mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(android.R.style.Animation_Dialog);
        setCanceledOnTouchOutside(isTouchOutsideHide);
    }

    public void setTouchOutsideHide(boolean touchOutsideHide) {
        isTouchOutsideHide = touchOutsideHide;
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
        // A null or empty message shows no toast at all.
        if (errorMsg != null && errorMsg.length() > 0) {
            Toaster.show(mContext, errorMsg);
        }
    }
}
