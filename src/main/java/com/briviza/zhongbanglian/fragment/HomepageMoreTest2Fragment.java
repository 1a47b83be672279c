/*
 * Builds a scrollable home-page style screen from one server response, with a title bar that
 * switches between transparent and coloured as the list scrolls. onCreate reads the tab mode and
 * creates the presenters, onCreateView inflates once and attaches a VirtualLayoutManager with a
 * DelegateAdapter, and onActivityCreated calls onRefresh, which sends the request that matches the
 * tab mode. The presenter answers through callBackMoreTask, which turns each non-empty part of
 * IndexData into a section adapter appended to the shared mAdapterList, then hands that list to
 * the DelegateAdapter. The inner scroll listener compares how far the first item has moved with a
 * height worked out on the first scroll, and restyles the window and title bar from that.
 */
package com.briviza.zhongbanglian.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.briviza.zhongbanglian.adapter.BannerListAdapter;
import com.briviza.zhongbanglian.adapter.CateFoodAdapter;
import com.briviza.zhongbanglian.adapter.DownBusinessAdapter;
import com.briviza.zhongbanglian.adapter.GoodsItemAdapter;
import com.briviza.zhongbanglian.adapter.HomepageBannerAdapter;
import com.briviza.zhongbanglian.adapter.HomepageBulkRecommendedAdapter;
import com.briviza.zhongbanglian.adapter.HomepageLocalspecialtyTitleClassAdapter;
import com.briviza.zhongbanglian.adapter.HomepageProinceAdapter;
import com.briviza.zhongbanglian.adapter.HomepagerLocalSpecialtyAdapter;
import com.briviza.zhongbanglian.adapter.NearBusinessTabViewAdapter;
import com.briviza.zhongbanglian.adapter.NumberViewAdapter;
import com.briviza.zhongbanglian.adapter.QualityListAdapter;
import com.briviza.zhongbanglian.adapter.ThreeViewAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.BannerData;
import com.briviza.zhongbanglian.model.CategoryData;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.ModuleData;
import com.briviza.zhongbanglian.model.NearBusinessTabData;
import com.briviza.zhongbanglian.model.ProvinceChoice;
import com.briviza.zhongbanglian.model.ProvinceData;
import com.briviza.zhongbanglian.model.ShopSbData;
import com.briviza.zhongbanglian.model.WapFeatureData;
import com.briviza.zhongbanglian.presenter.HomepageMorePresenter;
import com.briviza.zhongbanglian.presenter.HomepagePresenter;
import com.briviza.zhongbanglian.view.HomepageMoreViewTask;
import com.briviza.zhongbanglian.view.HomepageViewTask;
import com.briviza.zhongbanglian.widget.UIHomepageProinceView;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements both view-task interfaces so that HomepagePresenter and HomepageMorePresenter, each
 * given this fragment in onCreate, can deliver location and content results back to it, and
 * XEmptyView.OnLoadDataListener so the empty view can ask for a reload.
 */
