/*
 * Lets the user write an after-sale request for an order. The order value comes from the "_data"
 * intent extra. The confirm button sends it, with the typed text, through AfterSalePresenter. On
 * callBackAfterSaleTask it shows a success toast, posts an "updateOrder" EventBus event for
 * subscribers that refresh orders, and closes the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.presenter.AfterSalePresenter;
import com.briviza.zhongbanglian.view.AfterSaleTask;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.util.Toaster;

public class AfterSaleActivity extends BaseToolBarActivity implements AfterSaleTask {

    @BindView(R.id.id_content_edittext)
    EditText mContentEditText;

    private String mOrderSale;

    private AfterSalePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);

        ButterKnife.bind(this);

        // Null when the extra is absent; it is passed to the presenter as it is.
        mOrderSale = getIntent().getStringExtra("_data");

        mPresenter = new AfterSalePresenter(this, this);
    }

    @OnClick(R.id.id_confirm_button)
    public void startSaveRemarkTask() {
        // An empty box shows a prompt and sends nothing.
        if(TextUtils.isEmpty(mContentEditText.getText())) {
            Toaster.show(this, R.string.string_after_sale_write_problem_text);
            return;
        }
        mPresenter.applyAfterSaleTask(mOrderSale, mContentEditText.getText().toString());
    }

    @Override
    public void callBackAfterSaleTask() {
        Toaster.show(this, R.string.string_after_sale_success_text);
        EventBus.getDefault().post(new EventData("updateOrder"));
        onBackPressed();
    }
}
