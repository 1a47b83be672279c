/*
 * Payment-success screen with two buttons. Back closes it, and the order button opens the full
 * order list and then closes it.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.util.JumpUtils;

public class PaySuccessActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_back_button, R.id.id_order_button})
    public void onClick(View view) {
        // Ids other than these two fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.id_back_button:
                finish();
                break;
            case R.id.id_order_button:
                // "all" is passed as the list filter. finish then removes this screen, so going
                // back from the order list skips it.
                JumpUtils.startOrderListAction(this, "all");
                finish();
                break;
        }
    }
}
