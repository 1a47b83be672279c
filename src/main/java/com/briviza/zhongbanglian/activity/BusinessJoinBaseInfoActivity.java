/*
 * Collects a business's base details for joining (industry, enterprise nature, name, credit code,
 * a main license image and up to nine further license images) and then opens a detail screen. All
 * input is gathered in one BusinessJoinData object. For a new join it is read from a file cache
 * named by the "_data" extra. In "edit_join" mode the cache name is that value's MD5 hex, and the
 * record comes from the server through BusinessJoinPresenter. Text watchers, the name dialog and
 * upload results write into that object. saveBusinessInfo writes it back to the same cache name
 * before the detail screen, which is given that name, is opened. Picked images return in
 * onActivityResult, go to UploadPhotoPresenter, and arrive back in callBackUploadTask.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.adapter.FullyGridLayoutManager;
import com.briviza.zhongbanglian.adapter.LicenseImageAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.SelectNameDialog;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.AnticNameData;
import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.BusinessStoreData;
import com.briviza.zhongbanglian.model.BusinessTypeData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.presenter.BusinessJoinPresenter;
import com.briviza.zhongbanglian.presenter.UploadPhotoPresenter;
import com.briviza.zhongbanglian.util.FileUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.BusinessJoinTask;
import com.briviza.zhongbanglian.view.UploadPhotoTask;
import com.briviza.zhongbanglian.widget.XEmptyView;
import com.sina.weibo.sdk.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.imagepicker.util.ImagePicker;

public class BusinessJoinBaseInfoActivity extends BaseToolBarActivity
		implements BusinessJoinTask, XEmptyView.OnLoadDataListener,
		SelectNameDialog.OnSelectCallback, UploadPhotoTask, LicenseImageAdapter.OnViewClickListener {
	@BindView(R.id.id_business_join_base_info_view)
	ScrollView mContentView;
	@BindView(R.id.id_business_base_info_profession_text)
	TextView mProfessionTv;
	@BindView(R.id.id_business_base_info_property_text)
	TextView mPropertyTv;
	@BindView(R.id.id_business_base_info_designation_et)
	EditText mDesignationEt;
	@BindView(R.id.id_business_base_info_credit_code_et)
	EditText mCreditCodeEt;
	@BindView(R.id.id_business_base_info_license_imageView)
	ImageView mLicenseImageView;
	@BindView(R.id.id_business_base_info_other_license_recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.id_next_step_button)
	Button mNextStepButton;

    /**
     * Switches mContentView between loading, content and error states; its retry actions come back
     * through onLoadData.
     */
    private XEmptyView mEmptyView;

    /**
     * Filled by typeListCallback and offered in SelectNameDialog; an empty dialog list is possible
     * until the type list has arrived.
     */
    private List<AnticNameData> mIndustryNameList;
	private List<AnticNameData> mLicenseNameList;
	private LicenseImageAdapter mImageAdapter;
	/**
	 * initBaseInfoView puts an empty ImageData at index 0 as the add-image slot, so real images
	 * sit at 1..size-1 and the grid counts as full at MAX_LICENSE_IMAGE_COUNT+1 entries.
	 */
	private ArrayList<ImageData> mOtherLicenseUrlList;
	/**
	 * 1 means the dialog fills the industry, 2 the enterprise nature; set before the dialog opens
	 * and read in onSelect.
	 */
	private int mSelectType = 1;
	/**
	 * 0 sends the next upload to the main license, 1 appends it to the other-license grid; read in
	 * callBackUploadTask.
	 */
	private int mTakeImageType = 0;

	/**
	 * Null until the cache is read or, in edit mode, until sellerJoinAllCallback; the watchers and
	 * callbacks write to it without checking.
	 */
	private BusinessJoinData mBusinessJoinData;

    private WaitDialog mWaitDialog;
    private UploadPhotoPresenter mPhotoPresenter;
    private BusinessJoinPresenter mPresenter;

    /**
     * mCheckPhone keeps the raw "_data" value for server calls, while mCacheFileName becomes its
     * MD5 hex in edit mode.
     */
    private String mCheckPhone;
    private String mCheckToken;
    private String mCacheFileName;
    /**
     * Starts as the "_type" extra; sellerJoinAllCallback replaces it with "index", "whole" or
     * "local", and nextStepAction branches on it.
     */
    private String mAttrType;
    private static final int BUSINESS_ONLINE_REQUEST_CODE 	= 0;
    private static final int MAX_LICENSE_IMAGE_COUNT 		= 9;

	/**
	 * Must be non-empty before nextStepAction lets the user continue.
	 */
	private String mLicenseUrl;
	private int mLicenseID;
	private boolean isStoreEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_join_base_info_view);
		ButterKnife.bind(this);

		changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));

        // The same value serves as both the cache file name and the phone number sent to the
        // server.
        mCacheFileName  = getIntent().getStringExtra("_data");
        mCheckPhone     = mCacheFileName;
        mCheckToken     = getIntent().getStringExtra("_token");
        mAttrType       = getIntent().getStringExtra("_type");


        mPhotoPresenter = new UploadPhotoPresenter(this, this);
        mPresenter      = new BusinessJoinPresenter(this, this);

        // In edit mode nothing is read from the cache here; the form is filled once the server
        // record arrives.
        if (mAttrType.equalsIgnoreCase("edit_join")) {
            isStoreEdit = true;
            mCacheFileName = MD5.hexdigest(mCacheFileName);
            mPresenter.obtainSellerJoinAllTask(mCheckPhone, mCheckToken);
        }else {
            isStoreEdit = false;
        }

        // Both modes need the industry and enterprise-nature lists for the selection dialogs.
        mPresenter.obtainTypeListTask("all");

        mWaitDialog = new WaitDialog(this);
        mWaitDialog.setMessage("请稍等...");

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mContentView);
        // The loading state stays until typeListCallback or sellerJoinAllCallback shows the
        // content, or onError shows the error view.
        mEmptyView.showLoading();

		mIndustryNameList = new ArrayList<>();
		mLicenseNameList = new ArrayList<>();

		// Must run before readBusinessCacheInfo, because initBaseInfoView clears and refills the
		// list this creates.
		initRecyclerView();

        if (!isStoreEdit)
        	readBusinessCacheInfo();

		// setText in initBaseInfoView also fires this watcher, which simply writes the same value
		// back into the data object.
		mDesignationEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mBusinessJoinData.setBusiness_name(s.toString().trim());
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mCreditCodeEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mBusinessJoinData.setUsc_code(s.toString().trim());
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void initRecyclerView() {
		mOtherLicenseUrlList = new ArrayList<>();
		mImageAdapter = new LicenseImageAdapter(this);
		mImageAdapter.setDataList(mOtherLicenseUrlList);
		mImageAdapter.setMaxItem(MAX_LICENSE_IMAGE_COUNT);
		mImageAdapter.setOnViewClickListener(this);

		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
		// Turning off nested scrolling lets the grid scroll with the outer ScrollView instead of
		// on its own.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(manager);
		RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
		// Keeps up to five spare views of view type 0 in a pool private to this grid.
		pool.setMaxRecycledViews(0, 5);
		mRecyclerView.setRecycledViewPool(pool);
		mRecyclerView.setAdapter(mImageAdapter);
	}

	private void readBusinessCacheInfo() {
		// A missing or unreadable file gives null, and the form then starts from an empty
		// BusinessJoinData.
		mBusinessJoinData = (BusinessJoinData) FileUtils.getInstance().readObjectFromFile("cache", mCacheFileName);
		if (mBusinessJoinData == null)
			mBusinessJoinData = new BusinessJoinData();

		initBaseInfoView();
	}

	private void initBaseInfoView() {
		// Clearing first means a reload after returning from the detail step does not duplicate
		// images or the add-image slot.
		mOtherLicenseUrlList.clear();
		mOtherLicenseUrlList.add(new ImageData());
		mProfessionTv.setText(mBusinessJoinData.getIndustry_name());
		mPropertyTv.setText(mBusinessJoinData.getLicense_name());
		mDesignationEt.setText(mBusinessJoinData.getBusiness_name());
		mCreditCodeEt.setText(mBusinessJoinData.getUsc_code());

        ImageData data = mBusinessJoinData.getBusiness_license();
        // Without a stored license image, mLicenseUrl keeps whatever value it already had.
        if (data != null) {
            mLicenseUrl = data.getUrl();
            ImageLoader.loadImage(Glide.with(this), mLicenseUrl, R.drawable.color_placeholder_drawable, mLicenseImageView);
        }

        List<ImageData> list = mBusinessJoinData.getOther_license_img();
		if (list != null)
			mOtherLicenseUrlList.addAll(list);

		refreshOtherImageView();
	}

	@OnClick({R.id.id_business_base_info_profession_text, R.id.id_business_base_info_property_text,
			R.id.id_business_base_info_license_imageView, R.id.id_next_step_button})
	public void onClickListener(View view) {
		switch (view.getId()) {
			case R.id.id_business_base_info_profession_text :
				// The selection type is recorded before the dialog opens, because onSelect gets no
				// other hint about which field was asked for.
				mSelectType = 1;
				selectBusinessType("请输入所属行业", mIndustryNameList);
				break;
			case R.id.id_business_base_info_property_text :
				mSelectType = 2;
				selectBusinessType("请输入企业性质", mLicenseNameList);
				break;
			case R.id.id_business_base_info_license_imageView :
				// Marks the coming upload as the main license; the picked image returns through
				// onActivityResult.
				mTakeImageType = 0;
				new ImagePicker.Builder(this)
						.multiSelect(false)
						.enableCrop(false)
						.enablePreview(true)
						.start();
				break;

			case R.id.id_next_step_button :
				nextStepAction();
				break;
		}
	}

	private void selectBusinessType(String title, List<AnticNameData> nameList) {
		SelectNameDialog dialog = new SelectNameDialog(this, nameList);
		dialog.setOnSelectCallback(this);
		dialog.setHintText(title);
		dialog.show();
	}

	private void saveBusinessInfo() {
		// A size of 1 means only the add-image slot is present, so the id string is set to empty.
		int size = mOtherLicenseUrlList.size();
		List<ImageData> list = new ArrayList<>();

		if (size == 1) {
			mBusinessJoinData.setOther_license_id("");
		}else {
			StringBuffer buffer = new StringBuffer();
			for (int i=0; i<size; i++) {
				// index 0 is the "add image" placeholder
				if (i == 0)
					continue;
				// A comma goes before every real item after the first. For example, [slot, image
				// 11, image 12] gives "11,12".
				if (i>1) buffer.append(",");

				ImageData item = mOtherLicenseUrlList.get(i);

				buffer.append(item.getImg_id());
				list.add(item);
			}
			mBusinessJoinData.setOther_license_id(buffer.toString());
			mBusinessJoinData.setOther_license_img(list);
		}

		// Written under "cache" with mCacheFileName, which is also the name handed to the detail
		// screen.
		FileUtils.getInstance().writeObjectToFile("cache", mCacheFileName, mBusinessJoinData, false);
	}

	private void nextStepAction() {
		// The checks run in form order; the first one that fails shows a toast and stops, so
		// nothing is saved until all fields pass.
		String profession = mProfessionTv.getText().toString();
		if (profession.isEmpty()) {
			Toaster.show(this, "请选择所属行业");
			return;
		}

		String property = mPropertyTv.getText().toString();
		if (property.isEmpty()) {
			Toaster.show(this, "请选择企业性质");
			return;
		}

		String designation = mDesignationEt.getText().toString().trim();
		if (designation.isEmpty()) {
			Toaster.show(this, "请填写企业名称");
			return;
		}

		String creditCode = mCreditCodeEt.getText().toString().trim();
		if (creditCode.isEmpty()) {
			Toaster.show(this, "请填写统一社会信息代码");
			return;
		}

		if (mLicenseUrl == null || mLicenseUrl.isEmpty()) {
			Toaster.show(this, "请上传营业执照图片");
			return;
		}

		saveBusinessInfo();

		// Only "local" opens the local detail screen; "whole", "index" and any other value open
		// the whole detail screen.
		if (mAttrType.equalsIgnoreCase("local"))
			JumpUtils.startBusinessLocalDetailInfoAction(this, mCacheFileName, mAttrType, isStoreEdit, BUSINESS_ONLINE_REQUEST_CODE);
		else
			JumpUtils.startBusinessWholeDetailInfoAction(this, mCacheFileName, mAttrType, isStoreEdit, BUSINESS_ONLINE_REQUEST_CODE);
	}

	@Override
	public void onBackPressed() {
		// Saving after super still works, because the activity's fields stay in memory while it
		// finishes.
		super.onBackPressed();
		// In edit mode there is nothing to save before the store's record has arrived.
		if (mBusinessJoinData != null)
			saveBusinessInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 257 from the detail step reloads the form from the cache, which that step
		// may have rewritten.
		if (resultCode == 257) {
			readBusinessCacheInfo();
			return;
		}

		if (resultCode != RESULT_OK)
			return;

		// A successful detail step ends this screen too and passes RESULT_OK on to its caller.
		if (requestCode == BUSINESS_ONLINE_REQUEST_CODE) {
			setResult(RESULT_OK);
			finish();
		}

		if (requestCode == 9000) {
			// The picked file paths are read from the "OutputList" extra; an empty or absent list
			// starts no upload.
			ArrayList<String> selectedList = intent.getStringArrayListExtra("OutputList");
			if (selectedList != null && selectedList.size() > 0) {
				// The wait dialog stays up until callBackUploadTask dismisses it.
				mWaitDialog.show();
				mPhotoPresenter.compressBitmapToThumbnail(selectedList, "img");
			}
		}
	}

	@Override
	public void checkBusinessNameCallback() {

	}

	@Override
	public void typeListCallback(BusinessClassData wrapper) {
        // In edit mode the form shows only once the store's record has arrived too.
        if (mBusinessJoinData != null)
            mEmptyView.showContent();

		// Each entry is wrapped with the "business" tag for the name dialog. Because onLoadData
		// re-requests only while the industry list is empty, entries are not added twice.
		List<BusinessTypeData> professionList = wrapper.getIndustry_list();
		for (BusinessTypeData typeData : professionList) {
			mIndustryNameList.add(new AnticNameData("business", typeData));
		}

		List<BusinessTypeData> propertyList = wrapper.getLicense_list();
		for (BusinessTypeData typeData : propertyList) {
			mLicenseNameList.add(new AnticNameData("business", typeData));
		}
	}

    @Override
    public void sellerJoinAllCallback(BusinessJoinData data) {
        mEmptyView.showContent();
        mBusinessJoinData = data;
        // The token is attached to the server record so that later saves and submits carry it.
        mBusinessJoinData.setToken(mCheckToken);
        initBaseInfoView();

        BusinessStoreData whole = data.getWhole();
        BusinessStoreData local = data.getLocal();
        // Both stores present gives "index", only whole gives "whole", and only local gives
        // "local"; with neither, the earlier value is kept.
        if (whole != null && local != null)
            mAttrType = "index";
        else if (whole != null)
            mAttrType = "whole";
        else if (local != null)
            mAttrType = "local";
    }

    @Override
    public void submitSucceedCallback() {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failure of either request shows the error view, whose retry reaches onLoadData.
        mEmptyView.showError();
    }

    @Override
    public void onLoadData(View view, int emptyType) {
        // Only actions 1 and 3 are handled; they return the view to its loading state and ask
        // again for what has not arrived.
        if (emptyType == 1 || emptyType == 3) {
            mEmptyView.showLoading();
            // Each request is repeated only if its result is still missing, so a data set that has
            // already arrived is not fetched again.
            if (mIndustryNameList.isEmpty())
                mPresenter.obtainTypeListTask("all");
            if (mBusinessJoinData == null)
                mPresenter.obtainSellerJoinAllTask(mCheckPhone, mCheckToken);
        }
    }

    @Override
	public void onSelect(int selectID, AnticNameData nameData) {
		// The choice is applied to the field chosen by the click that opened the dialog; selectID
		// is not used.
		if (mSelectType == 1) {
			BusinessTypeData typeData = (BusinessTypeData) nameData.getData();
			mProfessionTv.setText(typeData.getName());
			mBusinessJoinData.setIndustry_id(typeData.getId());
			mBusinessJoinData.setIndustry_name(typeData.getName());
		}
		else if (mSelectType == 2) {
			BusinessTypeData typeData = (BusinessTypeData) nameData.getData();
			mPropertyTv.setText(typeData.getName());
			mBusinessJoinData.setLicense_id(typeData.getId());
			mBusinessJoinData.setLicense_name(typeData.getName());
		}
	}

	@Override
	public void callBackUploadTask(List<ImageData> imageList) {
		mWaitDialog.dismiss();
		if (imageList.isEmpty())
			return;

		// Only the first image is used, which matches the picker being started with single
		// selection.
		ImageData imageData = imageList.get(0);
		if (mTakeImageType == 0) {
			mLicenseUrl = imageData.getUrl();
			mBusinessJoinData.setBusiness_license_id(imageData.getImg_id());
			mBusinessJoinData.setBusiness_license(imageData);
			ImageLoader.loadImage(Glide.with(this), imageData.getUrl(), R.drawable.color_placeholder_drawable, mLicenseImageView);
		}
		else if (mTakeImageType == 1) {
			// New images go after the existing ones, and the add-image slot stays at index 0.
			mOtherLicenseUrlList.add(imageData);
			refreshOtherImageView();
		}

		Toaster.show(this, "图片上传成功");
	}

	private void refreshOtherImageView() {
		// For example, 10 entries (nine images plus the slot) mark the adapter as full; 9 entries
		// leave it open.
		if (mOtherLicenseUrlList.size() == (MAX_LICENSE_IMAGE_COUNT+1)) {
			mImageAdapter.isFull(true);
		}else {
			mImageAdapter.isFull(false);
		}

		mImageAdapter.setDataList(mOtherLicenseUrlList);
		mImageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAddImage(int index) {
		mTakeImageType = 1;
		new ImagePicker.Builder(this)
				.multiSelect(false)
				.enableCrop(false)
				.enablePreview(true)
				.start();
	}

	@Override
	public void onPreview(int index) {
		ArrayList<String> urlList = new ArrayList<>();
		// The add-image slot has no URL, so it is skipped and only real images are shown in the
		// preview list.
		for (ImageData imageData : mOtherLicenseUrlList) {
			String url = imageData.getUrl();
			if (url != null && !url.isEmpty())
				urlList.add(url);
		}

		JumpUtils.startImagePreviewAction(this, index, urlList);
	}

	@Override
	public void onDeleteImage(int index) {
		mOtherLicenseUrlList.remove(index);
		// Any removal leaves fewer than the maximum, so the grid can accept another image again.
		mImageAdapter.isFull(false);
		mImageAdapter.setDataList(mOtherLicenseUrlList);
		mImageAdapter.notifyDataSetChanged();
	}

}
