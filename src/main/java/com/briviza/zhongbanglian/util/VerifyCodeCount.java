/*
 * Countdown timer that passes each tick and the final finish on to a listener that can be swapped
 * at any time. As with any CountDownTimer, nothing happens until start() is called.
 */
package com.briviza.zhongbanglian.util;

import android.os.CountDownTimer;

public class VerifyCodeCount extends CountDownTimer {

    private OnCountCallback mCallback;

    public VerifyCodeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no callback set, ticks are simply ignored.
        if (mCallback != null)
            mCallback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (mCallback != null)
            mCallback.onFinish();
    }

    public void setOnCountCallback(OnCountCallback callback) {
        this.mCallback = callback;
    }

    public interface OnCountCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
