/*
 * Screen for a login by scanned code. It shows its layout, binds an enter button and a cancel text
 * view, and routes clicks on both to onClickEvent, which switches on the view id.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

public class ScanCodeLoginActivity extends BaseToolBarActivity {

    @BindView(R.id.id_scan_code_login_enter_btn)
    Button mEnterLoginBtn;
    @BindView(R.id.id_scan_code_login_cancel_btn)
    TextView mCancelLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_login);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_scan_code_login_enter_btn, R.id.id_scan_code_login_cancel_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_scan_code_login_enter_btn:

                break;
            case R.id.id_scan_code_login_cancel_btn:

                break;
        }
    }
}
