/*
 * Shows one tab of a homepage-style feed whose kind comes from the "_type" argument, building its
 * list from the IndexData the presenters deliver. onActivityCreated shows loading, puts a
 * temporary province-view adapter on the RecyclerView and calls onRefresh. onRefresh calls
 * sendRequest, which asks HomepageMorePresenter for data according to mTabMode. callBackMoreTask
 * turns each section of the result into a vlayout adapter in mAdapterList and hands that list to a
 * DelegateAdapter created on first use. A scroll listener and setUserVisibleHint share
 * solutionHeight and slideHeight to switch the title bar and status bar between transparent and
 * coloured styles. City changes arrive through EventBus and reload only the "_local" tab.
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
import com.briviza.zhongbanglian.adapter.CateFoodAdapter;
import com.briviza.zhongbanglian.adapter.DownBusinessAdapter;
import com.briviza.zhongbanglian.adapter.GoodsItemAdapter;
import com.briviza.zhongbanglian.adapter.HomepageBannerAdapter;
import com.briviza.zhongbanglian.adapter.HomepageBulkRecommendedAdapter;
import com.briviza.zhongbanglian.adapter.HomepageLocalspecialtyTitleClassAdapter;
import com.briviza.zhongbanglian.adapter.HomepageProinceAdapterOld;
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
import com.briviza.zhongbanglian.model.ProvinceData;
import com.briviza.zhongbanglian.model.ShopSbData;
import com.briviza.zhongbanglian.model.WapFeatureData;
import com.briviza.zhongbanglian.presenter.HomepageMorePresenter;
import com.briviza.zhongbanglian.presenter.HomepagePresenter;
import com.briviza.zhongbanglian.view.HomepageMoreViewTask;
import com.briviza.zhongbanglian.view.HomepageViewTask;
import com.briviza.zhongbanglian.widget.UIHomepageHeaderView;
import com.briviza.zhongbanglian.widget.UIHomepageProinceView;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

import rx.Observable;
import rx.functions.Action1;

/**
 * Serves as view callback for both presenters, as swipe-refresh listener and as retry callback of
 * the empty view, so results, pulls and retries all funnel into sendRequest or callBackMoreTask.
 */
