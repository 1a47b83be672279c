/*
 * Edits the details of a "whole" store inside a seller-join or store-management flow. The "_type"
 * extra picks the mode. In edit and check modes the store record comes from the server; in every
 * other mode it is read from a cache file. The form is then filled from that BusinessJoinData, and
 * the user can pick a region, a category and a cover image. saveBusinessStoreInfo is the single
 * place where the form, the region, category and image fields and the shared mBusinessJoinData are
 * merged: it rebuilds the store JSON and writes the model back to the cache file. Submit either
 * saves and moves to the next screen ("index") or saves and sends the data through
 * BusinessJoinPresenter, whose callbacks close the wait dialog.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.fragment.GoodsGroupSelectFragment;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.BusinessStoreData;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.presenter.BusinessJoinPresenter;
import com.briviza.zhongbanglian.presenter.RegionPresenter;
import com.briviza.zhongbanglian.presenter.SellerStorePresenter;
import com.briviza.zhongbanglian.presenter.UploadPhotoPresenter;
import com.briviza.zhongbanglian.util.FileUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.BusinessJoinTask;
import com.briviza.zhongbanglian.view.RegionDataTask;
import com.briviza.zhongbanglian.view.SellerStoreTask;
import com.briviza.zhongbanglian.view.UploadPhotoTask;
import com.briviza.zhongbanglian.widget.SquareImageView;
import com.briviza.zhongbanglian.widget.XEmptyView;
import com.sina.weibo.sdk.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.imagepicker.util.ImagePicker;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWholeDetailInfoActivity extends BaseToolBarActivity implements
        RegionDataTask, UploadPhotoTask, SellerStoreTask, BusinessJoinTask, XEmptyView.OnLoadDataListener, PickerRegionFragment.OnItemChangedListener, GoodsGroupSelectFragment.OnGoodsGroupSelectCallback {

    /**
     * Request code for launching the next-step screen in the "index" flow. A RESULT_OK that comes
     * back with this code closes this screen as well.
     */
    private final static int BUSINESS_LOCAL_REQUEST_CODE = 0x0000;
    @BindView(R.id.id_business_store_detail_info_view)
    ScrollView mContentView;
    @BindView(R.id.id_business_store_name_et)
    EditText mStoreNameEt;
    @BindView(R.id.id_business_store_category_text)
    TextView mCategoryTv;
    @BindView(R.id.id_business_store_bief_et)
    EditText mBiefEt;
    @BindView(R.id.id_business_store_district_text)
    TextView mDistrictText;
    @BindView(R.id.id_business_store_linkman_et)
    EditText mLinkmanEt;
    @BindView(R.id.id_business_store_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.id_business_store_chat_num_et)
    EditText mChatNumEt;
    @BindView(R.id.id_business_store_submit_check_button)
    Button mSubmitCheckBtn;
    @BindView(R.id.id_business_store_cover_title_tv)
    TextView mCoveTitleTv;
    @BindView(R.id.id_business_store_cover_imageView)
    SquareImageView mCoverImageView;
    @BindView(R.id.id_business_store_platform_percent_layout)
    LinearLayout mPlatformPercentLayout;
    @BindView(R.id.id_business_store_platform_percent_et)
    EditText mPlatformPercentEt;
    /**
     * Value of the "_type" extra. It chooses the mode flags below, and "index" turns submit into a
     * save-and-continue step.
     */
    private String mAttrType;
    /**
     * Image id of the cover. saveBusinessStoreInfo copies it into the record, and it is sent as
     * store_show_img_id.
     */
    private int mStoreImageId;
    /**
     * Cover image. Submit is refused unless it has a non-empty URL.
     */
    private ImageData mStoreImageData;
    /**
     * Selected region. saveBusinessStoreInfo copies all three only when the district is set, so
     * showStoreCacheInfo and onItemChanged always assign all three together.
     */
    private RegionData mProvinceData, mCityData, mDistinctData;
    /**
     * onCreate sets at most one of isAddJoin, isStoreAdd, isStoreEdit and isStoreCheck from
     * "_type", and "index" sets none of them. isEditJoin comes from the "_edit" extra
     * independently.
     */
    private boolean isAddJoin = false;
    private boolean isEditJoin = false;
    private boolean isStoreAdd = false;
    private boolean isStoreEdit = false;
    private boolean isStoreCheck = false;

    /**
     * Name of the file under the "cache" directory that holds the model. In add_store mode it is
     * replaced by the MD5 hex digest of the value that was passed in.
     */
    private String mCacheFileName;
    private XEmptyView mEmptyView;
    /**
     * Stays null until the region request returns, and the district picker refuses to open until
     * then.
     */
    private List<RegionData> mRegionDataList;
    private PickerRegionFragment mPickerFragment;
    /**
     * Model shared by every step. It is null while server data is pending in edit and check modes.
     */
    private BusinessJoinData mBusinessJoinData;
    private UploadPhotoPresenter mPhotoPresenter;
    private RegionPresenter mRegionPresenter;
    private BusinessJoinPresenter mJoinPresenter;
    private WaitDialog mWaitDialog;
    private SellerStorePresenter mSellerStorePresenter;
    private GoodsGroupSelectFragment mSelectFragment;
    /**
     * Child and parent category, filled from the loaded record or from the group picker.
     */
    private GroupData mCategoryData, mPCategoryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_store_detail_info_view);
        ButterKnife.bind(this);
        changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));

        mCacheFileName = getIntent().getStringExtra("_data");
        mAttrType = getIntent().getStringExtra("_type");
        isEditJoin = getIntent().getBooleanExtra("_edit", false);
        // mAttrType is dereferenced directly, so callers must pass "_type". For example,
        // "edit_store" sets isStoreEdit, and any unrecognised value falls through to isAddJoin.
        if (mAttrType.equalsIgnoreCase("index")) {
            mSubmitCheckBtn.setText(R.string.string_register_next_step_text);
        } else if (mAttrType.equalsIgnoreCase("add_store")) {
            isStoreAdd = true;
        } else if (mAttrType.equalsIgnoreCase("edit_store")) {
            isStoreEdit = true;
        } else if (mAttrType.equalsIgnoreCase("check_store")) {
            isStoreCheck = true;
        } else {
            isAddJoin = true;
        }
        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mContentView);
        // The form stays hidden behind the loading view until updateRegionListTask calls
        // showContent.
        mEmptyView.showLoading();

        mPlatformPercentLayout.setVisibility(View.VISIBLE);
        mPlatformPercentEt.setHint(getString(R.string.string_business_store_shang_input_platform_percent_text));
        mPhotoPresenter = new UploadPhotoPresenter(this, this);
        mRegionPresenter = new RegionPresenter(this, this);
        mJoinPresenter = new BusinessJoinPresenter(this, this);
        mSellerStorePresenter = new SellerStorePresenter(this, this);

        mRegionPresenter.obtainRegionDataTask();
        // Edit and check modes fill the form later in callBackSellerStoreAllTask. The other modes
        // read the cache synchronously here.
        if (isStoreEdit || isStoreCheck) {
            mSellerStorePresenter.sellerStoreAllTask(ApplicationModule.getInstance().getUserData().getAuth());
        } else if (isStoreAdd) {
            // From here on, every read, write and removal in this mode uses the hashed name.
            mCacheFileName = MD5.hexdigest(mCacheFileName);
            mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance().readObjectFromFile("cache", mCacheFileName);
            // A missing cache yields an empty model, so later saves still have something to write
            // into.
            if (mBusinessJoinData == null) {
                mBusinessJoinData = new BusinessJoinData();
            }
            showStoreCacheInfo(mBusinessJoinData.getWhole());
        } else {
            // The "index" and add-join modes read the cache under the name exactly as given.
            if (!isStoreEdit && !isStoreCheck) {
                mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance().readObjectFromFile("cache", mCacheFileName);
                if (mBusinessJoinData == null) {
                    mBusinessJoinData = new BusinessJoinData();
                }
                showStoreCacheInfo(mBusinessJoinData.getWhole());
            }
        }
    }

    /**
     * Copies a store record into the form and into the region, image and category fields. A null
     * record leaves everything untouched.
     */
    private void showStoreCacheInfo(BusinessStoreData mStoreData) {
        if (mStoreData == null) {
            return;
        }
        // The label is written as "Parent/Child", and only when the parent name exists.
        if (mStoreData.getP_category_name() != null) {
            mCategoryTv.setText(mStoreData.getP_category_name() + "/" + mStoreData.getCategory_name());
        }
        mStoreNameEt.setText(mStoreData.getStore_name());
        mStoreImageId = mStoreData.getStore_show_img_id();
        mBiefEt.setText(mStoreData.getStore_bief());
        mLinkmanEt.setText(mStoreData.getLink_man());
        mPhoneEt.setText(mStoreData.getLink_phone());
        mChatNumEt.setText(mStoreData.getLink_qq());
        mPlatformPercentEt.setText(mStoreData.getPlatform_percent());
        int mProvinceId = mStoreData.getStore_province();
        int mCityId = mStoreData.getStore_city();
        int mDistinctId = mStoreData.getStore_district();
        // The region is restored only when the province id is positive, and city and district are
        // taken along with it. For example, with province 0 the district text stays as it was and
        // mDistinctData is not replaced.
        if (mProvinceId > 0) {
            mProvinceData = new RegionData(mProvinceId, mStoreData.getStore_province_name());
            mCityData = new RegionData(mCityId, mStoreData.getStore_city_name());
            mDistinctData = new RegionData(mDistinctId, mStoreData.getStore_district_name());
            mDistrictText.setText(String.format("%s%s%s", mProvinceData.getRegion_name(), mCityData
                    .getRegion_name(), mDistinctData.getRegion_name()));
        }
        mStoreImageData = mStoreData.getStore_show_img();
        if (mStoreImageData != null) {
            String mImageUrl = mStoreImageData.getUrl();
            if (mImageUrl != null && mImageUrl.length() > 0) {
                ImageLoader.loadImage(Glide.with(this), mImageUrl, R.drawable.color_placeholder_drawable, mCoverImageView);
            }
        }

        // Both category objects are rebuilt from the record even when its ids are unset, so a
        // later save writes those same values back.
        mCategoryData = new GroupData();
        mCategoryData.setId(mStoreData.getCategory_id());
        mCategoryData.setName(mStoreData.getCategory_name());
        mPCategoryData = new GroupData();
        mPCategoryData.setId(mStoreData.getP_category_id());
        mPCategoryData.setName(mStoreData.getP_category_name());
    }

    @OnClick({R.id.id_business_store_district_text, R.id.id_business_store_cover_imageView, R.id.id_business_store_submit_check_button, R.id.id_business_store_category_text})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_business_store_district_text:
                // The picker needs the region list, so it is blocked until the region request has
                // delivered.
                if (mRegionDataList == null) {
                    Toaster.show(this, "没有获取到地区信息");
                    return;
                }
                // The fragment is reused across clicks, but the list is set again each time.
                if (mPickerFragment == null) {
                    mPickerFragment = new PickerRegionFragment();
                }
                mPickerFragment.setmDataList(mRegionDataList);
                mPickerFragment.showFragment(getSupportFragmentManager());
                break;
            case R.id.id_business_store_category_text:
                // The callback and the "whole" store type are set only once, when the fragment is
                // created.
                if (mSelectFragment == null) {
                    mSelectFragment = new GoodsGroupSelectFragment();
                    mSelectFragment.setStoreType("whole");
                    mSelectFragment.setOnGoodsGroupSelectCallback(this);
                }
                mSelectFragment.showFragment(getSupportFragmentManager());
                break;
            case R.id.id_business_store_cover_imageView:
                // Single selection without cropping. The result is handled in onActivityResult
                // under request code 9000.
                new ImagePicker.Builder(this).multiSelect(false).enableCrop(false).enablePreview(true).start();
                break;
            case R.id.id_business_store_submit_check_button:
                // Check mode only shows the data and never resubmits.
                if (isStoreCheck) {
                    Toaster.show(this, "您的信息已提交，不能重复提交");
                } else {
                    submitCheckAction();
                }
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast. Save, continue
     * or submit happen only after every check passes.
     */
    private void submitCheckAction() {
        if (mStoreNameEt.getText().toString().trim().isEmpty()) {
            Toaster.show(this, "请填写店铺名称");
            return;
        }
        // Category and district are checked through their displayed labels, not through the id
        // fields.
        if (mCategoryTv.getText().toString().isEmpty()) {
            Toaster.show(this, "请选择所属分类");
            return;
        }
        if (mBiefEt.getText().toString().isEmpty()) {
            Toaster.show(this, "请选填写店铺简介");
            return;
        }
        if (mDistrictText.getText().toString().isEmpty()) {
            Toaster.show(this, "请选择所在地区");
            return;
        }
        if (mStoreImageData == null || mStoreImageData.getUrl() == null || mStoreImageData.getUrl().isEmpty()) {
            Toaster.show(this, "请上传店铺头像");
            return;
        }
        if (mLinkmanEt.getText().toString().trim().isEmpty()) {
            Toaster.show(this, "请选填写联系人姓名");
            return;
        }
        if (mPhoneEt.getText().toString().trim().isEmpty()) {
            Toaster.show(this, "请选填写联系电话");
            return;
        }
        if (mChatNumEt.getText().toString().isEmpty()) {
            Toaster.show(this, "请选填写联系QQ");
            return;
        }
        String mPayPlatformPercentStr = mPlatformPercentEt.getText().toString();
        if (mPayPlatformPercentStr.isEmpty()) {
            Toaster.show(this, "请输入服务费比例");
            return;
        }
        // The percentage must lie between 8 and 100 inclusive. For example, "5" is rejected and
        // "8" or "100" is accepted.
        int mPercentValue = Integer.valueOf(mPayPlatformPercentStr);
        if (mPercentValue < 8 || mPercentValue > 100) {
            Toaster.show(this, "请输入正确的服务费比例");
            return;
        }
        // In edit and check modes the model stays null until callBackSellerStoreAllTask runs.
        if (mBusinessJoinData == null) {
            Toaster.show(this, "店铺信息尚未加载，请稍后再试");
            return;
        }
        // Saving first means the cache file and wholeJson reflect the current form before either
        // branch reads them.
        saveBusinessStoreInfo();
        // The "index" flow hands the same cache file name to the next screen, and its result comes
        // back through onActivityResult.
        if (mAttrType.equalsIgnoreCase("index")) {
            JumpUtils.startBusinessLocalDetailInfoAction(this, mCacheFileName, "index", isEditJoin, BUSINESS_LOCAL_REQUEST_CODE);
        } else {
            mBusinessJoinData.setLocalJson("");
            mWaitDialog.show();
            // isEditJoin takes precedence over the store modes. Store add and edit send only the
            // "whole" JSON, while add-join sends the full model. Success arrives in
            // submitSucceedCallback and failure in onError.
            if (isEditJoin) {
                mJoinPresenter.sellerEditJoinTask(mBusinessJoinData);
            } else if (isStoreAdd) {
                mJoinPresenter.sellerAddStoreTask("whole", mBusinessJoinData.getWholeJson(), "");
            } else if (isStoreEdit) {
                mJoinPresenter.sellerEditStoreTask("whole", mBusinessJoinData.getWholeJson(), "");
            } else {
                mJoinPresenter.submitSellerAddJoinTask(mBusinessJoinData);
            }
        }
    }

    @Override
    public void onLoadData(View v, int type) {
        // Only reload types 1 and 3 re-request the region list.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            mRegionPresenter.obtainRegionDataTask();
        }
    }

    @Override
    public void updateRegionListTask(List<RegionData> mList) {
        // The arrival of the regions is what reveals the form.
        mEmptyView.showContent();
        mRegionDataList = mList;
    }

    @Override
    public void checkBusinessNameCallback() {

    }

    @Override
    public void onItemChanged(RegionData mProvinceData, RegionData mCityData, RegionData mDistinctData) {
        // All three levels are stored together so that saveBusinessStoreInfo's district check also
        // covers province and city.
        this.mCityData = mCityData;
        this.mDistinctData = mDistinctData;
        this.mProvinceData = mProvinceData;
        mDistrictText.setText(String.format("%s%s%s", this.mProvinceData.getRegion_name(), this
                .mCityData.getRegion_name(), this.mDistinctData.getRegion_name()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x0101 is the same code onBackPressed returns, and it reloads the model from the cache
        // file. If the read yields null, saving becomes a no-op and submit is refused until the
        // model is set again.
        if (resultCode == 0x0101) {
            mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance().readObjectFromFile("cache", mCacheFileName);
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        // The next step finished, so success is passed up and this screen closes too.
        if (requestCode == BUSINESS_LOCAL_REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
        // image picker result
        if (requestCode == 9000) {
            // The chosen paths are compressed and uploaded, and the result arrives in
            // callBackUploadTask.
            ArrayList<String> mBitmapPathList = data.getStringArrayListExtra("OutputList");
            if (mBitmapPathList != null && mBitmapPathList.size() > 0) {
                mWaitDialog.show();
                mPhotoPresenter.compressBitmapToThumbnail(mBitmapPathList, "img");
            }
        }
    }

    @Override
    public void callBackUploadTask(List<ImageData> mList) {
        // Only the first uploaded image is used. Both the id and the data are updated, so the save
        // and the submit check see the new cover.
        mWaitDialog.dismiss();
        // An empty list just closes the dialog and leaves the cover unchanged.
        if (mList.isEmpty()) return;
        final ImageData mImageData = mList.get(0);
        mStoreImageData = mImageData;
        mStoreImageId = mImageData.getImg_id();
        ImageLoader.loadImage(Glide.with(this), mImageData.getUrl(), R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                mCoverImageView.setImageDrawable(resource);
            }
        });
        Toaster.show(this, "图片上传成功");
    }

    @Override
    public void onBackPressed() {
        // The form is saved to the cache before leaving, and 0x0101 tells the caller to reload
        // that cache.
        saveBusinessStoreInfo();
        setResult(0x0101);
        finish();
        super.onBackPressed();
    }


    /**
     * Merges the form into the "whole" record, regenerates its JSON and writes the whole model to
     * the cache. While the model is null it does nothing.
     */
    private void saveBusinessStoreInfo() {
        if (mBusinessJoinData == null) return;
        String mLinkManStr = mLinkmanEt.getText().toString().trim();
        String mLinkPhoneStr = mPhoneEt.getText().toString().trim();
        String mLinkQQStr = mChatNumEt.getText().toString().trim();
        String mPayPlatformPercentStr = mPlatformPercentEt.getText().toString().trim();
        BusinessStoreData mStoreData = mBusinessJoinData.getWhole();
        // When the model has no store record yet, a new one is created and attached by setWhole
        // below.
        if (mStoreData == null) mStoreData = new BusinessStoreData();
        mStoreData.setStore_name(mStoreNameEt.getText().toString());
        // mPCategoryData is always assigned together with mCategoryData, so checking one covers
        // both.
        if (mCategoryData != null) {
            mStoreData.setCategory_id(mCategoryData.getId());
            mStoreData.setCategory_name(mCategoryData.getName());
            mStoreData.setP_category_id(mPCategoryData.getId());
            mStoreData.setP_category_name(mPCategoryData.getName());
        }
        mStoreData.setStore_bief(mBiefEt.getText().toString());
        // The region is copied only when a district exists, so a partial region never reaches the
        // record.
        if (mDistinctData != null) {
            mStoreData.setStore_province(mProvinceData.getRegion_id());
            mStoreData.setStore_province_name(mProvinceData.getRegion_name());
            mStoreData.setStore_city(mCityData.getRegion_id());
            mStoreData.setStore_city_name(mCityData.getRegion_name());
            mStoreData.setStore_district(mDistinctData.getRegion_id());
            mStoreData.setStore_district_name(mDistinctData.getRegion_name());
        }
        mStoreData.setStore_show_img_id(mStoreImageId);
        // A placeholder keeps the stored record from ever holding a null image object.
        if (mStoreImageData == null) {
            mStoreImageData = new ImageData();
        }
        mStoreData.setStore_show_img(mStoreImageData);
        mStoreData.setLink_man(mLinkManStr);
        mStoreData.setLink_phone(mLinkPhoneStr);
        mStoreData.setLink_qq(mLinkQQStr);
        mStoreData.setPlatform_percent(mPayPlatformPercentStr);
        mBusinessJoinData.setWhole(mStoreData);
        // This runs after setWhole because the JSON is read back from the model's record.
        setWholeStoreInfoJson();
        // The cache is written under mCacheFileName, which is the same name reloaded in
        // onActivityResult and removed in submitSucceedCallback.
        FileUtils.getInstance().writeObjectToFile("cache", mCacheFileName, mBusinessJoinData, false);
    }

    /**
     * Builds the request body for the "whole" store from the saved record. It carries only ids for
     * category and region, and it omits the parent category and all names.
     */
    private void setWholeStoreInfoJson() {
        BusinessStoreData mWhole = mBusinessJoinData.getWhole();
        JSONObject wholeObject = new JSONObject();
        try {
            // The join record id is sent only when editing an existing join or store.
            if (isEditJoin || isStoreEdit) {
                wholeObject.put("seller_join_info_id", mWhole.getSeller_join_info_id());
            }
            wholeObject.put("store_name", mWhole.getStore_name());
            wholeObject.put("category_id", mWhole.getCategory_id());
            wholeObject.put("store_bief", mWhole.getStore_bief());
            wholeObject.put("store_province", mWhole.getStore_province());
            wholeObject.put("store_city", mWhole.getStore_city());
            wholeObject.put("store_district", mWhole.getStore_district());
            wholeObject.put("link_man", mWhole.getLink_man());
            wholeObject.put("link_phone", mWhole.getLink_phone());
            wholeObject.put("link_qq", mWhole.getLink_qq());
            wholeObject.put("platform_percent", mWhole.getPlatform_percent());
            wholeObject.put("store_show_img_id", mWhole.getStore_show_img_id());
            mBusinessJoinData.setWholeJson(wholeObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitSucceedCallback() {
        mWaitDialog.dismiss();
        Toaster.show(this, "提交成功");
        // The cache is dropped only after a successful submit, so a failed one keeps the saved
        // form.
        FileUtils.getInstance().removeFile("cache", mCacheFileName);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The base class handles the error itself, and this override only adds closing the wait
        // dialog.
        mWaitDialog.dismiss();
    }

    @Override
    public void onSelect(GroupData mParentItem, GroupData mItem) {
        // The label uses the same "Parent/Child" format as showStoreCacheInfo.
        mPCategoryData = mParentItem;
        mCategoryData = mItem;
        mCategoryTv.setText(mParentItem.getName() + "/" + mItem.getName());
    }

    @Override
    public void sellerJoinAllCallback(BusinessJoinData mModel) {

    }

    @Override
    public void typeListCallback(BusinessClassData mClassData) {

    }

    @Override
    public void callBackSellerStoreAllTask(BusinessJoinData mModel) {
        // The server model replaces any cached one. In these modes, saves go to the unhashed
        // "_data" name.
        mBusinessJoinData = mModel;
        showStoreCacheInfo(mBusinessJoinData.getWhole());
    }
}
