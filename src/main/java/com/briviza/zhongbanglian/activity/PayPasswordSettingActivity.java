/*
 * Shows the pay-password settings layout under the shared toolbar activity, with no further logic
 * of its own.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

public class PayPasswordSettingActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_setting_view);
    }
}
