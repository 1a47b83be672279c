/*
 * Collects and submits a local store's details: name, category, brief, region, logo image,
 * contacts, address, map position and platform service-fee percentage. onCreate reads the mode
 * from intent extras, starts loading the region list behind a loading view, and fills the form
 * either from a server fetch (edit_store, check_store) or from a serialized BusinessJoinData cache
 * file. The category, region, position and image pickers report back through listener callbacks
 * that store their choices in fields. saveBusinessStoreInfo copies those fields and the typed text
 * into the cached object, rebuilds its local JSON and writes the cache; it runs on back press and
 * before submit. Submit validates the form, then calls a BusinessJoinPresenter method chosen by
 * mode; success deletes the cache and finishes with RESULT_OK.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.briviza.zhongbanglian.fragment.PickerPositionFragment;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.BusinessStoreData;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.PickerPositionData;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.presenter.BusinessJoinPresenter;
import com.briviza.zhongbanglian.presenter.RegionPresenter;
import com.briviza.zhongbanglian.presenter.SellerStorePresenter;
import com.briviza.zhongbanglian.presenter.UploadPhotoPresenter;
import com.briviza.zhongbanglian.util.FileUtils;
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

/**
 * 本地商家详细资料（名称、介绍、区域、联系人、电话等等，顶部显示logo、封面照片）
 */

