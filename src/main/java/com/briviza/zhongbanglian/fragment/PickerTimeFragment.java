/*
 * Shows a bottom dialog with one wheel of SetTimeData entries given through setmDataList. On
 * confirm it hands the entry under the wheel to the host through OnItemChangedListener. The list
 * is loaded into the wheel once the activity is created. mTimePosition, kept in step by onChanged,
 * is the only selection state read on confirm.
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
import com.briviza.zhongbanglian.model.SetTimeData;
import com.briviza.zhongbanglian.widget.wheel.OnWheelChangedListener;
import com.briviza.zhongbanglian.widget.wheel.WheelView;
import com.briviza.zhongbanglian.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间
 */

public class PickerTimeFragment extends SinkBottomDialogFragment implements OnWheelChangedListener {

    private static final String TAG = "PickerRegionFragment";
    List<Object> mTimeData;
    @BindView(R.id.id_wheel_time)
    WheelView mTimeView;
    /**
     * Index into mProvinceList. It is set to 1, the second entry, each time the wheel is filled,
     * or to 0 when the list has fewer than two entries.
     */
    private int mTimePosition;
    /**
     * Entries shown on the wheel, set by setmDataList; they must be set before onActivityCreated,
     * which reads the list's size.
     */
    private List<SetTimeData> mProvinceList;
    private OnItemChangedListener mOnItemChangedListener;

    public PickerTimeFragment() {

    }

    public void showFragment(FragmentManager fragmentManager) {
        // A second call while the dialog is added does nothing.
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, TAG);
    }

    public void setmDataList(List<SetTimeData> data) {
        this.mProvinceList = data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Picks reach only a host context that implements the interface; otherwise confirm just
        // closes the dialog.
        if (context instanceof OnItemChangedListener) {
            mOnItemChangedListener = (OnItemChangedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment listens to its own wheel, so each scroll updates mTimePosition.
        mTimeView.setDrawShadows(false);
        mTimeView.addChangingListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound, so mTimeView is already set when the adapter is attached.
        updateProvinceView();
    }


    /**
     * Index 1 (or 0 for a shorter list) is preselected both here and on the wheel, so
     * mTimePosition matches the wheel even if no change event fires.
     */
    private void updateProvinceView() {
        mTimePosition = mProvinceList.size() > 1 ? 1 : 0;
        AreaWheelAdapter adapter = new AreaWheelAdapter(getActivity());
        adapter.setDataList(mProvinceList);
        mTimeView.setViewAdapter(adapter);
        mTimeView.setCurrentItem(mTimePosition);
    }

    private void performOnItemChangedTask() {
        if (mOnItemChangedListener != null) {
            // Reads the entry at the last recorded index; for entries [a, b, c] left untouched,
            // the preselected index 1 reports b.
            mOnItemChangedListener.onItemChanged(mProvinceList.get(mTimePosition));
        }
    }

    public interface OnItemChangedListener {

        void onItemChanged(SetTimeData time);
    }

    /**
     * Adapter that shows each SetTimeData by its getValue string; indexes outside the list give
     * null text.
     */
    private class AreaWheelAdapter extends AbstractWheelTextAdapter {

        private List<SetTimeData> dataList = new ArrayList<>();

        protected AreaWheelAdapter(Context context) {
            super(context, R.layout.wheel_list_item_view);
        }

        @SuppressWarnings("unchecked")
        public void setDataList(List data) {
            this.dataList = data;
        }

        private String getItem(int index) {
            if (index >= 0 && index < dataList.size()) {
                return dataList.get(index).getValue();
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
        // Cancel closes without reporting; confirm reports and then closes.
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
        // Only one wheel is registered, so the wheel argument is not checked and every change is
        // taken as the new time index.
        mTimePosition = newValue;
    }
}
