package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ahkn.wowoniu.R;

/**
 * Pay-password row: a label over a six-digit UIPwdEditText.
 */
public class UIPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private UIPwdEditText mPwdEditText;

    public UIPasswordView(Context context) {
        this(context, null);
    }

    public UIPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_pay_password_view, this, true);
        mPwdEditText = findViewById(R.id.id_pay_password_editText);
    }

    /**
     * The six digits typed, or an empty string while fewer than six are in.
     */
    public String getPayPasswordTask() {
        String password = mPwdEditText.getText().toString();
        return password.length() == PASSWORD_LENGTH ? password : "";
    }
}
