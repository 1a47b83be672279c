/*
 * Shows the security-question screen under the base toolbar activity by setting its layout; it
 * binds no views and handles no input.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

/**
 * 修改密保问题
 */

public class ChangeSecureQuestionActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_secure_question_view);
    }
}