public class HomepageMoreTestFragment extends BaseFragment
        implements HomepageViewTask, SwipeRefreshLayout.OnRefreshListener, XEmptyView.OnLoadDataListener,HomepageMoreViewTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_search_editText)
    EditText mEditTextBack;
    @BindView(R.id.id_scan_code_imageView)
    ImageView mSearchImageView;
    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;

    /**
     * Switches the area over mRefreshLayout between loading, empty and content states; its retry
     * taps come back through onLoadData.
     */
    private XEmptyView mEmptyView;
    /**
     * Host activity cached in onCreateView; initWindow and onViewCreated use it for the window and
     * theme, so both must run after onCreateView.
     */
    private Activity context;
    /**
     * Set once the views are bound; setUserVisibleHint checks it because initWindow touches bound
     * views.
     */
    private boolean isPrepared;
    /**
     * Root view kept across onCreateView calls so the layout is inflated and bound only once per
     * fragment instance.
     */
    private View itemView;
    /***
     * TAB类型
     */
    private String mTabMode;

    /**
     * Page counter, reset to 1 by every onRefresh.
     */
    private int mPageStart = 1;
    private MergeRecyclerAdapter mRecyclerAdapter;
    /**
     * Background drawable of the title bar; the scroll listener sets its alpha to 0 (transparent)
     * or 255 (opaque).
     */
    private Drawable mTitleBackground;

    /**
     * Created lazily by the first non-null callBackMoreTask result; after that only its adapter
     * list is swapped.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * Ordered feed sections; the order in which callBackMoreTask and its helpers add adapters is
     * the order they appear on screen.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;

    private HomepagePresenter mPresenter;
    private HomepageMorePresenter mMorePresenter;

    private UIHomepageHeaderView mHeaderView;
    private UIHomepageProinceView mProinceView;

    /**
     * 是否为下拉刷新
     */
    private boolean isPullRefresh;
    private boolean isRefreshCity = true;
    /**
     * Copied into every near-business tab; it only changes in callBackLocationTask.
     */
    private int mRegionId;  //区域ID

    private List<JumpData> mList = new ArrayList<>();

    /**
     * Scroll distance up to which the title stays transparent; 0 means not yet measured, and it is
     * measured once on the first scroll event.
     */
    private int solutionHeight = 0;
    /**
     * Running sum of vertical scroll deltas, compared with solutionHeight when the tab becomes
     * visible again.
     */
    private float slideHeight = 0;
    private boolean isLollipop = false;
    private int statusBarheight = 0;//系统状态栏高度

    /**
     * Last completion flag passed by the presenter to callBackMoreTask.
     */
    private boolean isLoadFinished;  //是否加载完毕
    private SendHandler mHandler;
    private String lng;
    private String lat;

    /**
     * Calls sendRequest when a message is handled, holding the fragment only weakly so a queued
     * message does not keep a destroyed fragment alive.
     */
    private static class SendHandler extends Handler {

        private WeakReference<HomepageMoreTestFragment> weakReference;

        public SendHandler(HomepageMoreTestFragment context) {
            weakReference = new WeakReference<HomepageMoreTestFragment>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                HomepageMoreTestFragment fragment = weakReference.get();
                // The referent is null once the fragment has been collected; the message is then
                // dropped.
                if (fragment != null) {
                    fragment.sendRequest();
                }
            }
        }
    }

    /**
     * Registers with EventBus, which onDestroy undoes, and builds the helpers that later callbacks
     * rely on.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle; without one getArguments returns
        // null and this line throws.
        mTabMode = bundle.getString("_type");

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        // Starts empty; callBackMoreTask fills it and the DelegateAdapter reads it.
        mAdapterList = new LinkedList<>();
        mPresenter = new HomepagePresenter(mActivity, this);
        mMorePresenter = new HomepageMorePresenter(mActivity,this);
        mHandler = new SendHandler(this);
    }

    /**
     * Returns the cached root when present, so ButterKnife binding and isPrepared are set only on
     * the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.fragment_homepage_test, container, false);
            ButterKnife.bind(this, itemView);
            isPrepared = true;
            context = (Activity) getContext();
        }
        return itemView;
    }

    /**
     * Prepares the list, the transparent title bar and the status bar styling before any data
     * arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Temporary layout manager for the province view; initializeView replaces it with a
        // VirtualLayoutManager, which the scroll listener then casts back to LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitleBackground = mTitleView.getBackground();
        // The title starts fully transparent so the header shows through until the user scrolls.
        mTitleBackground.setAlpha(0);

        // Location text stays blank until callBackLocationTask supplies a region name.
        mTitleView.updateLbsTextView("");
        mRefreshLayout.setOnRefreshListener(this);
        // Loading, empty and content states are shown over the refresh layout.
        mEmptyView.setTargetView(mRefreshLayout);
        initWindow(false);

        // 获取 状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, in which case statusBarheight
        // stays 0 and the title gets no top margin.
        if (resourceId > 0) {
            statusBarheight = getResources().getDimensionPixelOffset(resourceId);
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            isLollipop=true;
        }

        TypedValue tv = new TypedValue();
        // Before Lollipop, or when the theme has no actionBarSize, the title keeps the size from
        // its layout file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return;
        }

        // The title gets the action bar height and is pushed down by the status bar height,
        // because initWindow draws the content under the status bar.
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
        layoutParams.setMargins(0, statusBarheight, 0, 0);
        mTitleView.setLayoutParams(layoutParams);
    }

    /**
     * Calls setUserVisibleHint(true) first so the window styling is applied now that isPrepared is
     * true; with both heights at 0 this picks the transparent style.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        mEmptyView.showLoading();

        // The header view receives new slides in callBackMoreTask.
        mHeaderView = new UIHomepageHeaderView(mActivity, mRecyclerView, this);
        MergeRecyclerAdapter mergeRecyclerAdapter = new MergeRecyclerAdapter();


        /***
         * 添加省份布局
         */
        mProinceView = new UIHomepageProinceView(mActivity, mRecyclerView);
        // The province view is shown through a MergeRecyclerAdapter until the first result
        // replaces it with the DelegateAdapter.
        MergeRecyclerAdapter newMergeAdapter = new MergeRecyclerAdapter();
        newMergeAdapter.addView(mProinceView.getContainView());
        mRecyclerView.setAdapter(newMergeAdapter);


        // Triggers the first load.
        onRefresh();
    }

    /**
     * Resets the paging and refresh flags before requesting, so the next callBackMoreTask clears
     * the old sections instead of adding to them.
     */
    @Override
    public void onRefresh() {

        /***
         * 初始化页码
         */
        mPageStart = 1;

        /***
         * 下拉刷新
         */

        isPullRefresh = true;
        isRefreshCity = true;
        sendRequest();
        // The spinner is stopped right after the request is sent; callBackMoreTask also stops it
        // when data arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Only the "_local_feature" and "_bulk" modes send a request; for any other mTabMode,
     * including "_local", this does nothing.
     */
    private void sendRequest(){
        if(TextUtils.equals(mTabMode,"_local_feature")){
            mMorePresenter.obtionLocalFeatyreTask("0");
        }else if(TextUtils.equals(mTabMode,"_bulk")){
            mMorePresenter.obtionBuikTask();
        }
    }

    /**
     * Rebuilds the section list from one IndexData and shows it; sections are added in a fixed
     * order: categories, provinces, pendant banners, local specialty, module list, then
     * near-business tabs.
     */
    @Override
    public void callBackMoreTask(IndexData data, boolean isLoadFinished) {
        this.isLoadFinished = isLoadFinished;
        mRefreshLayout.setRefreshing(false);

        if (data == null) {
            // A null result only stops the spinner; the empty view keeps whatever state it was in.
            return;
        }

        List<BannerData> mSlide = data.getSlide();

        /***
         * 二级标题
         */
        List<CategoryData> mTitleClassList = data.getCategory();
        /***
         * 模块数据
         */
        List<ModuleData> list = data.getList();

        /***
         * 服务中心数据
         */
        List<ProvinceData> mProvinces = data.getProvince();

        /***
         * 本地特产
         */
        WapFeatureData mWapFeatureData = data.getWapfeature();
        /***
         * 挂件广告显示
         */
        List<ChildData> mWapBanner = data.getWapbanner();

        /***
         * 下拉刷新清空数据
         */
        if (isPullRefresh) {
            // Without this clear, each refresh would append a second copy of every section.
            mAdapterList.clear();
        }

        /***
         * 请求数据后更新头部视图
         */
        if (mSlide != null && mSlide.size() > 0) {
            // The header is updated only when there is at least one slide, so an empty slide list
            // leaves the previous header in place.
            mHeaderView.upIndexDataTask(data);
        }


        /***
         * 用户单独填充视图
         * 二级菜单 分类
         */
        if (mTitleClassList != null && mTitleClassList.size() > 0) {
            DebugLog.i("mWapFeatureData", mTitleClassList.toString());
            // Second-level categories are laid out three per row.
            HomepageLocalspecialtyTitleClassAdapter titleClassAdapter = new HomepageLocalspecialtyTitleClassAdapter(mActivity, new GridLayoutHelper(3), "s");
            titleClassAdapter.setDataList(mTitleClassList);
            mAdapterList.add(titleClassAdapter);
        }


        /***
         * 用户单独填充视图
         * 首页省份服务中心
         */
        if (mProvinces != null && mProvinces.size() > 0) {
            // Province service centres are laid out eight per row, and the separate province view
            // gets the same data.
            HomepageProinceAdapterOld provinceViewAdapter = new HomepageProinceAdapterOld(mActivity, new GridLayoutHelper(8));
            provinceViewAdapter.setDataList(mProvinces);
            mAdapterList.add(provinceViewAdapter);
            mProinceView.upIndexDataTask(data);
        }


        /***
         * 用户单独填充视图
         * 挂件显示
         */
        if (mWapBanner != null && mWapBanner.size() > 0) {
            // Pendant banners use the single-column NumberViewAdapter.
            NumberViewAdapter afterSalesAdapter = new NumberViewAdapter(mActivity, 1);
            afterSalesAdapter.setDataList(mWapBanner);
            mAdapterList.add(afterSalesAdapter);
        }

        /***
         * 用户单独填充视图
         * 特产
         */
        if (mWapFeatureData != null) {
            parseWapFeatureDataTask(mWapFeatureData);
        }
        /***
         * 填充数据块
         */
        if(list!=null && list.size()>0){
            // Module blocks follow the fixed sections, in the order the server listed them.
            parseContentDataTask(list);
        }

        // The "_local" tab always ends with the near-business tabs, even when every other section
        // is empty.
        if (TextUtils.equals(mTabMode, "_local")) {
            initNearBusinessView();
        }

        // The first result installs the DelegateAdapter and replaces the temporary province
        // adapter; later results reuse it.
        if (mDelegateAdapter == null) {
            initializeView();
            mRecyclerView.setAdapter(mDelegateAdapter);
        }
        // The whole adapter list is replaced each time, so mAdapterList must already hold the full
        // set of sections.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();

        /***
         * 视图显示
         */
        if (mAdapterList.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }

    }

    /**
     * Switches the list to vlayout: VirtualLayoutManager, the title-fading scroll listener with no
     * load-more callback, and a shared view pool.
     */
    private void initializeView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(null));

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        mRecyclerView.setRecycledViewPool(viewPool);

        mDelegateAdapter = new DelegateAdapter(layoutManager, false);

    }


    /**
     * Turns each module's JSON content into a ChildData with zero prices, the distance as text and
     * a copy of the jump target, collecting them in a local list.
     */
    @Override
    public void updateIndexShopTask(IndexData mIndexData, boolean isLoadFinished) {


        List<ChildData> indexDataList = new ArrayList<>();
        for(int i=0;i<mIndexData.getList().size();i++){
            String content = mIndexData.getList().get(i).getContent();
            Gson gson = new Gson();
            // Appending "" turns null content into the text "null", which Gson parses to null, so
            // such entries are skipped below.
            ShopSbData mShopSbData = gson.fromJson(content+"",ShopSbData.class);
            if (mShopSbData == null) {
                continue;
            }
            ChildData data = new ChildData();
            data.setTitle(mShopSbData.getTitle());
            data.setImg(mShopSbData.getStoreImg());
            data.setPrice(0);
            data.setOrigin_price(0);
            data.setDistance(mShopSbData.getDistance()+"");
            JumpData jumpData = new JumpData();
            // Each parsed entry needs a jump object; a null jump throws here.
            jumpData.setJump_type(mShopSbData.getJump().getJump_type());
            jumpData.setJump_value(mShopSbData.getJump().getJump_value());
            data.setJump(jumpData);
            indexDataList.add(data);

        }

    }

    @Override
    public void updateIndexDataTask(IndexData mIndexData, boolean isLoadFinished) {

    }

    /***
     * 初始化附近商家
     */
    private void initNearBusinessView() {
        List<NearBusinessTabData> list = new ArrayList<>();

        NearBusinessTabData data = new NearBusinessTabData();
        data.setTitle(getString(R.string.string_local_tab_near_business_text));
        data.setType("near_shop_type");
        data.setCityId(mRegionId);
        list.add(data);

        data = new NearBusinessTabData();
        data.setTitle(getString(R.string.string_local_tab_near_food_text));
        data.setType("food");
        data.setCityId(mRegionId);
        list.add(data);

        data = new NearBusinessTabData();
        data.setTitle(getString(R.string.string_local_tab_near_entertainment_text));
        data.setType("entertainment");
        data.setCityId(mRegionId);
        list.add(data);

        data = new NearBusinessTabData();
        data.setTitle(getString(R.string.string_local_tab_near_life_text));
        data.setType("life");
        data.setCityId(mRegionId);
        list.add(data);

        NearBusinessTabViewAdapter businessTabViewAdapter = new NearBusinessTabViewAdapter(mActivity, getFragmentManager());
        businessTabViewAdapter.setDataList(list);
        mAdapterList.add(businessTabViewAdapter);


    }


    /***
     * 特产 本地特产相关数据
     * @param mWapFeatureData
     */
    private void parseWapFeatureDataTask(WapFeatureData mWapFeatureData) {
        List<ChildData> goodsDataList = mWapFeatureData.getGoods();
        List<ChildData> classDataList = mWapFeatureData.getCategroy();
        // The title field is used as the banner image URL.
        String imgUrl = mWapFeatureData.getTitle();
        JumpData jumpData = mWapFeatureData.getJump();


        /***
         * 用户单独填充视图
         * 首页显示
         */
        if (imgUrl != null) {
            mAdapterList.add(new HomepageBannerAdapter(mActivity, imgUrl, jumpData));
            DebugLog.i("mWapFeatureData", String.valueOf(jumpData));
        }


        /***
         * 用户单独填充视图
         * 首页显示
         */
        if (classDataList != null && classDataList.size() > 0) {
            HomepagerLocalSpecialtyAdapter titleClassAdapter = new HomepagerLocalSpecialtyAdapter(mActivity, new RangeGridLayoutHelper(4));
            titleClassAdapter.setDataList(classDataList);
            mAdapterList.add(titleClassAdapter);
        }


        /***
         * 用户单独填充视图
         * 首页显示
         */
        if (goodsDataList != null && goodsDataList.size() > 0) {
            QualityListAdapter homepageLocalspecialtyTitleClassAdapter = new QualityListAdapter(mActivity, new RangeGridLayoutHelper(2));
            homepageLocalspecialtyTitleClassAdapter.setDataList(goodsDataList);
            mAdapterList.add(homepageLocalspecialtyTitleClassAdapter);
        }

    }

    /**
     * Maps each module to an adapter by its type string, parsing the content JSON with fastjson
     * into ChildData lists; modules are visited synchronously in list order, so adapters are added
     * in that order.
     */
    private void parseContentDataTask(List<ModuleData> list) {

        Observable.from(list).subscribe(new Action1<ModuleData>() {
            @Override
            public void call(ModuleData mModuleData) {

                // A module with a null type throws here, because switching on a null String fails;
                // unknown types add nothing.
                switch (mModuleData.getType()) {

                    case "wapbanner":
                        List<ChildData> mWapBannerList = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        NumberViewAdapter mWapBannerAdapter = new NumberViewAdapter(mActivity, 1);
                        mWapBannerAdapter.setDataList(mWapBannerList);
                        mAdapterList.add(mWapBannerAdapter);

                        break;
                    case "title":
                        // A title module passes its content where HomepageBannerAdapter takes an
                        // image URL, the same as the local-specialty banner.
                        mAdapterList.add(new HomepageBannerAdapter(mActivity, mModuleData.getContent(), mModuleData.getJump()));
                        break;
                    case "textImg1":
                        List<ChildData> goodsDataList = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        QualityListAdapter homepageLocalspecialtyTitleClassAdapter = new QualityListAdapter(mActivity, new RangeGridLayoutHelper(2));
                        homepageLocalspecialtyTitleClassAdapter.setDataList(goodsDataList);
                        mAdapterList.add(homepageLocalspecialtyTitleClassAdapter);
                        break;
                    case "textImg2":
                        List<ChildData> textImg2List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        CateFoodAdapter textImg2Adapter = new CateFoodAdapter(mActivity, new RangeGridLayoutHelper(4));
                        textImg2Adapter.setDataList(textImg2List);
                        mAdapterList.add(textImg2Adapter);
                        break;

                    case "hotSeller":
                        List<ChildData> hotSellerList = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        HomepageBulkRecommendedAdapter hotSellerAdapter = new HomepageBulkRecommendedAdapter(mActivity, new RangeGridLayoutHelper(3));
                        hotSellerAdapter.setDataList(hotSellerList);
                        mAdapterList.add(hotSellerAdapter);
                        break;
                    case "mod1x2":
                        List<ChildData> mod1x2List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        // The mod1xN types pass N as the NumberViewAdapter count, for example
                        // "mod1x3" gives 3 and "mod1x4" gives 4.
                        NumberViewAdapter mod1x2Adapter = new NumberViewAdapter(mActivity, 2);
                        mod1x2Adapter.setDataList(mod1x2List);
                        mAdapterList.add(mod1x2Adapter);
                        break;
                    case "mod1x4":
                        List<ChildData> mod1x4List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        NumberViewAdapter mod1x4Adapter = new NumberViewAdapter(mActivity, 4);
                        mod1x4Adapter.setDataList(mod1x4List);
                        mAdapterList.add(mod1x4Adapter);
                        break;
                    case "mod1x1":
                        List<ChildData> mod1x1List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        NumberViewAdapter mod1x1Adapter = new NumberViewAdapter(mActivity, 1);
                        mod1x1Adapter.setDataList(mod1x1List);
                        mAdapterList.add(mod1x1Adapter);
                        break;
                    case "mod1x3":
                        List<ChildData> mod1x3List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        NumberViewAdapter mod1x3Adapter = new NumberViewAdapter(mActivity, 3);
                        mod1x3Adapter.setDataList(mod1x3List);
                        mAdapterList.add(mod1x3Adapter);
                        break;

                    case "mod211":
                        List<ChildData> mWapFeature2List = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        ThreeViewAdapter mod211ViewAdapter = new ThreeViewAdapter(mActivity);
                        mod211ViewAdapter.setDataList(mWapFeature2List);
                        mAdapterList.add(mod211ViewAdapter);
                        break;
                    case "falls":
                        List<ChildData> mWapHomeColumnList = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        // "falls" modules use a two-column goods grid.
                        GoodsItemAdapter mWapHomeColumnAdapter = new GoodsItemAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mWapHomeColumnAdapter.setDataList(mWapHomeColumnList);
                        mAdapterList.add(mWapHomeColumnAdapter);
                        break;

                    case "imgStore":

                        List<ChildData> imgStoreList = JSON.parseArray(mModuleData.getContent(), ChildData.class);
                        DownBusinessAdapter mImgStoreAdapter = new DownBusinessAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mImgStoreAdapter.setDataList(imgStoreList);
                        mImgStoreAdapter.notifyDataSetChanged();
                        mAdapterList.add(mImgStoreAdapter);
                        break;

                    default:
                        break;
                }

            }
        });


    }


    /**
     * Stores the region for the near-business tabs, shows its name and requests a full rebuild by
     * setting isPullRefresh.
     */
    @Override
    public void callBackLocationTask(CityData data) {
        mRegionId = data.getRegionId();
        mTitleView.updateLbsTextView(data.getRegionName());
        isPullRefresh = true;
        sendRequest();
    }

    /***
     * 初始化状态栏
     *
     * @param typeModel 为true时状态栏为主题色，为false时状态栏为透明
     */
    private void initWindow(boolean isColoured) {
        if (Build.VERSION.SDK_INT >= 21) {
            // 第一步设置Flag的时候需要先将之前存在的所有Flag去除
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            Window window = context.getWindow();
            // The translucent flags are cleared because with them set the status bar colour set
            // below would not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(option);
            // 第二步设置需要的Flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //第三步设置状态栏颜色
            window.setStatusBarColor(isColoured ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        // Coloured mode uses the normal QR icon on a transparent box; transparent mode uses gray
        // icons on a white box.
        mSearchImageView.setImageResource(isColoured ? R.drawable.ic_qrcode : R.drawable.ic_qrcode_gray);
        Drawable drawable = getResources().getDrawable(isColoured ? R.drawable.bg_home_fragment_toolbar_transparent : R.drawable.bg_home_fragment_toolbar_white);
        mEditTextBack.setBackground(drawable);

        drawable = getResources().getDrawable(isColoured ? R.drawable.ic_search : R.drawable.ic_search_gray);
        drawable.setBounds(0, 0, 50, 50);//必须设置范围，否则setCompoundDrawables无效
        mEditTextBack.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * 监听界面滑动，修改背景
     */
    private class RecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {

        public RecyclerViewScrollListener(OnLoadMoreListener listener) {
            super(listener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 获取当前页面滑动距离
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            // Child 0 is the topmost attached view, not the last one.
            View lastView = layoutManager.getChildAt(0);
            if (lastView == null) {
                return;
            }

            int top = lastView.getTop();
            int pisition = layoutManager.getPosition(lastView);
            int titleHeight = mTitleView.getHeight();
            int lastHeight = lastView.getHeight();
            if (solutionHeight == 0) {
                // For example, a header 600 px tall, a 168 px title and a 72 px status bar give
                // 600 - 168 - 72 = 360 px on Lollipop and later.
                solutionHeight = isLollipop ? lastHeight - titleHeight - statusBarheight : lastHeight - titleHeight;

            }
            // Adds every vertical delta, so scrolling 100 px down then 40 px up leaves 60.
            slideHeight += dy;
            int alpha = 0;
            // Transparent only while the adapter's first item is at the top and scrolled up by at
            // most solutionHeight; initWindow runs on every scroll event either way.
            if (pisition == 0 && Math.abs(top) <= solutionHeight) {
                initWindow(false);
                alpha = 0;
            } else {
                alpha = 255;
                initWindow(true);
            }
            mTitleBackground.setAlpha(alpha);
        }
    }

    /****
     * 空视图重新加载
     *
     * @param view
     * @param loadType 加载数据类型
     */
    @Override
    public void onLoadData(View view, int loadType) {
        if (loadType == 1 || loadType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }


    /***
     * EvenBus通信
     * 切换城市
     *
     * @param data
     */
    public void onEventMainThread(CityData data) {
        if (TextUtils.equals(mTabMode, "_local")) {
            callBackLocationTask(data);
            DebugLog.d("切换城市：" + data);
        }
    }


    /***
     * 可见时根据滑动距离恢复状态栏样式
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isPrepared) {
            // With nothing scrolled (0 <= 0) the transparent style is chosen.
            if (slideHeight <= solutionHeight) {
                initWindow(false);
            }else{
                initWindow(true);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters from EventBus, matching the registration in onCreate, so no city events reach a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