public class HomepageMoreTest2Fragment extends BaseFragment implements HomepageViewTask, SwipeRefreshLayout.OnRefreshListener,
        XEmptyView.OnLoadDataListener, HomepageMoreViewTask {


    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_scan_code_imageView)
    ImageView mSearchImageView;
    @BindView(R.id.id_search_editText)
    EditText mEditTextBack;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in onActivityCreated, and its container view is added to mRecyclerAdapter there.
     */
    private UIHomepageProinceView mProinceView;

    /**
     * Host activity, cast from getContext in onCreateView; initWindow and the title bar sizing
     * both use it, so they need onCreateView to have run first.
     */
    private Activity context;
    /**
     * Cached root view: onCreateView inflates only while this is null, so later calls return the
     * same view and the ButterKnife binding and initializeView run once.
     */
    private View itemView;
    private HomepagePresenter mPresenter;
    private HomepageMorePresenter mMorePresenter;

    private XEmptyView mEmptyView;
    private MergeRecyclerAdapter mRecyclerAdapter;

    private DelegateAdapter mDelegateAdapter;

    /**
     * Section adapters in on-screen order, since the order of add is the order of display;
     * callBackMoreTask, parseWapFeatureDataTask, parseContentDataTask and initNearBusinessView all
     * append to it.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;
    private int mPageStart = 1;
    /**
     * When true, callBackMoreTask clears mAdapterList before rebuilding; onRefresh and
     * callBackLocationTask set it.
     */
    private boolean isPullRefresh;
    /**
     * Read from the "_type" argument: "_local_feature" and "_bulk" choose which request
     * sendRequest makes, and "_local" adds the near-business tabs.
     */
    private String mTabMode;
    /**
     * Set once the view is inflated and bound, so setUserVisibleHint only restyles the window when
     * the bound views exist.
     */
    private boolean isPrepared;
    private boolean isLoadFinished;
    /**
     * Filled by callBackLocationTask and copied into each near-business tab; it stays 0 until a
     * location arrives.
     */
    private int mRegionId; //定位城市区域编码
    private boolean isRefreshCity = true;
    /**
     * Background of the title bar; alpha 0 lets the content show through, and 255 shows the full
     * colour.
     */
    private Drawable mTitleBackground;

    private String mClass;//分类

    private List<JumpData> mList = new ArrayList<>();

    /**
     * Worked out once, on the first scroll that finds a child; 0 means it has not been computed
     * yet.
     */
    private int solutionHeight = 0;//移动的高度
    /**
     * Running sum of every vertical scroll delta, read only by setUserVisibleHint to pick the
     * window style.
     */
    private float slideHeight = 0;//下拉的高度
    private String lat;
    private String lng;

    private boolean isLollipop = false;//SDK 是否大于等于21
    /**
     * Read from the platform "status_bar_height" dimension; it stays 0 if that resource is not
     * found.
     */
    private int statusBarheight = 0;//状态栏的高度
    private SendHandler mHandler;

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep the fragment
     * alive.
     */
    private static class SendHandler extends Handler {
        private WeakReference<HomepageMoreTest2Fragment> weakReference;

        public SendHandler(HomepageMoreTest2Fragment reference) {
            weakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                // Any message, whatever its what or payload, sends the default "0" region request.
                weakReference.get().sendRequest("0");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // ProvinceChoice events only during that span.
        EventBus.getDefault().register(this);
        // Requires arguments carrying the "_type" string set before the fragment is created.
        mTabMode = getArguments().getString("_type");
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mAdapterList = new LinkedList<>();
        mPresenter = new HomepagePresenter(mActivity, this);
        mMorePresenter = new HomepageMorePresenter(mActivity, this);
        mHandler = new SendHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (itemView == null) {
            // Inflated without attaching to the container; the fragment framework adds the
            // returned view itself.
            itemView = inflater.inflate(R.layout.fragment_homepage, container, false);
            ButterKnife.bind(this, itemView);
            isPrepared = true;
            context = (Activity) getContext();
            // Must follow ButterKnife.bind, because it configures the bound mRecyclerView.
            initializeView();
        }
        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is coloured, then its background alpha is set to 0 so it starts fully
        // transparent over the banner; the scroll listener later raises the alpha to 255.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitleBackground = mTitleView.getBackground();
        mTitleBackground.setAlpha(0);
        // Clears the location text until callBackLocationTask supplies a region name.
        mTitleView.updateLbsTextView("");
        mRefreshLayout.setOnRefreshListener(this);
        // The empty view swaps the refresh layout between loading, empty and content states.
        mEmptyView.setTargetView(mRefreshLayout);
        initWindow(false);

        // getIdentifier returns 0 when the platform has no such dimension, which the check below
        // guards against.
        int resourceInt = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceInt > 0) {
            statusBarheight = getResources().getDimensionPixelOffset(resourceInt);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            isLollipop = true;
        }

        //动态设置标题栏距离顶部的高度——[基于沉浸式状态栏]
        TypedValue typedValue = new TypedValue();
        // On API 21+ initWindow lets content draw under the status bar, so the title bar gets the
        // action bar height and a top margin equal to the status bar height to stay below it; with
        // a 72px status bar and a 168px action bar, the title is 168px tall and starts 72px down.
        if (isLollipop && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int toolbarBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, toolbarBarSize);
            params.setMargins(0, statusBarheight, 0, 0);
            mTitleView.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // isPrepared is already true here, so this applies initWindow(false) at once: slideHeight
        // and solutionHeight are both still 0, and 0 <= 0 picks the transparent style.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        // Shows the loading state until callBackMoreTask reports content or empty.
        mEmptyView.showLoading();
        mProinceView = new UIHomepageProinceView(mActivity, mRecyclerView);
        mRecyclerAdapter = new MergeRecyclerAdapter();
        mRecyclerAdapter.addView(mProinceView.getContainView());
        // Triggers the first request the same way a pull-to-refresh does.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        isRefreshCity = true;
        // The region argument "0" is the default; only a province choice sends another value.
        sendRequest("0");
        // The spinner is stopped right after the request is sent, and callBackMoreTask stops it
        // again when the answer arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateIndexDataTask(IndexData mIndexData, boolean isEnd) {

    }

    @Override
    public void updateIndexShopTask(IndexData mIndexData, boolean isEnd) {
        List<ChildData> mShopList = new ArrayList<>();
        for (int i = 0; i < mIndexData.getList().size(); i++) {
            ShopSbData mShopData = new Gson().fromJson("" + mIndexData.getList().get(i).getContent(), ShopSbData.class);
            if (mShopData == null) {
                continue;
            }
            ChildData mChildData = new ChildData();
            mChildData.setTitle(mShopData.getTitle());
            mChildData.setImg(mShopData.getStoreImg());
            mChildData.setPrice(0.0F);
            mChildData.setOrigin_price(0.0F);
            mChildData.setDistance("" + mShopData.getDistance());
            JumpData mJumpData = new JumpData();
            mJumpData.setJump_type(mShopData.getJump().getJump_type());
            mJumpData.setJump_value(mShopData.getJump().getJump_value());
            mChildData.setJump(mJumpData);
            mShopList.add(mChildData);
        }
    }

    /**
     * 请求数据
     *
     * @param mCityID 地区参数
     */
    private void sendRequest(String mCityID) {
        // Only these two modes send a request; any other mode, including "_local", sends nothing
        // from here.
        if (TextUtils.equals(mTabMode, "_local_feature")) {
            mMorePresenter.obtionLocalFeatyreTask(mCityID);
        } else if (TextUtils.equals(mTabMode, "_bulk")) {
            mMorePresenter.obtionBuikTask();
        }

    }

    @Override
    public void callBackMoreTask(IndexData mIndexData, boolean isEnd) {
        isLoadFinished = isEnd;
        // The spinner stops even when the response is null.
        mRefreshLayout.setRefreshing(false);
        // A null response leaves the adapters and the empty-view state as they were.
        if (mIndexData == null) {
            return;
        }
        List<BannerData> mBannerList = mIndexData.getSlide();
        List<CategoryData> mCategoryList = mIndexData.getCategory();
        List<ModuleData> mModuleList = mIndexData.getList();
        List<ProvinceData> mProvinceList = mIndexData.getProvince();
        WapFeatureData mWapfeature = mIndexData.getWapfeature();
        List<ChildData> wapbanner = mIndexData.getWapbanner();

        // Sections are appended in a fixed order: banner, categories, provinces, flexible block,
        // feature block, content modules in server order, and the near-business tabs in "_local"
        // mode.
        if (isPullRefresh) {
            mAdapterList.clear();
        }

        //轮播
        if (mBannerList != null && mBannerList.size() > 0) {
            BannerListAdapter mBannerAdapter = new BannerListAdapter(mActivity, getChildFragmentManager());
            mBannerAdapter.setDataList(mBannerList);
            mAdapterList.add(mBannerAdapter);
        }

        //特产分类
        if (mCategoryList != null && mCategoryList.size() > 0) {
            DebugLog.i("mWapFeatureData", mCategoryList.toString());
            // Categories are laid out in a 3-column grid.
            HomepageLocalspecialtyTitleClassAdapter mWapFeatureCategory = new HomepageLocalspecialtyTitleClassAdapter(mActivity, new GridLayoutHelper(3), "s");
            mWapFeatureCategory.setDataList(mCategoryList);
            mAdapterList.add(mWapFeatureCategory);
        }
        //地域
        if (mProvinceList != null && mProvinceList.size() > 0) {
            HomepageProinceAdapter mProinceViewAdapter = new HomepageProinceAdapter(mActivity, mProvinceList, "0");
            mProinceViewAdapter.setDataList(mProvinceList);
            mAdapterList.add(mProinceViewAdapter);
        }

        //灵活块
        if (wapbanner != null && wapbanner.size() > 0) {
            // Single-column block layout for the top-level wapbanner list.
            NumberViewAdapter mNumberViewAdapter = new NumberViewAdapter(mActivity, 1);
            mNumberViewAdapter.setDataList(wapbanner);
            mAdapterList.add(mNumberViewAdapter);
        }
        if (null != mWapfeature) {
            //黄金链接
            parseWapFeatureDataTask(mWapfeature);
        }
        //内容块
        if (mModuleList != null && mModuleList.size() > 0) {
            parseContentDataTask(mModuleList);
        }
        //附近商家
        if (TextUtils.equals(mTabMode, "_local")) {
            initNearBusinessView();
        }
        // Replaces the DelegateAdapter's adapters with the rebuilt list, then redraws everything.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();
        // Shows the empty state when no section was built, for example when every list in the
        // response was null or empty and the mode is not "_local".
        if (mAdapterList.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * 初始化显示控件
     */
    private void initializeView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // No load-more listener is passed; this subclass is attached for its onScrolled override,
        // which drives the title bar styling.
        RecyclerViewScrollListener mDetailScrollListener = new RecyclerViewScrollListener(null);
        mRecyclerView.addOnScrollListener(mDetailScrollListener);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Lets the shared pool keep up to 20 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 20);
        // The second argument, hasConsistItemType, is false, so DelegateAdapter gives each
        // sub-adapter its own view types.
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }


    /**
     * 定位获取到的城市区域
     *
     * @param mCityData CityData
     */
    @Override
    public void callBackLocationTask(CityData mCityData) {
        // The region id is only stored for the near-business tabs; the request below still uses
        // "0".
        mRegionId = mCityData.getRegionId();
        mTitleView.updateLbsTextView(mCityData.getRegionName());
        isPullRefresh = true;
        sendRequest("0");
    }

    /**
     * 设置沉浸式状态栏与导航栏
     * <p>
     * boolean tag 判断当前是否需要显示状态栏颜色
     */
    private void initWindow(boolean isColoured) {
        // On API 21+ this clears the translucent flags and asks for a stable fullscreen layout, so
        // content extends under the status and navigation bars; the status bar gets the primary
        // colour when coloured and is transparent otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(isColoured ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }

        // The non-coloured style uses the "_gray" icons and the white search background, and the
        // coloured style uses the plain icons and the transparent background.
        mSearchImageView.setImageResource(isColoured ? R.drawable.ic_qrcode : R.drawable.ic_qrcode_gray);
        Drawable bgSearch = getResources().getDrawable(isColoured ? R.drawable.bg_home_fragment_toolbar_transparent : R.drawable.bg_home_fragment_toolbar_white);
        mEditTextBack.setBackground(bgSearch);
        Drawable searchDrawable = getResources().getDrawable(isColoured ? R.drawable.ic_search : R.drawable.ic_search_gray);
        // setCompoundDrawables draws nothing without bounds, so they are set explicitly to 50 by
        // 50 pixels.
        searchDrawable.setBounds(0, 0, 50, 50);
        mEditTextBack.setCompoundDrawables(searchDrawable, null, null, null);
    }


    /**
     * 解析内容块
     *
     * @param mModuleList 内容块
     */
    private void parseContentDataTask(List<ModuleData> mModuleList) {
        // Observable.from with no scheduler emits each module synchronously and in list order, so
        // every adapter is appended before callBackMoreTask calls setAdapters.
        Observable.from(mModuleList).subscribe(new Action1<ModuleData>() {
            @Override
            public void call(ModuleData mData) {
                // Module types map to layouts: textImg1 and falls get 2-column grids, hotSeller 3
                // columns, textImg2 4 columns, and mod1x1, mod1x2, mod1x3 and mod1x4
                // NumberViewAdapter with 1, 2, 3 and 4 columns; a type not listed adds nothing.
                switch (mData.getType()) {
                    case "title":
                        //1.M-标题[线]
                        HomepageBannerAdapter mBannerData = new HomepageBannerAdapter(mActivity, mData.getContent(), mData.getJump());
                        mAdapterList.add(mBannerData);
                        break;
                    case "wapbanner":
                        //2.M-流量
                        List<ChildData> mBannerList = JSON.parseArray(mData.getContent(), ChildData.class);
                        NumberViewAdapter mWapbannerAdapter = new NumberViewAdapter(mActivity, 1);
                        mWapbannerAdapter.setDataList(mBannerList);
                        mAdapterList.add(mWapbannerAdapter);
                        break;
                    case "textImg1":
                        //3.M-品质
                        List<ChildData> mUrlList3 = JSON.parseArray(mData.getContent(), ChildData.class);
                        QualityListAdapter mNStoreAdapter = new QualityListAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mNStoreAdapter.setDataList(mUrlList3);
                        mAdapterList.add(mNStoreAdapter);
                        break;
                    case "hotSeller":
                        //4.M-热销
                        List<ChildData> mUrlList4 = JSON.parseArray(mData.getContent(), ChildData.class);
                        HomepageBulkRecommendedAdapter mBulkAdapter = new HomepageBulkRecommendedAdapter(mActivity, new RangeGridLayoutHelper(3));
                        mBulkAdapter.setDataList(mUrlList4);
                        mAdapterList.add(mBulkAdapter);
                        break;
                    case "textImg2":
                        //5.M-美食
                        List<ChildData> mUrlList5 = JSON.parseArray(mData.getContent(), ChildData.class);
                        CateFoodAdapter mFoodAdapter = new CateFoodAdapter(mActivity, new RangeGridLayoutHelper(4));
                        mFoodAdapter.setDataList(mUrlList5);
                        mAdapterList.add(mFoodAdapter);
                        break;
                    case "falls":
                        //7.M-瀑布[2列]
                        List<ChildData> mUrlList7 = JSON.parseArray(mData.getContent(), ChildData.class);
                        GoodsItemAdapter mGoodsItem1Adapter = new GoodsItemAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mGoodsItem1Adapter.setDataList(mUrlList7);
                        mAdapterList.add(mGoodsItem1Adapter);
                        break;
                    case "mod1x3":
                        //8.M-块[3列]
                        List<ChildData> mUrlList8 = JSON.parseArray(mData.getContent(), ChildData.class);
                        NumberViewAdapter mNumberAdapter = new NumberViewAdapter(mActivity, 3);
                        mNumberAdapter.setDataList(mUrlList8);
                        mAdapterList.add(mNumberAdapter);
                        break;

                    case "mod1x2":
                        //9.M-块[2列]
                        List<ChildData> mUrlList9 = JSON.parseArray(mData.getContent(), ChildData.class);
                        NumberViewAdapter mMod1x2Adapter = new NumberViewAdapter(mActivity, 2);
                        mMod1x2Adapter.setDataList(mUrlList9);
                        mAdapterList.add(mMod1x2Adapter);
                        break;
                    case "mod1x1":
                        //10.M-块[1列]
                        List<ChildData> mUrlList10 = JSON.parseArray(mData.getContent(), ChildData.class);
                        NumberViewAdapter mMod1x1Adapter = new NumberViewAdapter(mActivity, 1);
                        mMod1x1Adapter.setDataList(mUrlList10);
                        mAdapterList.add(mMod1x1Adapter);
                        break;
                    case "mod1x4":
                        //11.M-块[4列]
                        List<ChildData> mUrlList11 = JSON.parseArray(mData.getContent(), ChildData.class);
                        NumberViewAdapter mMod1x4Adapter = new NumberViewAdapter(mActivity, 4);
                        mMod1x4Adapter.setDataList(mUrlList11);
                        mAdapterList.add(mMod1x4Adapter);
                        break;
                    case "mod211":
                        //12.M-块[2、1、1]
                        List<ChildData> mUrlList12 = JSON.parseArray(mData.getContent(), ChildData.class);
                        // The 2-1-1 block takes no layout helper argument.
                        ThreeViewAdapter mThreeViewAdapter = new ThreeViewAdapter(mActivity);
                        mThreeViewAdapter.setDataList(mUrlList12);
                        mAdapterList.add(mThreeViewAdapter);
                        break;
                    case "imgStore":
                        //13.M-商家
                        List<ChildData> mUrlList13 = JSON.parseArray(mData.getContent(), ChildData.class);
                        DownBusinessAdapter mDownBusinessAdapter = new DownBusinessAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mDownBusinessAdapter.setDataList(mUrlList13);
                        mDownBusinessAdapter.notifyDataSetChanged();
                        mAdapterList.add(mDownBusinessAdapter);
                        break;
                }
            }
        });
    }

    /**
     * 解析特色推荐布局
     * <p>
     * wapfeature
     *
     * @param mData WapFeatureData
     */
    private void parseWapFeatureDataTask(WapFeatureData mData) {
        // Supplies three optional parts: a title line, a 4-column category grid and a 2-column
        // goods grid, each added only when present.
        List<ChildData> mGoodsList = mData.getGoods();//商品
        List<ChildData> mWapList = mData.getCategroy();//特产分类
        String mLink = mData.getTitle();//标题
        JumpData mJump = mData.getJump();
        //标题
        if (mLink != null) {
            HomepageBannerAdapter mBannerData = new HomepageBannerAdapter(mActivity, mLink, mJump);
            mAdapterList.add(mBannerData);
            DebugLog.i("mWapFeatureData", String.valueOf(mJump));
        }
        //特产分类
        if (mWapList != null && mWapList.size() > 0) {
            HomepagerLocalSpecialtyAdapter mHomepagerLocalSpecialtyAdapter = new HomepagerLocalSpecialtyAdapter(mActivity, new RangeGridLayoutHelper(4));
            mHomepagerLocalSpecialtyAdapter.setDataList(mWapList);
            mAdapterList.add(mHomepagerLocalSpecialtyAdapter);
        }
        //商品
        if (mGoodsList != null && mGoodsList.size() > 0) {
            QualityListAdapter mQualityAdapter = new QualityListAdapter(mActivity, new RangeGridLayoutHelper(2));
            mQualityAdapter.setDataList(mGoodsList);
            mAdapterList.add(mQualityAdapter);
        }
    }

    /**
     * Adds one tabbed section with four fixed tabs, each tagged with a type string and the current
     * mRegionId, so a location that arrives after this runs is not reflected until the next
     * rebuild.
     */
    private void initNearBusinessView() {
        List<NearBusinessTabData> mUrlTabList = new ArrayList<>();
        NearBusinessTabData mTypeShopTab = new NearBusinessTabData();
        mTypeShopTab.setTitle(getString(R.string.string_local_tab_near_business_text));
        mTypeShopTab.setType("near_shop_type");
        mTypeShopTab.setCityId(mRegionId);
        mUrlTabList.add(mTypeShopTab);

        NearBusinessTabData mFoodShopTab = new NearBusinessTabData();
        mFoodShopTab.setTitle(getString(R.string.string_local_tab_near_food_text));
        mFoodShopTab.setType("food");
        mFoodShopTab.setCityId(mRegionId);
        mUrlTabList.add(mFoodShopTab);

        NearBusinessTabData mEntertainmentShopTab = new NearBusinessTabData();
        mEntertainmentShopTab.setTitle(getString(R.string.string_local_tab_near_entertainment_text));
        mEntertainmentShopTab.setType("entertainment");
        mEntertainmentShopTab.setCityId(mRegionId);
        mUrlTabList.add(mEntertainmentShopTab);

        NearBusinessTabData mLifeTab = new NearBusinessTabData();
        mLifeTab.setTitle(getString(R.string.string_local_tab_near_life_text));
        mLifeTab.setType("life");
        mLifeTab.setCityId(mRegionId);
        mUrlTabList.add(mLifeTab);

        // This adapter uses the fragment manager returned by getFragmentManager, while the banner
        // adapter uses the child fragment manager.
        NearBusinessTabViewAdapter mNearBusinessTabViewAdapter = new NearBusinessTabViewAdapter(mActivity, getFragmentManager());
        mNearBusinessTabViewAdapter.setDataList(mUrlTabList);
        mAdapterList.add(mNearBusinessTabViewAdapter);
    }


    @Override
    public void onLoadData(View v, int state) {
        // Only states 1 and 3 start a reload; any other state is ignored.
        if (state == 1 || state == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    /**
     * EventBus接收省份选择消息
     *
     * @param mChoice 选择的省份
     */
    public void onEventMainThread(ProvinceChoice mChoice) {
        // Only in "_local_feature" mode does a province choice re-request, with the choice's value
        // as the region; the toast is shown in every mode.
        if (TextUtils.equals(mTabMode, "_local_feature")) {
            sendRequest(mChoice.getValue());
        }
        Toaster.show(mActivity, "getValue= " + mChoice.getValue() + "  getType= " + mChoice.getType());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restores the window style matching the current scroll once the view exists: transparent
        // while slideHeight has not passed solutionHeight, coloured after.
        if (isVisibleToUser && isPrepared) {
            if (slideHeight <= solutionHeight) {
                initWindow(false);
            } else {
                initWindow(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The onScrolled override turns the first visible item's scroll position into the window and
     * title bar style.
     */
    private class RecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {

        public RecyclerViewScrollListener(OnLoadMoreListener mOnLoadMoreListener) {
            super(mOnLoadMoreListener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollY = 0;
            //获取Recyclerview滚动高度
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // The first attached child is the top-most visible item; with no children there is
            // nothing to measure and the listener returns.
            View firstView = layoutManager.getChildAt(0);
            if (null == firstView) {
                return;
            }
            int top = firstView.getTop();
            int position = layoutManager.getPosition(firstView);

            //标题栏项目高度
            int mTitleHeight = mTitleView.getHeight();
            //Banner高度
            int mBannerHeight = firstView.getHeight();
            //判断公式:滑动的高度=banner高度-标题栏项目
            if (solutionHeight == 0) {
                if (isLollipop) {//SDK大于等于21
                    solutionHeight = mBannerHeight - mTitleHeight - statusBarheight;
                } else {
                    solutionHeight = mBannerHeight - mTitleHeight;
                }
            }

            // Down scrolls add and up scrolls subtract, so this tracks net scrolled distance.
            slideHeight += dy;//为下拉的高度
            // A two-state switch with no gradual fade: with solutionHeight 300, a first item at
            // position 0 with top -250 keeps the bar transparent (alpha 0), while top -310 or any
            // later first position colours it (alpha 255).
            if (position == 0 && Math.abs(top) <= solutionHeight) {
                initWindow(false);//状态栏透明
                scrollY = 0;
            } else {
                initWindow(true);//状态栏着色
                scrollY = 255;
            }
            mTitleBackground.setAlpha(scrollY);//透明度
        }
    }

}
