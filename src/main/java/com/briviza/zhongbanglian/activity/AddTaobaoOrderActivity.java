/*
 * Lets the user type an order number and submit it. The button sends the trimmed text to
 * AddTaobaoOrderPrsenter. ontionOrderAdd, the AddTaobaoOrderTask callback, leaves the screen with
 * onBackPressed.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.presenter.AddTaobaoOrderPrsenter;
import com.briviza.zhongbanglian.view.AddTaobaoOrderTask;

public class AddTaobaoOrderActivity extends BaseToolBarActivity implements AddTaobaoOrderTask {

    @BindView(R.id.id_taobao_order_add_edittext)
    EditText mOederEditText;

    private AddTaobaoOrderPrsenter prsenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_taobaoorder);
        ButterKnife.bind(this);

        prsenter = new AddTaobaoOrderPrsenter(this, this);

    }


    /**
     * 添加订单
     */
    @OnClick(R.id.id_taobao_order_add_button)
    public void onButtonClick(View view) {

        // Only clicks from the add button submit, although the handler receives the clicked view.
        if (view.getId() == R.id.id_taobao_order_add_button) {
            String order = mOederEditText.getText().toString().trim();
            prsenter.otionAddOrderPresenter(order);
        }
    }


    /**
     * Callback after the order is added; returns to the previous screen.
     */
    @Override
    public void ontionOrderAdd() {
        onBackPressed();
    }
}
