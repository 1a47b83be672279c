/*
 * Collects a consignee, mobile number, region and street address, then adds a new address or
 * updates the one passed in, through EditAddressPresenter. onCreate fills the form from the
 * "_data" address if present and requests the region tree. updateRegionListTask stores the tree
 * and, when editing, preselects the stored province, city and district through onItemChanged, the
 * same callback the picker uses. onSaveClick validates the form and writes the chosen region ids
 * into the address, and callBackEditAddressTask closes the screen once the presenter reports
 * success.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.presenter.EditAddressPresenter;
import com.briviza.zhongbanglian.util.UIUtils;
import com.briviza.zhongbanglian.view.EditAddressTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * Adds a shipping address, or edits the one passed in the "_data" extra. The region comes from
 * PickerRegionFragment once the region tree has loaded. A saved address ends the screen with
 * RESULT_OK.
 */
public class EditAddressActivity extends BaseToolBarActivity implements EditAddressTask,
        PickerRegionFragment.OnItemChangedListener {

    @BindView(R.id.id_address_consignee_editText)
    EditText mConsigneeEditText;
    @BindView(R.id.id_address_mobile_editText)
    EditText mMobileEditText;
    @BindView(R.id.id_address_region_editText)
    TextView mRegionTextView;
    @BindView(R.id.id_address_detail_editText)
    EditText mAddressEditText;
    @BindView(R.id.id_address_name_editText)
    EditText mAddressNameEditText;

    private EditAddressPresenter mPresenter;
    /**
     * Created on the first region click and reused for later opens.
     */
    private PickerRegionFragment mPickerFragment;
    /**
     * Null until the region tree arrives; onRegionClick does nothing while it is null.
     */
    private List<RegionData> mRegionDataList;

    /**
     * Null when a new address is being added.
     */
    private AddressData mAddressData;

    /**
     * The three are only ever set together, in onItemChanged, which is why onSaveClick checks
     * mDistinctData alone before reading the province and city ids.
     */
    private RegionData mProvinceData;
    private RegionData mCityData;
    private RegionData mDistinctData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_view);
        ButterKnife.bind(this);

        // An absent extra leaves mAddressData null, which selects add mode both here and in
        // onSaveClick; the region row stays empty until the tree loads and the stored ids are
        // found in it.
        mAddressData = getIntent().getParcelableExtra("_data");
        if (mAddressData == null) {
            setTitle("新增收货地址");
        } else {
            setTitle("编辑收货地址");
            mConsigneeEditText.setText(mAddressData.getConsignee());
            mMobileEditText.setText(mAddressData.getMobile());
            mAddressEditText.setText(mAddressData.getAddress());
            mAddressNameEditText.setText(mAddressData.getAddress_name());
        }

        mPresenter = new EditAddressPresenter(this, this);
        mPresenter.obtainRegionDataTask();
    }

    @OnClick(R.id.id_address_region_editText)
    public void onRegionClick() {
        // The picker cannot open until updateRegionListTask has stored the tree.
        if (mRegionDataList == null) {
            return;
        }
        if (mPickerFragment == null) {
            mPickerFragment = new PickerRegionFragment();
        }
        // The list is handed over on every open, so the picker always shows the tree stored last.
        mPickerFragment.setmDataList(mRegionDataList);
        mPickerFragment.showFragment(getSupportFragmentManager());
    }

    /**
     * Fields are checked top to bottom and the first bad one shows a toast. The address name may be
     * left empty.
     */
    @OnClick(R.id.id_address_save_button)
    public void onSaveClick() {
        String consignee = mConsigneeEditText.getText().toString().trim();
        if (consignee.isEmpty()) {
            Toaster.show(this, "请填写收货人");
            return;
        }
        String mobile = mMobileEditText.getText().toString().trim();
        if (mobile.isEmpty()) {
            // An empty number and a malformed one get different messages; UIUtils.isMobile judges
            // the format of the trimmed text.
            Toaster.show(this, R.string.string_login_mobile_number_hint);
            return;
        }
        if (!UIUtils.isMobile(mobile)) {
            Toaster.show(this, R.string.string_address_edit_mobile_error_text);
            return;
        }
        // A region counts as chosen only after onItemChanged has run, either from the picker or
        // from the preselection of an edited address.
        if (mDistinctData == null) {
            Toaster.show(this, "请选择所在地区");
            return;
        }
        String address = mAddressEditText.getText().toString().trim();
        if (address.isEmpty()) {
            Toaster.show(this, "请填写详细地址");
            return;
        }

        // When editing, the object from the extra is changed in place, so any field not set below
        // keeps the value it came with.
        AddressData data = mAddressData == null ? new AddressData() : mAddressData;
        data.setConsignee(consignee);
        data.setMobile(mobile);
        data.setProvince_id(mProvinceData.getRegion_id());
        data.setCity_id(mCityData.getRegion_id());
        data.setDistrict_id(mDistinctData.getRegion_id());
        data.setAddress(address);
        // The address name is stored even when empty, since it is the one optional field.
        data.setAddress_name(mAddressNameEditText.getText().toString().trim());
        if (mAddressData == null) {
            mPresenter.addAddressDataTask(data);
        } else {
            mPresenter.editAddressDataTask(data);
        }
    }

    @Override
    public void callBackEditAddressTask() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * When an address is being edited, its region ids are looked up in the tree to show their
     * names and to count as the chosen region.
     */
    @Override
    public void updateRegionListTask(List<RegionData> dataList) {
        mRegionDataList = dataList;
        // The null check keeps a region the user has already picked from being replaced if the
        // tree arrives after that pick.
        if (mAddressData != null && mDistinctData == null) {
            RegionData province = findRegion(dataList, mAddressData.getProvince_id());
            // Each level is searched only among the children of the one found above it; a miss at
            // any level leaves the region unset, so for example a district id missing from its
            // city's list means the user must pick the region again before saving.
            RegionData city = province == null ? null : findRegion(province.getList(), mAddressData.getCity_id());
            RegionData district = city == null ? null : findRegion(city.getList(), mAddressData.getDistrict_id());
            if (district != null) {
                onItemChanged(province, city, district);
            }
        }
    }

    /**
     * Linear search by id that returns the first match, or null for a null list or when no entry
     * has that id.
     */
    private RegionData findRegion(List<RegionData> dataList, int regionId) {
        if (dataList != null) {
            for (RegionData data : dataList) {
                if (data.getRegion_id() == regionId) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public void onItemChanged(RegionData provinceData, RegionData cityData, RegionData distinctData) {
        mProvinceData = provinceData;
        mCityData = cityData;
        mDistinctData = distinctData;
        // The names are joined with no separator, so province "A", city "B" and district "C" show
        // as "ABC".
        mRegionTextView.setText(String.format("%s%s%s", provinceData.getRegion_name(), cityData.getRegion_name(),
                distinctData.getRegion_name()));
    }
}