public class BusinessLocalDetailInfoActivity extends BaseToolBarActivity
        implements RegionDataTask, UploadPhotoTask, GoodsGroupSelectFragment.OnGoodsGroupSelectCallback,
        BusinessJoinTask, XEmptyView.OnLoadDataListener, PickerRegionFragment.OnItemChangedListener,
        PickerPositionFragment.OnEnterPositionListener, SellerStoreTask {

    @BindView(R.id.id_business_store_cover_title_tv)
    TextView mCoveTitleTv;
    @BindView(R.id.id_business_store_detail_info_view)
    ScrollView mContentView;
    @BindView(R.id.id_business_store_cover_imageView)
    SquareImageView mCoverImageView;
    // 上传的照片返回的id
    private int mStoreImageId;
    /**
     * Logo image from an upload or from the loaded store data; submission requires its URL to be
     * non-empty, and a save replaces null with an empty ImageData.
     */
    private ImageData mStoreImageData;

    private WaitDialog mWaitDialog;

    @BindView(R.id.id_business_store_name_et)
    EditText mStoreNameEt;      // 店铺名称
    @BindView(R.id.id_business_store_category_text)
    TextView mCategoryTv;       // 所属分类
    @BindView(R.id.id_business_store_bief_et)
    EditText mBiefEt;           // 店铺简介

    /**
     * Created on the first region tap and reused afterwards; it is handed the latest region list
     * every time it opens.
     */
    private PickerRegionFragment mPickerFragment;
    @BindView(R.id.id_business_store_district_text)
    TextView mDistrictText;     // 所在地区
    /**
     * Province, city and district are always assigned together, by showStoreCacheInfo or
     * onItemChanged, so code that null-checks one of them uses the other two directly.
     */
    private RegionData mProvinceData;
    private RegionData mCityData;
    private RegionData mDistinctData;

    // 联系人信息
    @BindView(R.id.id_business_store_linkman_et)
    EditText mLinkmanEt;        // 联系人
    @BindView(R.id.id_business_store_phone_et)
    EditText mPhoneEt;          // 联系电话
    @BindView(R.id.id_business_store_chat_num_et)
    EditText mChatNumEt;        // 联系QQ
    @BindView(R.id.id_business_store_address_et)
    EditText mAddressEt;        // 详细地址
    @BindView(R.id.id_business_store_position_text)
    TextView mPositionText;     // 地理位置
    /**
     * Current map position; it is seeded into the position picker and written back as longitude,
     * latitude and address on save.
     */
    private PickerPositionData mPositionData;

    /**
     * Created lazily on the first category tap and reused afterwards.
     */
    private GoodsGroupSelectFragment mSelectFragment;
    /**
     * Child and parent category are set as a pair, by showStoreCacheInfo or onSelect, so a save
     * null-checks only the child.
     */
    private GroupData mCategoryData;
    private GroupData mPCategoryData;

    /**
     * Stays null until updateRegionListTask runs; until then the district picker refuses to open.
     */
    private List<RegionData> mRegionDataList;

    private RegionPresenter mRegionPresenter;

    private UploadPhotoPresenter mPhotoPresenter;

    private BusinessJoinPresenter mJoinPresenter;

    /**
     * In add_store mode this is replaced by its MD5 hex digest before the first read, so the read,
     * later saves and the removal on success all use the hashed name.
     */
    private String mCacheFileName;  // 缓存名称
    /**
     * Raw "_type" extra; onCreate and submitCheckAction compare it without regard to case.
     */
    private String mAttrType;

    /**
     * Wraps the scroll view and shows loading until the region list arrives, so the form stays
     * hidden until then.
     */
    private XEmptyView mEmptyView;

    @BindView(R.id.id_business_store_address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.id_business_store_position_layout)
    LinearLayout mPositionLayout;
    @BindView(R.id.id_business_store_platform_percent_layout)
    LinearLayout mPlatformPercentLayout;
    @BindView(R.id.id_business_store_platform_percent_et)
    EditText mPlatformPercentEt;            // 平台抽成

    /**
     * Null in edit_store and check_store mode until the server fetch returns; save and submit both
     * return early while it is null.
     */
    private BusinessJoinData mBusinessJoinData;

    /**
     * onCreate sets exactly one of isAddJoin, isStoreAdd, isStoreEdit and isStoreCheck; isEditJoin
     * comes separately from the "_edit" extra and can be combined with any of them.
     */
    private boolean isAddJoin = false;
    private boolean isEditJoin = false;
    // 商家管理本地商家店铺
    private boolean isStoreAdd = false;      // 添加店铺
    private boolean isStoreEdit = false;     // 编辑店铺
    private boolean isStoreCheck = false;    // 预览店铺信息

    private SellerStorePresenter mSellerStorePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_store_detail_info_view);
        ButterKnife.bind(this);

        changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));

        // "_data" names the cache file and "_type" selects the mode; mAttrType is dereferenced
        // right away.
        mCacheFileName = getIntent().getStringExtra("_data");
        mAttrType = getIntent().getStringExtra("_type");
        isEditJoin = getIntent().getBooleanExtra("_edit", false);

        // type 内容：add_store、edit_store、check_store，其余为商家入驻
        if (mAttrType.equalsIgnoreCase("add_store")) {
            isStoreAdd = true;
        } else if (mAttrType.equalsIgnoreCase("edit_store")) {
            isStoreEdit = true;
        } else if (mAttrType.equalsIgnoreCase("check_store")) {
            isStoreCheck = true;
        } else {
            isAddJoin = true;
        }

        mCoveTitleTv.setText(R.string.string_business_store_cover_head_text);

        // All three optional rows are forced visible, so the platform percentage that submit
        // requires can always be entered.
        mAddressLayout.setVisibility(View.VISIBLE);
        mPositionLayout.setVisibility(View.VISIBLE);
        mPlatformPercentLayout.setVisibility(View.VISIBLE);

        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mContentView);
        // Only updateRegionListTask switches back to the content, so the form stays hidden until
        // regions load in every mode.
        mEmptyView.showLoading();

        mPhotoPresenter = new UploadPhotoPresenter(this, this);
        mRegionPresenter = new RegionPresenter(this, this);
        mJoinPresenter = new BusinessJoinPresenter(this, this);

        mSellerStorePresenter = new SellerStorePresenter(this, this);

        // The region list is requested in every mode, alongside any store fetch below.
        mRegionPresenter.obtainRegionDataTask();

        // Edit and check modes ask the server for the stored data using the current user's auth;
        // the form is filled later in callBackSellerStoreAllTask.
        if (isStoreEdit || isStoreCheck) {
            mSellerStorePresenter.sellerStoreAllTask(ApplicationModule.getInstance().getUserData().getAuth());
        } else if (isStoreAdd) {
            // 重新添加本地商家店铺
            mCacheFileName = MD5.hexdigest(mCacheFileName);
            mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance()
                    .readObjectFromFile("cache", mCacheFileName);
            // A missing or unreadable cache yields an empty object whose local store may be null,
            // in which case showStoreCacheInfo returns without touching the form.
            if (mBusinessJoinData == null) {
                mBusinessJoinData = new BusinessJoinData();
            }
            showStoreCacheInfo(mBusinessJoinData.getLocal());
        } else if (!isStoreEdit && !isStoreCheck) {
            // Remaining join modes read the cache under the unhashed name passed in "_data".
            mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance()
                    .readObjectFromFile("cache", mCacheFileName);
            if (mBusinessJoinData == null) {
                mBusinessJoinData = new BusinessJoinData();
            }
            showStoreCacheInfo(mBusinessJoinData.getLocal());
        }

    }

    /**
     * Copies stored store values into the form and into the picker fields that a later save reads;
     * null input leaves everything unchanged.
     */
    private void showStoreCacheInfo(BusinessStoreData storeData) {
        if (storeData == null) return;

        // The label is built only when a parent name exists, e.g. parent "Food" and child
        // "Noodles" give "Food/Noodles"; otherwise the label stays empty and submit asks for a
        // category.
        if (storeData.getP_category_name() != null) {
            mCategoryTv.setText(storeData.getP_category_name() + "/" + storeData.getCategory_name());
        }
        mStoreNameEt.setText(storeData.getStore_name());
        mStoreImageId = storeData.getStore_head_img_id();   // 店铺logo
        mBiefEt.setText(storeData.getStore_bief());
        mLinkmanEt.setText(storeData.getLink_man());
        mPhoneEt.setText(storeData.getLink_phone());
        mChatNumEt.setText(storeData.getLink_qq());
        mAddressEt.setText(storeData.getStore_address());               // 设置详情地址
        mPositionText.setText(storeData.getStore_baidu_address());      // 百度地址
        String platform_percent = storeData.getPlatform_percent();
        // A null percentage becomes empty text, which submit then rejects with the service-fee
        // prompt.
        if (platform_percent == null) {
            platform_percent = "";
        }
        mPlatformPercentEt.setText(platform_percent);
        int province = storeData.getStore_province();
        int city = storeData.getStore_city();
        int district = storeData.getStore_district();
        // Region is restored only for a positive province id; otherwise the three region fields
        // stay null and a save leaves the stored region untouched.
        if (province > 0) {
            mProvinceData = new RegionData(province, storeData.getStore_province_name());
            mCityData = new RegionData(city, storeData.getStore_city_name());
            mDistinctData = new RegionData(district, storeData.getStore_district_name());
            // Names are joined with no separator here, while onItemChanged joins them with spaces.
            mDistrictText.setText(String.format("%s%s%s",
                    mProvinceData.getRegion_name(),
                    mCityData.getRegion_name(),
                    mDistinctData.getRegion_name()));
        }
        // 百度位置
        mPositionData = new PickerPositionData();
        String store_lng = storeData.getStore_lng();
        if (store_lng == null || store_lng.isEmpty()) {
            store_lng = "0";
        }
        mPositionData.setLongitude(Double.valueOf(store_lng));
        String store_lat = storeData.getStore_lat();
        if (store_lat == null || store_lat.isEmpty()) {
            store_lat = "0";
        }
        mPositionData.setLatitude(Double.valueOf(store_lat));
        mPositionData.setAddress(storeData.getStore_baidu_address());

        mStoreImageData = storeData.getStore_head_img();
        // The logo is loaded only when the image has a non-empty URL; otherwise the view keeps its
        // current content.
        if (mStoreImageData != null) {
            String imageUrl = mStoreImageData.getUrl();
            if (imageUrl != null && imageUrl.length() > 0) {
                ImageLoader.loadImage(Glide.with(this), imageUrl,
                        R.drawable.color_placeholder_drawable, mCoverImageView);
            }
        }

        // 构建对应
        mCategoryData = new GroupData();
        mCategoryData.setId(storeData.getCategory_id());
        mCategoryData.setName(storeData.getCategory_name());

        mPCategoryData = new GroupData();
        mPCategoryData.setId(storeData.getP_category_id());
        mPCategoryData.setName(storeData.getP_category_name());
    }

    /**
     * Routes taps on the category, logo, region, position and submit views to their pickers or to
     * submission.
     */
    @OnClick({R.id.id_business_store_category_text, R.id.id_business_store_cover_imageView,
            R.id.id_business_store_district_text, R.id.id_business_store_position_text,
            R.id.id_business_store_submit_check_button})
    public void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.id_business_store_category_text: {
                if (mSelectFragment == null) {
                    mSelectFragment = new GoodsGroupSelectFragment();
                    // The fragment is told to list categories for the "local" store type.
                    mSelectFragment.setStoreType("local");
                    mSelectFragment.setOnGoodsGroupSelectCallback(this);
                }
                mSelectFragment.showFragment(getSupportFragmentManager());
                break;
            }
            case R.id.id_business_store_cover_imageView: {
                // Opens a single-image picker without cropping; the chosen path comes back through
                // onActivityResult.
                ImagePicker.Builder builder = new ImagePicker.Builder(this);
                builder.multiSelect(false).enableCrop(false).enablePreview(true).start();
                break;
            }
            case R.id.id_business_store_district_text: {
                // Regions still loading or never loaded: show a toast instead of an empty picker.
                if (mRegionDataList == null) {
                    Toaster.show(this, "没有获取到地区信息");
                    return;
                }
                if (mPickerFragment == null) {
                    mPickerFragment = new PickerRegionFragment();
                }
                mPickerFragment.setmDataList(mRegionDataList);
                mPickerFragment.showFragment(getSupportFragmentManager());
                break;
            }
            case R.id.id_business_store_position_text: {
                // A fresh picker each time, seeded with the current position, the city and
                // district names when a region is set, and the typed address.
                PickerPositionFragment filter = new PickerPositionFragment();
                filter.setPickerPositionData(mPositionData);
                if (mCityData != null) {
                    filter.setCityDistrict(mCityData.getRegion_name(), mDistinctData.getRegion_name());
                }
                filter.setAddress(mAddressEt.getText().toString().trim());
                filter.showFragment(getSupportFragmentManager());
                break;
            }
            case R.id.id_business_store_submit_check_button: {
                // Check mode is read-only here: submit only shows a toast.
                if (isStoreCheck) {
                    Toaster.show(this, "您的信息已提交，不能重复提交");
                } else {
                    submitCheckAction();
                }
                break;
            }
            default:
                break;
        }
    }

    // 提交验证店铺信息
    private void submitCheckAction() {
        if (mStoreNameEt.getText().toString().isEmpty()) {
            Toaster.show(this, "请填写店铺名称");
            return;
        }

        // This checks the label text, which only showStoreCacheInfo and onSelect set.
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

        // The logo must carry a URL, so cached data with only an image id still fails here until a
        // new upload.
        if (mStoreImageData == null || mStoreImageData.getUrl() == null
                || mStoreImageData.getUrl().isEmpty()) {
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

        if (mAddressEt.getText().toString().trim().isEmpty()) {
            Toaster.show(this, "请选填写详细地址");
            return;
        }

        if (mPositionText.getText().toString().isEmpty()) {
            Toaster.show(this, "请选选择地理位置");
            return;
        }

        String platform_percent = mPlatformPercentEt.getText().toString();
        if (platform_percent.isEmpty()) {
            Toaster.show(this, "请输入服务费比例");
            return;
        }
        // The value must be an integer from 4 to 100 inclusive: "3" and "101" are rejected, "4"
        // and "100" pass.
        int platformNum = Integer.valueOf(platform_percent);
        if (platformNum < 4 || platformNum > 100) {
            Toaster.show(this, "请输入正确的服务费比例");
            return;
        }

        // In edit or check mode this stops submission until the server fetch has filled the data.
        if (mBusinessJoinData == null) {
            Toaster.show(this, "店铺信息尚未加载，请稍后再试");
            return;
        }
        // Saving first rebuilds localJson and the cache from the form, so the presenter calls
        // below send current values.
        saveBusinessStoreInfo();
        // For "local" and "add_store" types the whole-join JSON is cleared to an empty string
        // before sending.
        if (mAttrType.equalsIgnoreCase("local")
                || mAttrType.equalsIgnoreCase("add_store")) {
            mBusinessJoinData.setWholeJson("");
        }

        // The dialog is closed by submitSucceedCallback or onError.
        mWaitDialog.show();
        // An edit-join request sends the whole object; otherwise add_store and edit_store send
        // only the local JSON with type "local", and join mode submits the whole object.
        if (isEditJoin) {
            mJoinPresenter.sellerEditJoinTask(mBusinessJoinData);
        } else {
            if (isStoreAdd) {
                mJoinPresenter.sellerAddStoreTask(
                        "local", "", mBusinessJoinData.getLocalJson());
            } else if (isStoreEdit) {
                mJoinPresenter.sellerEditStoreTask(
                        "local", "", mBusinessJoinData.getLocalJson());
            } else {
                mJoinPresenter.submitSellerAddJoinTask(mBusinessJoinData);
            }
        }
    }


    /**
     * Retries the region request, with the loading view shown again, for view states 1 and 3;
     * other states are ignored.
     */
    @Override
    public void onLoadData(View view, int viewState) {
        if (viewState == 1 || viewState == 3) {
            mEmptyView.showLoading();
            mRegionPresenter.obtainRegionDataTask();
        }
    }

    /**
     * Stores the region list for the district picker and reveals the form.
     */
    @Override
    public void updateRegionListTask(List<RegionData> list) {
        mEmptyView.showContent();
        mRegionDataList = list;
    }


    /**
     * Keeps the picked region for saving and shows it with spaces, e.g. "A B C".
     */
    @Override
    public void onItemChanged(RegionData provinceData, RegionData cityData, RegionData distinctData) {
        mCityData = cityData;
        mDistinctData = distinctData;
        mProvinceData = provinceData;

        mDistrictText.setText(String.format("%s %s %s",
                mProvinceData.getRegion_name(), mCityData.getRegion_name(), mDistinctData.getRegion_name()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // Request 9000 carries the picked paths under "OutputList"; the images are compressed
            // and uploaded as "img", and the result arrives in callBackUploadTask.
            case 9000: {
                ArrayList<String> filePaths = data.getStringArrayListExtra("OutputList");
                if (filePaths != null && filePaths.size() > 0) {
                    // 上传图片
                    mWaitDialog.show();
                    mPhotoPresenter.compressBitmapToThumbnail(filePaths, "img");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes the first uploaded image as the store logo, keeping its id and data for saving and
     * validation.
     */
    @Override
    public void callBackUploadTask(List<ImageData> data) {
        // The dialog is dismissed before the empty check, so an empty result still closes it.
        mWaitDialog.dismiss();

        if (data.isEmpty()) return;
        // 第一张图片
        final ImageData imageData = data.get(0);
        mStoreImageData = imageData;
        mStoreImageId = imageData.getImg_id();
        ImageLoader.loadImage(Glide.with(this), imageData.getUrl(),
                R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                        mCoverImageView.setImageDrawable(resource);
                    }
                });
        Toaster.show(this, "图片上传成功");
    }

    /**
     * Saves the current form as a draft to the cache and returns result code 257 to the caller.
     */
    @Override
    public void onBackPressed() {
        saveBusinessStoreInfo();
        setResult(257);
        finish();
        super.onBackPressed();
    }

    /**
     * Copies the form and picker fields into the local store data, rebuilds its JSON and writes
     * the whole object to the cache file; it does nothing before data exists.
     */
    private void saveBusinessStoreInfo() {

        if (mBusinessJoinData == null) return;

        String linkman = mLinkmanEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String chatNum = mChatNumEt.getText().toString().trim();
        String platformPercent = mPlatformPercentEt.getText().toString().trim();

        // The existing store object is reused so that values the form does not hold, such as
        // seller_join_info_id, remain in place.
        BusinessStoreData businessStoreData = mBusinessJoinData.getLocal();
        if (businessStoreData == null) {
            businessStoreData = new BusinessStoreData();
        }
        businessStoreData.setStore_name(mStoreNameEt.getText().toString());
        // Category and region are written only when a choice exists, so an unset picker keeps the
        // stored values.
        if (mCategoryData != null) {
            businessStoreData.setCategory_id(mCategoryData.getId());
            businessStoreData.setCategory_name(mCategoryData.getName());
            businessStoreData.setP_category_id(mPCategoryData.getId());
            businessStoreData.setP_category_name(mPCategoryData.getName());

        }
        businessStoreData.setStore_bief(mBiefEt.getText().toString());
        if (mDistinctData != null) {
            businessStoreData.setStore_province(mProvinceData.getRegion_id());
            businessStoreData.setStore_province_name(mProvinceData.getRegion_name());
            businessStoreData.setStore_city(mCityData.getRegion_id());
            businessStoreData.setStore_city_name(mCityData.getRegion_name());
            businessStoreData.setStore_district(mDistinctData.getRegion_id());
            businessStoreData.setStore_district_name(mDistinctData.getRegion_name());
        }

        // Coordinates are stored as strings built from the doubles, e.g. 0.0 becomes "0.0".
        if (mPositionData != null) {
            businessStoreData.setStore_lng("" + mPositionData.getLongitude());
            businessStoreData.setStore_lat("" + mPositionData.getLatitude());
            businessStoreData.setStore_baidu_address(mPositionData.getAddress());
        }

        businessStoreData.setStore_address(mAddressEt.getText().toString().trim());

        // The logo id comes from the field, which is set on load or upload, not from the image
        // object.
        businessStoreData.setStore_head_img_id(mStoreImageId);
        if (mStoreImageData == null) {
            mStoreImageData = new ImageData();
        }
        businessStoreData.setStore_head_img(mStoreImageData);
        businessStoreData.setLink_man(linkman);
        businessStoreData.setLink_phone(phone);
        businessStoreData.setLink_qq(chatNum);
        businessStoreData.setPlatform_percent(platformPercent);


        // setLocal must come before setLocalStoreInfoJson, which reads the store back through
        // getLocal.
        mBusinessJoinData.setLocal(businessStoreData);
        setLocalStoreInfoJson();
        FileUtils.getInstance().writeObjectToFile("cache",
                mCacheFileName, mBusinessJoinData, false);
    }

    /**
     * Builds the JSON sent by the add and edit store requests from the saved local store; only ids
     * go in, not category, region or image names.
     */
    private void setLocalStoreInfoJson() {
        BusinessStoreData data = mBusinessJoinData.getLocal();
        JSONObject object = new JSONObject();
        try {
            // The join record id is included only when editing a join or a store.
            if (isEditJoin || isStoreEdit) {
                object.put("seller_join_info_id", data.getSeller_join_info_id());
            }
            object.put("store_name", data.getStore_name());
            object.put("category_id", data.getCategory_id());
            object.put("store_bief", data.getStore_bief());
            object.put("store_province", data.getStore_province());
            object.put("store_city", data.getStore_city());
            object.put("store_district", data.getStore_district());
            object.put("link_man", data.getLink_man());
            object.put("link_phone", data.getLink_phone());
            object.put("link_qq", data.getLink_qq());
            object.put("platform_percent", data.getPlatform_percent());
            object.put("store_lng", data.getStore_lng());
            object.put("store_lat", data.getStore_lat());
            object.put("store_baidu_address", data.getStore_baidu_address());
            object.put("store_address", data.getStore_address());
            object.put("store_head_img_id", data.getStore_head_img_id());
            mBusinessJoinData.setLocalJson(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkBusinessNameCallback() {
        // nothing
    }

    /**
     * Edit and check modes get their data here; it replaces the whole object and refills the form.
     */
    @Override
    public void callBackSellerStoreAllTask(BusinessJoinData data) {
        mBusinessJoinData = data;
        showStoreCacheInfo(mBusinessJoinData.getLocal());
    }

    @Override
    public void sellerJoinAllCallback(BusinessJoinData data) {
        // nothing
    }

    /**
     * Deletes the draft cache under the same name used for saving and closes with RESULT_OK.
     */
    @Override
    public void submitSucceedCallback() {
        mWaitDialog.dismiss();
        Toaster.show(this, "提交成功");
        FileUtils.getInstance().removeFile("cache", mCacheFileName);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The waiting dialog is closed for any failed request, including uploads and submissions.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        mWaitDialog.dismiss();
    }

    /**
     * Keeps the picked position for later saves and for reopening the picker, and shows its
     * address.
     */
    @Override
    public void onPosition(PickerPositionData data) {
        mPositionData = data;
        mPositionText.setText(data.getAddress());
    }

    @Override
    public void typeListCallback(BusinessClassData data) {
        // nothing
    }

    /**
     * Keeps both levels for saving and shows them as "parent/child".
     */
    @Override
    public void onSelect(GroupData parentGroupData, GroupData groupData) {
        mPCategoryData = parentGroupData;
        mCategoryData = groupData;
        mCategoryTv.setText(parentGroupData.getName() + "/" + groupData.getName());
    }
}
