/*
 * Lets the user fill in and submit a bank account record after loading the region tree, the bank
 * name list and any saved record. onCreate starts the region and bank-list requests. When the
 * regions arrive, the saved record is requested, and obtainCreditInfoTask fills the form and swaps
 * the loading view for the content. Picker, dialog and radio callbacks keep the province, city,
 * district, bank name and account type fields in step with the screen. Submitting validates the
 * inputs, copies them into mCreditInfoData and sends them with the token from the launching
 * intent; on success the screen returns RESULT_OK and closes.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.SelectNameDialog;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.AnticNameData;
import com.briviza.zhongbanglian.model.BankInfoData;
import com.briviza.zhongbanglian.model.CreditInfoData;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.presenter.CreditInfoPresenter;
import com.briviza.zhongbanglian.presenter.EditCreditInfoPresenter;
import com.briviza.zhongbanglian.presenter.RegionPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.CreditInfoTask;
import com.briviza.zhongbanglian.view.EditCreditInfoTask;
import com.briviza.zhongbanglian.view.RegionDataTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;

public class EditCreditInfoActivity extends BaseToolBarActivity implements EditCreditInfoTask, CreditInfoTask,
        RegionDataTask, PickerRegionFragment.OnItemChangedListener, XEmptyView.OnLoadDataListener, SelectNameDialog.OnSelectCallback {

    /**
     * These values are stored as the record's receiver type; obtainCreditInfoTask treats any value
     * other than the private one as public when it picks a radio button.
     */
    private static final int CREDIT_PROPERTY_PUBLIC = 1; // 公户
    private static final int CREDIT_PROPERTY_PRIVATE = 2; // 私户

    @BindView(R.id.id_edit_credit_info_view)
    LinearLayout mContentView;
    @BindView(R.id.id_edit_credit_info_bank_tv)
    TextView mBankEt;
    @BindView(R.id.id_edit_credit_info_district_text)
    TextView mDistrictText;
    @BindView(R.id.id_edit_credit_info_bank_branch_et)
    EditText mBankBranchEt;
    @BindView(R.id.id_edit_credit_info_cardholder_et)
    EditText mCardholderEt;
    @BindView(R.id.id_edit_credit_info_card_number_et)
    EditText mCardNumberEt;
    @BindView(R.id.id_edit_credit_info_link_number_et)
    EditText mLinkNumberEt;
    @BindView(R.id.id_edit_credit_info_property_rg)
    RadioGroup mPropertyRg;

    private WaitDialog mWaitDialog;
    private XEmptyView mEmptyView;

    private PickerRegionFragment mPickerFragment;
    private CreditInfoPresenter mCreditInfoPresenter;
    private RegionPresenter mRegionPresenter;
    /**
     * Null until the first region response arrives; the district click and onLoadData both test it
     * for that.
     */
    private List<RegionData> mRegionDataList;

    /**
     * Set together by obtainCreditInfoTask or by the region picker, and read by submitBankInfo for
     * the three ids.
     */
    private RegionData mProvinceData;
    private RegionData mCityData;
    private RegionData mDistinctData;
    /**
     * Starts empty and is replaced by a loaded record when that record has a bank name. It is the
     * object submitted, so fields the form does not set keep their loaded values.
     */
    private CreditInfoData mCreditInfoData;

    private EditCreditInfoPresenter mPresenter;
    /**
     * Taken from the launching intent's "_token" extra and passed unchanged with the bind request.
     */
    private String mEditToken;
    private int mCreditProperty = CREDIT_PROPERTY_PRIVATE;

    private List<AnticNameData> mBankInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_credit_info_view);
        ButterKnife.bind(this);
        mEditToken = getIntent().getStringExtra("_token");
        mPresenter = new EditCreditInfoPresenter(this, this);
        mCreditInfoPresenter = new CreditInfoPresenter(this, this);
        mRegionPresenter = new RegionPresenter(this, this);
        mCreditInfoData = new CreditInfoData();
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        mEmptyView = new XEmptyView();
        mEmptyView.setTargetView(mContentView);
        mEmptyView.setCallback(this);
        // The loading state stays until obtainCreditInfoTask calls showContent, which happens only
        // after the region list has arrived.
        mEmptyView.showLoading();
        mRegionPresenter.obtainRegionDataTask();
        mPresenter.obtainBankInfoTask();
        mCreditProperty = CREDIT_PROPERTY_PRIVATE;
        mBankInfoList = new ArrayList<>();
    }

    @OnClick({R.id.id_edit_credit_info_bank_tv, R.id.id_edit_credit_info_district_text,
            R.id.id_edit_credit_info_private_account_rb, R.id.id_edit_credit_info_public_account_rb,
            R.id.id_edit_credit_info_query_link_number_btn, R.id.id_edit_credit_info_submit_button})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.id_edit_credit_info_private_account_rb:
                mCreditProperty = CREDIT_PROPERTY_PRIVATE;
                break;
            case R.id.id_edit_credit_info_public_account_rb:
                mCreditProperty = CREDIT_PROPERTY_PUBLIC;
                break;
            case R.id.id_edit_credit_info_district_text:
                // Clicks made before the region list has loaded are ignored without feedback.
                if (mRegionDataList == null) {
                    return;
                }
                // The picker fragment is created once and reused; its data list is set again each
                // time it opens.
                if (mPickerFragment == null) {
                    mPickerFragment = new PickerRegionFragment();
                }
                mPickerFragment.setmDataList(mRegionDataList);
                mPickerFragment.showFragment(getSupportFragmentManager());
                break;
            case R.id.id_edit_credit_info_query_link_number_btn:
                JumpUtils.startWebViewAction(this, "http://www.eoeit.cn/lianhanghao/index.php", "");
                break;
            case R.id.id_edit_credit_info_submit_button:
                submitBankInfo();
                break;
            case R.id.id_edit_credit_info_bank_tv:
                selectBankName();
                break;
        }
    }

    private void selectBankName() {
        SelectNameDialog dialog = new SelectNameDialog(this, mBankInfoList);
        dialog.setOnSelectCallback(this);
        dialog.show();
    }

    private void submitBankInfo() {
        // Checks run in form order and stop at the first empty field with a toast for it. The link
        // number is the only field left unchecked, so it may be submitted empty.
        String bankText = mBankEt.getText().toString().trim();
        if (bankText.isEmpty()) {
            Toaster.show(this, "请选择银行名称");
            return;
        }
        String regionText = mDistrictText.getText().toString().trim();
        if (regionText.isEmpty()) {
            Toaster.show(this, "请选择所在区域");
            return;
        }
        String branchText = mBankBranchEt.getText().toString().trim();
        if (branchText.isEmpty()) {
            Toaster.show(this, "请填写开户支行");
            return;
        }
        String cardNameText = mCardholderEt.getText().toString().trim();
        if (cardNameText.isEmpty()) {
            Toaster.show(this, "请填写公司或持卡人");
            return;
        }
        String cardNumberText = mCardNumberEt.getText().toString().trim();
        if (cardNumberText.isEmpty()) {
            Toaster.show(this, "请填写卡号");
            return;
        }
        String linkNumberText = mLinkNumberEt.getText().toString().trim();
        mCreditInfoData.setBank_name(bankText);
        mCreditInfoData.setBank_branch(branchText);
        mCreditInfoData.setName(cardNameText);
        mCreditInfoData.setCard_no(cardNumberText);
        mCreditInfoData.setLine_number(linkNumberText);
        mCreditInfoData.setRcvCustType(mCreditProperty);
        // In this class mDistrictText is written only together with all three region fields, so
        // the non-empty region text check above is what these dereferences lean on.
        mCreditInfoData.setProvince_id(mProvinceData.getRegion_id());
        mCreditInfoData.setCity_id(mCityData.getRegion_id());
        mCreditInfoData.setDistrict_id(mDistinctData.getRegion_id());
        // The wait dialog stays up until updateBankInfoTask or onError dismisses it.
        mWaitDialog.show();
        mPresenter.userBindBandTask(mEditToken, mCreditInfoData);
    }

    @Override
    public void obtainCreditInfoTask(CreditInfoData data) {
        // A record counts as existing only if its bank name is non-empty. Otherwise the form stays
        // blank and mCreditInfoData is not replaced, but the radio group and content view are
        // still updated below.
        if (data != null && data.getBank_name() != null && data.getBank_name().length() > 0) {
            mCreditInfoData = data;
            String bankName = data.getBank_name();
            mBankEt.setText(bankName == null ? "" : bankName);
            String bankBranch = data.getBank_branch();
            mBankBranchEt.setText(bankBranch == null ? "" : bankBranch);
            String cardName = data.getName();
            mCardholderEt.setText(cardName == null ? "" : cardName);
            String cardNumber = data.getCard_no();
            mCardNumberEt.setText(cardNumber == null ? "" : cardNumber);
            String lineNumber = data.getLine_number();
            mLinkNumberEt.setText(lineNumber == null ? "" : lineNumber);
            int provinceId = data.getProvince_id();
            int cityId = data.getCity_id();
            int districtId = data.getDistrict_id();
            String provinceName = data.getProvince_name();
            String cityName = data.getCity_name();
            String districtName = data.getDistrict_name();
            // Copied into the field directly, because RadioGroup.check below does not fire the
            // click handler that normally sets it.
            mCreditProperty = data.getRcvCustType();
            // The region is restored only when both province and city ids are positive; a district
            // id of 0 still passes. The label joins the three names with no separator, so "A", "B"
            // and "C" give "ABC".
            if (provinceId > 0 && cityId > 0) {
                mProvinceData = new RegionData(provinceId, provinceName);
                mCityData = new RegionData(cityId, cityName);
                mDistinctData = new RegionData(districtId, districtName);
                mDistrictText.setText(String.format("%s%s%s", mProvinceData.getRegion_name(), mCityData.getRegion_name()
                        , mDistinctData.getRegion_name()));
            }
        }
        // Any type other than 2, including 1 or an unexpected value, selects the public button.
        // With no saved record, the default of 2 selects private.
        mPropertyRg.check(mCreditProperty == CREDIT_PROPERTY_PRIVATE
                ? R.id.id_edit_credit_info_private_account_rb : R.id.id_edit_credit_info_public_account_rb);
        mEmptyView.showContent();
    }

    @Override
    public void obtainBankInfoTask(List<BankInfoData> dataList) {
        // Each bank entry is wrapped with the "bank" tag; onSelect relies on every wrapped object
        // being a BankInfoData for its cast.
        for (BankInfoData data : dataList) {
            mBankInfoList.add(new AnticNameData("bank", data));
        }
    }

    @Override
    public void updateBankInfoTask() {
        // Reached after a successful bind; RESULT_OK tells the caller the record changed before
        // this screen finishes.
        mWaitDialog.dismiss();
        Toaster.show(this, R.string.string_change_password_success_text);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateRegionListTask(List<RegionData> dataList) {
        // This chains the credit-info request after the region list. onLoadData requests regions
        // again only while the list is still missing.
        mCreditInfoPresenter.obtainCreditInfoTask();
        this.mRegionDataList = dataList;
    }

    @Override
    public void onError(Throwable throwable) {
        // Dismissing here keeps a failed submit from leaving the wait dialog on screen; this
        // method does not change the loading view.
        super.onError(throwable);
        mWaitDialog.dismiss();
    }

    @Override
    public void onItemChanged(RegionData pickerProvinceData
            , RegionData pickerCityData, RegionData pickerDistrictData) {
        // Picker results replace all three region fields at once, and the label is rebuilt in the
        // same province, city, district order used when a record loads.
        mCityData = pickerCityData;
        mDistinctData = pickerDistrictData;
        mProvinceData = pickerProvinceData;
        mDistrictText.setText(String.format("%s%s%s", mProvinceData.getRegion_name(), mCityData.getRegion_name()
                , mDistinctData.getRegion_name()));

    }

    @Override
    public void onLoadData(View view, int emptyType) {
        // reload only for the empty view states 1 and 3
        if (emptyType == 1 || emptyType == 3) {
            // The retry resumes the chain where it stopped: without a region list it starts again
            // from regions, otherwise it fetches only the saved record again.
            mEmptyView.showLoading();
            if (mRegionDataList == null) {
                mRegionPresenter.obtainRegionDataTask();
            } else {
                mCreditInfoPresenter.obtainCreditInfoTask();
            }
        }
    }

    @Override
    public void onSelect(int position, AnticNameData anticName) {
        // Only the bank name text is filled; the selected position and the entry's other fields
        // are not kept.
        BankInfoData data = (BankInfoData) anticName.getData();
        mBankEt.setText(data.getBank_name());
    }
}
