/*
 * Shows and changes the user's home region. onCreate shows the province and city passed in the
 * intent and asks RegionPresenter for the region list, which updateRegionListTask stores. Tapping
 * the row opens PickerRegionFragment, whose onItemChanged records the province, city and district
 * and reveals the confirm layout. Confirming in a MyDialog sends the three region ids through
 * ChangeUserRegionPresenter. Success hides the layout, and onError also restores the original
 * text.
 */
package com.briviza.zhongbanglian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.MyDialog;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.presenter.ChangeUserRegionPresenter;
import com.briviza.zhongbanglian.presenter.RegionPresenter;
import com.briviza.zhongbanglian.view.ChangeUserRegionTask;
import com.briviza.zhongbanglian.view.RegionDataTask;

import java.util.List;

import me.pelsatix.android.log.DebugLog;

public class AttributionCityActivity extends BaseToolBarActivity implements PickerRegionFragment.OnItemChangedListener
        , RegionDataTask, ChangeUserRegionTask {

    @BindView(R.id.id_address_attribution_textView)
    TextView mAttributtonTextView;

    @BindView(R.id.id_attribution_layout)
    RelativeLayout mRelativeLayout;
    /**
     * Created on the first allowed tap and reused after that.
     */
    private PickerRegionFragment mPickerFragment;

    private RegionPresenter mRegionPresenter;

    private List<RegionData> mRegionDataList;

    private ChangeUserRegionPresenter mPresenter;
    private RegionData mProvinceData;

    private RegionData mCityData;

    private RegionData mDistinctData;

    private String mProvince;

    private String mCity;

    private String mDistrict;

    /**
     * Defaults to true when the "intent_dis" extra is absent, which keeps the picker closed; only
     * an explicit false lets the row open it.
     */
    private boolean isArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribution_city);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mProvince = intent.getStringExtra("intent_pro");
        mCity = intent.getStringExtra("intent_city");
        isArea = intent.getBooleanExtra("intent_dis",true);

        // Text is set only for a non-empty province; otherwise the layout's own text stays.
        if( mProvince!=null && mProvince.length() > 0){
            mAttributtonTextView.setText(mProvince+mCity);
        }

        mPresenter = new ChangeUserRegionPresenter(this, this);

        DebugLog.i("mAttributtonTextView",mProvince);
        mRegionPresenter = new RegionPresenter(this, this);
        mRegionPresenter.obtainRegionDataTask();

    }

    @OnClick(R.id.id_attributton_linearLayout)
    public void OnCkick(View view){
        // Ignored until the region list has arrived, or whenever isArea is true.
        if(mRegionDataList == null ||isArea ){
            return;
        }

        if(mPickerFragment == null) {
            mPickerFragment = new PickerRegionFragment();
        }

        // The list is handed over on every tap, so the picker always uses the latest data.
        mPickerFragment.setmDataList(mRegionDataList);
        mPickerFragment.showFragment(getSupportFragmentManager());

    }

    @OnClick(R.id.id_attribution_button)
    public void onSureClick(View v) {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.string_attributton_tip_text));
        builder.setBackButton(getString(R.string.string_common_cancel_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton(getString(R.string.string_common_confirm_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The three region ids are sent as strings, taken from the most recent
                // onItemChanged.
                mPresenter.obtionUserRegionTask( String.valueOf(mProvinceData.getRegion_id()), String.valueOf(mCityData.getRegion_id()), String.valueOf(mDistinctData.getRegion_id()));
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onItemChanged(RegionData provinceData, RegionData cityData, RegionData distinctData) {
        // Only the province and city names are shown, joined with no separator; the district is
        // kept for the request.
        mAttributtonTextView.setText(provinceData.getRegion_name()+cityData.getRegion_name());
        mProvinceData = provinceData;
        mCityData = cityData;
        mDistinctData = distinctData;
        // Reveals the layout that success or error hides again.
        mRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateRegionListTask(List<RegionData> dataList) {
        mRegionDataList = dataList;
    }

    @Override
    public void callBackUserRegionTask() {
        mRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        mRelativeLayout.setVisibility(View.GONE);
        // Reverts the label to the intent's values, or clears it when none were given, so the
        // unsaved pick is no longer shown.
        if( mProvince!=null && mProvince.length() > 0){
            mAttributtonTextView.setText(mProvince+mCity);
        }else {
            mAttributtonTextView.setText("");
        }

    }
}
