/*
 * Lets a store ship an order by choosing a courier and entering a tracking number. The order
 * serial arrives as the "_data" intent extra, and the courier list is requested from the presenter
 * as soon as the screen is created. Picking a courier stores its field code in tvExpressName and
 * shows its display value. Sending checks the inputs, shows a progress dialog and hands serial,
 * code and number to the presenter. The presenter's success callback closes the dialog, shows a
 * toast and finishes the activity.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.StorePickerExpressFragment;
import com.briviza.zhongbanglian.model.ExpressListData;
import com.briviza.zhongbanglian.presenter.StoreDeliveryGoodsPresenter;
import com.briviza.zhongbanglian.view.StoreDeliveryGoodsTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class StoreDeliveryGoodsActivity extends BaseToolBarActivity implements StoreDeliveryGoodsTask, StorePickerExpressFragment.OnItemChangedListener {

    @BindView(R.id.id_order_SN_textView) TextView mOrderSN;
    @BindView(R.id.id_address_region_editText) TextView mExpressName;
    @BindView(R.id.id_express_num_editText) EditText mExpressNumEditText;

    /**
     * Dialog id shared by showDialog, onCreateDialog and removeDialog.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;
    private StoreDeliveryGoodsPresenter mPresenter;
    private StorePickerExpressFragment mPickerFragment;

    private String tvOrderSN;
    /**
     * Courier field code from the picker. It is null until a pick is made, and it is what gets
     * sent, while the TextView only shows the display value.
     */
    private String tvExpressName;
    private String tvExpressNum;
    /**
     * Stays null until updataExpressListDataTask delivers the list, and it gates the picker.
     */
    private List<ExpressListData> mExpressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_delivery_goods);
        ButterKnife.bind(this,this);
        mPresenter = new StoreDeliveryGoodsPresenter(this,this);
        mPresenter.obtionExpressListDataTask();
        tvOrderSN = getIntent().getStringExtra("_data");
        mOrderSN.setText(tvOrderSN);

    }

    @OnClick(R.id.id_store_delivery_company_linearLayout) public void onPickerExpress() {
        // Clicks before the courier list has arrived are ignored.
        if (mExpressData == null) {
            return;
        }
        // The fragment is reused across clicks, but the current list is set on every click.
        if (mPickerFragment == null) {
            mPickerFragment = new StorePickerExpressFragment();
        }
        mPickerFragment.setmDataList(mExpressData);
        mPickerFragment.showFragment(getSupportFragmentManager());
    }

    @OnClick(R.id.id_send_goods_button) public void onSendGoods() {

        // Self pickup, automatic and no-shipping orders don't need a tracking number
        if ("self".equals(tvExpressName) || "auto".equals(tvExpressName) || "noshipping".equals(tvExpressName)) {
            // For these three codes an empty field is replaced with the placeholder string
            // resource instead of being rejected.
            if (TextUtils.isEmpty(mExpressNumEditText.getText().toString())) {
                tvExpressNum = getString(R.string.string_store_delivery_activity_null_text);
            } else {
                tvExpressNum = mExpressNumEditText.getText().toString();
            }
        } else {
            // This branch also runs when no courier is picked, because tvExpressName is null. So
            // with nothing picked and an empty field, the tracking-number toast shows before the
            // courier check is reached.
            if (TextUtils.isEmpty(mExpressNumEditText.getText().toString())) {
                Toaster.show(this,getString(R.string.string_store_delivery_activity_num_null_text));
                return;
            }
            tvExpressNum = mExpressNumEditText.getText().toString();
        }


        // This is the only place the courier choice is required; it runs after the number has been
        // resolved.
        if (checkIsNullForEditText()) {
            showDialog(SHOW_UPLOAD_DIALOG);
            // The handler closes the dialog after 3000 ms whether or not the request has finished.
            // A success arriving sooner closes it first.
            handler.sendEmptyMessageDelayed(0,3000);
            mPresenter.obtionDeliveryGoodsTask(tvOrderSN, tvExpressName, tvExpressNum);
        }
    }

    @Override
    public void updataExpressListDataTask(List<ExpressListData> dateList) {
        mExpressData = dateList;
    }

    @Override
    public void updataDeliverGoodsTask() {
        removeDialog(SHOW_UPLOAD_DIALOG);
        Toaster.show(this,getString(R.string.string_store_delivery_activity_send_goods_text));
        finish();
    }

    @Override
    public void onItemChanged(ExpressListData expressData) {
        // getField is the code sent to the server; getValue is only the visible label.
        tvExpressName = expressData.getField();
        mExpressName.setText(expressData.getValue());
    }

    /**
     * Any message closes the upload dialog; the message contents are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            removeDialog(SHOW_UPLOAD_DIALOG);
        }
    };

    private boolean checkIsNullForEditText() {
        if (tvExpressName == null) {
            Toaster.show(this,getString(R.string.string_store_delivery_activity_express_text));
            return false;
        }
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == SHOW_UPLOAD_DIALOG) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.string_comment_order_pay_image_text));
            // The dialog cannot be dismissed by the user, so only removeDialog calls close it.
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }
}
