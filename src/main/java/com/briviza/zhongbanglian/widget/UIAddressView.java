/*
 * Card that shows a delivery address and opens the address list when tapped. Its constructor sets
 * padding and a background, inflates its child layout into itself and binds the text views.
 * updateAddressDataTask fills the fields from an AddressData, or hides the whole card when given
 * null.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.util.DeviceUtils;
import me.pelsatix.android.util.Utils;

public class UIAddressView extends RelativeLayout {

    /**
     * Request code handed to JumpUtils when launching the address list.
     */
    private static final int REQUEST_CODE = 1000;
    @BindView(R.id.id_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.id_mobile_textView)
    TextView mMobileTextView;
    @BindView(R.id.id_default_textView)
    TextView mDefaultTextView;
    @BindView(R.id.id_address_textView)
    TextView mAddressTextView;

    public UIAddressView(Context context) {
        this(context, null);
    }

    public UIAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 10dp of padding on all four sides.
        int margin = (int) DeviceUtils.dp2px(context, 10F);
        setPadding(margin, margin, margin, margin);
        setBackgroundResource(R.drawable.bg_qrcode_address);

        // The layout is attached directly to this view, then bound with this as both target and
        // source.
        inflate(context, R.layout.widget_address_select_item_view, this);
        ButterKnife.bind(this, this);
    }

    public void updateAddressDataTask(AddressData addressData) {
        if (addressData != null) {
            setVisibility(VISIBLE);
            mTitleTextView.setText(addressData.getConsignee());
            mMobileTextView.setText(addressData.getMobile());
            mAddressTextView.setText(addressData.getFull_address());
            // The default label shows only for the default address.
            mDefaultTextView.setVisibility(addressData.is_default() ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * With no ids given, the click binding targets the card itself, so a tap anywhere on it opens
     * the list.
     */
    @OnClick
    public void onClick(View view) {
        JumpUtils.startAddressListAction(Utils.getActivity(getContext()), REQUEST_CODE);
    }
}
