/*
 * Shows a centered dialog with one wheel of ExpressListData entries given through setmDataList. On
 * confirm it passes the entry under the wheel to the host through OnItemChangedListener. Once the
 * activity is created, the dialog window is made transparent and sized to the screen width minus a
 * fixed margin, and then the wheel is filled and moved to mPosition. onChanged keeps mPosition in
 * step with the wheel, and that index is what confirm reads.
 */
package com.briviza.zhongbanglian.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.ExpressListData;
import com.briviza.zhongbanglian.widget.wheel.OnWheelChangedListener;
import com.briviza.zhongbanglian.widget.wheel.WheelView;
import com.briviza.zhongbanglian.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.DeviceUtils;

/**
 * 选择快递公司
 */

public class StorePickerExpressFragment extends DialogFragment implements OnWheelChangedListener {

    private static final String TAG = "StorePickerExpressFragment";

    @BindView(R.id.id_store_picker_company_textView)
    WheelView mExpressView;

    private String mExpressTextView;
    /**
     * Entries for the wheel; they must be set through setmDataList before onActivityCreated fills
     * the adapter and before confirm reads from them.
     */
    private List<ExpressListData> mExpressData;
    private OnItemChangedListener mItemChangedListener;
    // 默认取第一个列表
    private int mPosition = 0;

    public StorePickerExpressFragment() {
    }

    public void showFragment(FragmentManager fragmentManager) {
        // Ignored while the dialog is already added, so the dialog cannot be shown twice.
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, TAG);
    }

    public void setmDataList(List<ExpressListData> data) {
        this.mExpressData = data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface gets the pick; otherwise confirm just closes
        // the dialog.
        if (context instanceof OnItemChangedListener) {
            mItemChangedListener = (OnItemChangedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_express, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for wheel changes so mPosition tracks scrolling.
        mExpressView.setDrawShadows(false);
        mExpressView.addChangingListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //取消dialog的默认黑色背景
        Window window = getDialog().getWindow();
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        int mWidth = 100;
        mWidth = (int) DeviceUtils.dp2px(getContext(), mWidth);
        // Width is the screen width minus the pixel value dp2px gives for 100. For example, if
        // dp2px returns 300 on a screen 1080 pixels wide, the dialog is 780 pixels wide, and its
        // height follows the content.
        lp.width = DeviceUtils.getScreenWidth(getActivity()) - mWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        updateExpressView();
    }

    private void updateExpressView() {
        AreaWheelAdapter adapter = new AreaWheelAdapter(getActivity());
        adapter.setDataList(mExpressData);
        mExpressView.setViewAdapter(adapter);
        // mPosition is not reset here, so reopening the same instance starts on the last picked
        // entry, while a fresh instance starts at 0.
        mExpressView.setCurrentItem(mPosition);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only one wheel is registered, so every change is taken as the new index without checking
        // which wheel sent it.
        mPosition = newValue;
    }

    @OnClick({R.id.id_store_picker_cancel_button, R.id.id_store_picker_confirm_button})
    public void onItemClickEvent(View view) {
        // Cancel closes without reporting; confirm reports the current entry and then closes.
        switch (view.getId()) {
            case R.id.id_store_picker_cancel_button:
                dismiss();
                break;
            case R.id.id_store_picker_confirm_button:
                performOnItemChangedTask();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void performOnItemChangedTask() {
        if (mItemChangedListener != null) {
            mItemChangedListener.onItemChanged(mExpressData.get(mPosition));
        }
    }

    public interface OnItemChangedListener {

        void onItemChanged(ExpressListData selected);
    }

    /**
     * Adapter that shows each entry by its toString; indexes outside the list give null text
     * instead of throwing.
     */
    private class AreaWheelAdapter extends AbstractWheelTextAdapter {

        private List dataList = new ArrayList();

        protected AreaWheelAdapter(Context context) {
            super(context, R.layout.wheel_list_item_view);
        }

        @SuppressWarnings("unchecked")
        public void setDataList(List data) {
            this.dataList = data;
        }

        private String getItem(int index) {
            if (index >= 0 && index < dataList.size()) {
                return dataList.get(index).toString();
            }
            return null;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getItem(index);
        }

        @Override
        public int getItemsCount() {
            return dataList.size();
        }
    }

}
