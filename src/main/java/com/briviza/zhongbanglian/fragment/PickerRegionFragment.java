/*
 * Shows a bottom dialog with three linked wheels for province, city and district, fed from a
 * RegionData tree passed to setmDataList before the dialog is shown. When the activity is created,
 * the province wheel is filled and the city and district wheels are cascaded from its first entry.
 * Each later wheel change stores the new index and refills the wheels below it. The three position
 * fields are the only selection state, and confirm passes the three picked RegionData objects to
 * the host if it implements OnItemChangedListener.
 */
package com.briviza.zhongbanglian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.widget.wheel.OnWheelChangedListener;
import com.briviza.zhongbanglian.widget.wheel.WheelView;
import com.briviza.zhongbanglian.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区域
 */

public class PickerRegionFragment extends SinkBottomDialogFragment
        implements OnWheelChangedListener {

    private static final String TAG = "PickerRegionFragment";

    @BindView(R.id.id_wheel_province)
    WheelView mProvinceView;
    @BindView(R.id.id_wheel_city)
    WheelView mCityView;
    @BindView(R.id.id_wheel_area)
    WheelView mAreaView;

    /**
     * Indexes into mProvinceList, mCityList and mAreaList; onChanged writes them and
     * updateProvinceView resets all three to 0.
     */
    private int mProvincePosition;
    private int mCityPosition;
    private int mAreaPosition;

    /**
     * Province list from setmDataList; each entry's getList gives its cities, and each city's
     * getList gives its districts.
     */
    private List<RegionData> mProvinceList;
    private List<RegionData> mCityList;
    private List<RegionData> mAreaList;
    private OnItemChangedListener mOnItemChangedListener;

    public interface OnItemChangedListener {

        void onItemChanged(RegionData selected, RegionData sub, RegionData area);
    }

    public PickerRegionFragment() {
    }

    public void showFragment(FragmentManager fragmentManager) {
        // Skips show when the fragment is already added, so repeated taps cannot stack two copies
        // of the dialog.
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, TAG);
    }

    public void setmDataList(List<RegionData> data) {
        this.mProvinceList = data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements the interface receives picks; otherwise confirm just
        // dismisses.
        if (context instanceof OnItemChangedListener) {
            mOnItemChangedListener = (OnItemChangedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_region, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shadows are turned off, and this fragment registers as change listener on all three
        // wheels; onChanged tells them apart by view id.
        mCityView.setDrawShadows(false);
        mAreaView.setDrawShadows(false);
        mProvinceView.setDrawShadows(false);

        mCityView.addChangingListener(this);
        mAreaView.addChangingListener(this);
        mProvinceView.addChangingListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the province adapter and the position reset must be in place before the
        // city and district wheels are derived from mProvincePosition.
        updateProvinceView();
        updateCountryView();
    }


    private void updateProvinceView() {
        // All three positions return to 0 to match setCurrentItem(0) below and the first-entry
        // cascade that follows.
        mCityPosition = 0;
        mAreaPosition = 0;
        mProvincePosition = 0;
        AreaWheelAdapter adapter = new AreaWheelAdapter(getActivity());
        adapter.setDataList(mProvinceList);
        mProvinceView.setViewAdapter(adapter);
        mProvinceView.setCurrentItem(0);
    }

    private void updateCountryView() {
        // With no data or an out-of-range province index, the city and district wheels keep
        // whatever they showed before.
        if (mProvinceList != null && mProvinceList.size() > mProvincePosition) {
            List<RegionData> cityList = mProvinceList.get(mProvincePosition).getList();
            mCityList = cityList;
            AreaWheelAdapter adapter = new AreaWheelAdapter(getActivity());
            adapter.setDataList(cityList);
            mCityView.setViewAdapter(adapter);
            mCityView.setCurrentItem(0);
            // The district wheel is refilled using mCityPosition as it stands, since it is not
            // reset here. The size check in updateDistinctView skips the refill when that index
            // lies beyond the new city list, for example index 3 against a two-city list.
            updateDistinctView();
        }
    }

    private void updateDistinctView() {
        if (mCityList != null && mCityList.size() > mCityPosition) {
            List<RegionData> districtList = mCityList.get(mCityPosition).getList();
            mAreaList = districtList;
            AreaWheelAdapter adapter = new AreaWheelAdapter(getActivity());
            adapter.setDataList(districtList);
            mAreaView.setViewAdapter(adapter);
            mAreaView.setCurrentItem(0);
        }
    }

    private void performOnItemChangedTask() {
        // A city or district list that is empty gives no pick, so the host keeps its region.
        if (mOnItemChangedListener != null
                && mCityList != null && mCityPosition < mCityList.size()
                && mAreaList != null && mAreaPosition < mAreaList.size()) {
            mOnItemChangedListener.onItemChanged(mProvinceList.get(mProvincePosition),
                    mCityList.get(mCityPosition),
                    mAreaList.get(mAreaPosition));
        }
    }

    /**
     * Wheel adapter over a raw list: each item's text is its toString, and an index outside the
     * list gives null text instead of an exception.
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

    @OnClick({R.id.id_cancel_button, R.id.id_confirm_button})
    public void onItemClickEvent(View view) {
        // Cancel dismisses without reporting; confirm reports the current picks first and then
        // dismisses.
        switch (view.getId()) {
            case R.id.id_cancel_button:
                dismiss();
                break;
            case R.id.id_confirm_button:
                performOnItemChangedTask();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes cascade downward: a new province refills cities and districts, a new city
        // refills districts, and a district change only records the index.
        switch (wheel.getId()) {
            case R.id.id_wheel_province:
                mProvincePosition = newValue;
                updateCountryView();
                break;
            case R.id.id_wheel_city:
                mCityPosition = newValue;
                updateDistinctView();
                break;
            case R.id.id_wheel_area:
                mAreaPosition = newValue;
                break;
            default:
                break;
        }
    }

}
