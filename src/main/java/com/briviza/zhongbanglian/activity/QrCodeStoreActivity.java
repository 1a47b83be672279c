/*
 * Shows one of two shop QR codes. onCreate reads the "_type" extra, starts the presenter's request
 * and picks a mode. "my" shows the second section and its title, and any other value, including a
 * missing extra, shows the first. When the presenter calls back with JSON, the mode flag decides
 * which URL key is loaded into the image view.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.presenter.QrCodeStorePresenter;
import com.briviza.zhongbanglian.view.QrCodeStoreTask;

import java.net.URI;

import me.pelsatix.android.glide.ImageLoader;

public class QrCodeStoreActivity extends BaseToolBarActivity implements QrCodeStoreTask {

    private static final String MY_STOR_CODE = "stor";
    private static final String MY_QR_CODE = "my";

    @BindView(R.id.id_qr_imageView)
    ImageView mQrImageView;
    @BindView(R.id.id_qr_code_stor_layout)
    LinearLayout mStorLayout;
    @BindView(R.id.id_qr_code_my_layout)
    LinearLayout mMyLayout;

    private QrCodeStorePresenter mPresenter;

    private URI uri;

    /**
     * Decides which response key callbackQrCodeTask reads: true selects "shop_pay_qr" and false
     * selects "shop_spread_qr".
     */
    private boolean isMineStoreQrCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_qr_code);
        ButterKnife.bind(this);
        String intentData = getIntent().getStringExtra("_type");
        mPresenter = new QrCodeStorePresenter(this, this);
        mPresenter.obtainQrCodeTask();

        // TextUtils.equals accepts null, so a missing extra takes the else branch.
        if (TextUtils.equals(MY_QR_CODE, intentData)) {
            isMineStoreQrCode = true;
            // Only the matching layout is made visible here, and the other keeps the visibility
            // set by the layout file.
            mMyLayout.setVisibility(View.VISIBLE);
            setTitle(getString(R.string.string_store_center_my_collection_ar_code_text));
        } else {
            isMineStoreQrCode = false;
            mStorLayout.setVisibility(View.VISIBLE);
            setTitle(getString(R.string.string_store_center_ar_code_text));
        }

    }


    @Override
    public void callbackQrCodeTask(JSONObject response) {
        String qrcodeURL;

        if (isMineStoreQrCode) {
            // getString returns null when the key is absent, and that null is handed to the image
            // loader.
            qrcodeURL = response.getString("shop_pay_qr");
        } else {
            qrcodeURL = response.getString("shop_spread_qr");
        }
        ImageLoader.loadImage(Glide.with(this), qrcodeURL, R.drawable.color_placeholder_drawable, mQrImageView);
    }
}
