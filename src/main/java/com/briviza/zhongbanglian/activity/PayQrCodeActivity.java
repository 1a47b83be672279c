/*
 * Shows a pickup QR code for one order. onCreate reads the order number from the "_data" extra and
 * asks the presenter to fetch the pay-code data. The presenter answers through
 * updatePayCodeDataTask, which fills in the service password, QR image and provider names, and
 * then the pickup address. Views must be bound before the request starts, because the callback
 * writes to them.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.PayCodeData;
import com.briviza.zhongbanglian.presenter.PayCodePresenter;
import com.briviza.zhongbanglian.view.PayCodeViewTask;

import java.util.Map;

import me.pelsatix.android.glide.ImageLoader;

public class PayQrCodeActivity extends BaseToolBarActivity implements PayCodeViewTask {

    @BindView(R.id.id_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.id_mobile_textView)
    TextView mMobileTextView;
    @BindView(R.id.id_address_textView)
    TextView mAddressTextView;
    @BindView(R.id.id_qr_imageView)
    ImageView mQrCodeImageView;
    @BindView(R.id.id_service_pwd_textView)
    TextView mServicePwdTextView;
    @BindView(R.id.id_provide_name_textView)
    TextView mProvideNameTextView;

    private PayCodePresenter mPresenter;
    /**
     * Order number from the launching intent. It is null if the extra is absent and is passed to
     * the presenter as is.
     */
    private String mOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_qrcode);
        // Binding runs before the presenter is created, so the bound fields exist when its
        // callback fires.
        ButterKnife.bind(this);
        mOrderSn = getIntent().getStringExtra("_data");
        mPresenter = new PayCodePresenter(this, this);
        mPresenter.obtainPayCodeTask(mOrderSn);
    }

    @Override
    public void updatePayCodeDataTask(PayCodeData payCodeData) {
        // A null result leaves the screen as the layout defines it.
        if (payCodeData == null) {
            return ;
        }
        updateOrderContentTask(payCodeData);
        updateOrderAddressTask(payCodeData.getAddress());
    }

    /**
     * 取货地址
     */
    private void updateOrderAddressTask(Map<String, String> addressMap) {
        // A key missing from the map yields null from get, which is passed straight to setText.
        mTitleTextView.setText(addressMap.get("name"));
        mMobileTextView.setText(addressMap.get("contact"));
        mAddressTextView.setText(addressMap.get("address"));
    }

    /**
     * 订单内容
     */
    private void updateOrderContentTask(PayCodeData payCodeData) {
        // The password is inserted into a string resource, and the QR image URL is loaded with a
        // placeholder drawable.
        mServicePwdTextView.setText(getString(R.string.string_pay_qrcode_service_password_text, payCodeData.getPassword()));
        ImageLoader.loadImage(Glide.with(this), payCodeData.getQrcode_url(), R.drawable.color_placeholder_drawable, mQrCodeImageView);
        for (String provideName : payCodeData.getInfo()) {
            // Each name goes on its own line, and append keeps any earlier text. For info ["A",
            // "B"], the view ends with "A\nB\n".
            mProvideNameTextView.append(String.format("%s\n", provideName));
        }
    }
}
