/*
 * Shows one secondary home tab whose request depends on the "_type" argument: sendRequest calls
 * one of two presenter methods, and callBackMoreTask turns the returned IndexData into an ordered
 * list of vlayout sub-adapters that a single DelegateAdapter displays. onCreate must run first
 * because it builds the presenters, the empty view and the adapter list. onCreateView binds the
 * views, and onActivityCreated shows the loading state and starts the first onRefresh. Scroll and
 * visibility changes switch the title bar between a transparent style over the first section and
 * an opaque coloured style, using initWindow and the alpha of the title background. Province
 * choices arrive as EventBus events and re-request the local-feature data for the chosen value.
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
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

import rx.Observable;
import rx.functions.Action1;

/**
 * 其他页面数据加载界面
 */
public class HomepageMoreFragment extends BaseFragment implements
    HomepageViewTask, SwipeRefreshLayout.OnRefreshListener, XEmptyView.OnLoadDataListener,
    HomepageMoreViewTask {

    /**
     * ButterKnife binds these views in onCreateView; they stay null until the layout has been
     * inflated and bound.
     */
    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_search_editText)
    EditText mEditTextBack;
    @BindView(R.id.id_scan_code_imageView)
    ImageView mSearchImageView;

    /**
     * This is the adapter attached to mRecyclerView; callBackMoreTask replaces all of its
     * sub-adapters from mAdapterList each time.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * Created in onActivityCreated, where it receives the province view's container.
     */
    private MergeRecyclerAdapter mRecyclerAdapter;
    /**
     * Insertion order is display order from top to bottom; callBackMoreTask clears the list before
     * each rebuild.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;

    private HomepagePresenter mPresenter;
    private HomepageMorePresenter mMorePresenter;
    private Activity context;
    private XEmptyView mEmptyView;

    private UIHomepageProinceView mProinceView;

    private int mPageStart = 1;
    private boolean isPullRefresh;
    private String mClass;
    private int mRegionId;
    private View itemView;
    private String lng;
    private String lat;
    private boolean isPrepared;
    private boolean isLoadFinished;

    /**
     * Holds the selected province value, reset to "0" by onRefresh; it is passed to
     * HomepageProinceAdapter whenever the province section is rebuilt.
     */
    private String itemChoice = "0";

    private SendHandler mHandler;

    private boolean isRefreshCity = true;
    private List<JumpData> mList = new ArrayList<>();

    private String mTabMode;
    private Drawable mTitleBackground;

    /**
     * Scroll threshold for the title style; it stays 0 until the first scroll event with a visible
     * first child, and is then computed once. slideHeight adds up every vertical dy.
     */
    private int solutionHeight = 0;
    private float slideHeight = 0;
    private boolean isLollipop = false;
    /**
     * Status bar height in pixels, or 0 when the system dimen is not found.
     */
    private int statusBarheight = 0;

    /**
     * Registers with EventBus here and unregisters in onDestroy, so ProvinceChoice events reach
     * the fragment for its whole lifetime. Arguments must be set, because a null getArguments()
     * would throw on the next line.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The tab mode decides which presenter call sendRequest makes; any value other than the
        // two it checks makes sendRequest do nothing.
        mTabMode = getArguments().getString("_type");
        // 创建EmptyView
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        mAdapterList = new LinkedList<>();
        mPresenter = new HomepagePresenter(mActivity, this);
        mMorePresenter = new HomepageMorePresenter(mActivity, this);
        mHandler = new SendHandler(this);
    }

    /**
     * Inflates and binds only once per fragment instance; later calls return the cached itemView.
     * Setting isPrepared here lets setUserVisibleHint start applying the window style.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.fragment_homepage, container, false);
            ButterKnife.bind(this, itemView);
            isPrepared = true;
            // The host must be an Activity; initWindow and onViewCreated use this reference for
            // the window and theme.
            context = (Activity) getContext();
            initializeView();
        }
        return itemView;
    }

    /**
     * Starts the title background at alpha 0 so it sits invisibly over the first section; the
     * scroll listener later changes the alpha of this same drawable.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitleBackground = mTitleView.getBackground();
        mTitleBackground.setAlpha(0);
        mTitleView.updateLbsTextView("");
        mRefreshLayout.setOnRefreshListener(this);

        // Loading, empty and content states are shown in place of the refresh layout.
        mEmptyView.setTargetView(mRefreshLayout);
        // Starts in the non-coloured style: transparent status bar, gray icons and a white search
        // field.
        initWindow(false);

        //获取实际的高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen does not exist, which leaves statusBarheight at
        // 0.
        if (resourceId > 0) {
            statusBarheight = getResources().getDimensionPixelOffset(resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isLollipop = true;
        }
        //修改actionbar的高度，不仅考虑到actionBarSize，还有状态栏高度
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // On Lollipop and later, initWindow lays content under the status bar, so the title gets
        // actionBarSize as its height and a top margin of statusBarheight. For example, 56dp at
        // density 3 gives 168px, and a 72px status bar gives a 72px top margin.
        if (isLollipop && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams lainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, actionBarHeight);
            lainParams.setMargins(0, statusBarheight, 0, 0);
            mTitleView.setLayoutParams(lainParams);
        }
    }

    /**
     * setUserVisibleHint(true) runs after onCreateView has set isPrepared. Because slideHeight and
     * solutionHeight are both 0 at this point, it applies initWindow(false).
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        mEmptyView.showLoading();
        mProinceView = new UIHomepageProinceView(mActivity, mRecyclerView);
        mRecyclerAdapter = new MergeRecyclerAdapter();
        mRecyclerAdapter.addView(mProinceView.getContainView());
        // Sends the first request; the loading state stays until callBackMoreTask shows content or
        // empty.
        onRefresh();
    }

    /**
     * Resets the page, the refresh flags and the province choice to "0", then requests again.
     * Swipe-to-refresh, the empty view retry and the first load all use this method. The spinner
     * is hidden right after the request is sent, and callBackMoreTask clears it again.
     */
    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        isRefreshCity = true;
        itemChoice = "0";
        sendRequest("0");
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * "_local_feature" passes _id, the province value, to the presenter, while "_bulk" ignores it.
     * Any other mode sends no request, so the loading state is never replaced.
     */
    private void sendRequest(String _id) {
        // TODO: 难道新添加一个tab就需要新增一个对应的条件语句？
        if (TextUtils.equals(mTabMode, "_local_feature")) {
            //特色
            mMorePresenter.obtionLocalFeatyreTask(_id);
        } else if (TextUtils.equals(mTabMode, "_bulk")) {
            //批发
            mMorePresenter.obtionBuikTask();
        }
    }

    /**
     * Rebuilds every section in a fixed order: slide banner, 3-column categories, provinces, a
     * 1-column wapbanner, the featured block, then the content modules in server order. A null
     * IndexData returns early and leaves the previous sections and the empty-view state unchanged.
     */
    @Override
    public void callBackMoreTask(IndexData indexDatas, boolean isFinished) {

        this.isLoadFinished = isFinished;
        mRefreshLayout.setRefreshing(false);
        if (indexDatas == null) {
            return;
        }
        List<BannerData> mBannerList = indexDatas.getSlide();
        List<CategoryData> mCategoryList = indexDatas.getCategory();
        List<ModuleData> mContentList = indexDatas.getList();
        List<ProvinceData> mProinceList = indexDatas.getProvince();
        WapFeatureData mWapFeatureData = indexDatas.getWapfeature();
        List<ChildData> mWapbannerList = indexDatas.getWapbanner();

        // Each section gets a new adapter instance, so clearing the list drops all previous ones.
        mAdapterList.clear();
        //广告
        if (mBannerList != null && mBannerList.size() > 0) {
            // 设置Banner数据
            BannerListAdapter mBannerAdapter = new BannerListAdapter(mActivity,
                getChildFragmentManager());
            mBannerAdapter.setDataList(mBannerList);
            mAdapterList.add(mBannerAdapter);
        }

        if (mCategoryList != null && mCategoryList.size() > 0) {
            DebugLog.i("mWapFeatureData", mCategoryList.toString());
            HomepageLocalspecialtyTitleClassAdapter mTypeAdapter = new HomepageLocalspecialtyTitleClassAdapter(mActivity,
                new GridLayoutHelper(3), "s"
            );
            // 设置分类数据
            mTypeAdapter.setDataList(mCategoryList);
            mAdapterList.add(mTypeAdapter);
        }
        //省份
        if (mProinceList != null && mProinceList.size() > 0) {
            HomepageProinceAdapter mProinceAdapter = new HomepageProinceAdapter(mActivity,
                mProinceList, itemChoice);
            mProinceAdapter.setDataList(mProinceList);
            mAdapterList.add(mProinceAdapter);
        }

        //配置广告1X1
        if (mWapbannerList != null && mWapbannerList.size() > 0) {
            NumberViewAdapter mNumberViewAdapter = new NumberViewAdapter(mActivity, 1);
            mNumberViewAdapter.setDataList(mWapbannerList);
            mAdapterList.add(mNumberViewAdapter);
        }
        //精品推荐
        if (mWapFeatureData != null) {
            parseWapFeatureDataTask(mWapFeatureData);
        }

        if (mContentList != null && mContentList.size() > 0) {
            parseContentDataTask(mContentList);
        }
        // setAdapters replaces the delegate's sub-adapters, and notifyDataSetChanged forces a full
        // rebind.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();
        // Shows the empty state only when no section was added. For example, when every list is
        // null or empty and wapfeature is null, nothing is added.
        if (mAdapterList.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * VirtualLayoutManager lets each sub-adapter supply its own layout helper, such as 2-, 3- or
     * 4-column grids. The scroll listener is given no load-more listener; its onScrolled override
     * drives the title style.
     */
    private void initializeView() {
        final VirtualLayoutManager mainLayoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mainLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(null));

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 20 recycled views for view type 0; other view types keep the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 20);
        mRecyclerView.setRecycledViewPool(viewPool);
        // Passing false tells DelegateAdapter that sub-adapters do not share consistent item
        // types, so each adapter's view types are mapped separately.
        mDelegateAdapter = new DelegateAdapter(mainLayoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * Converts each module's content JSON with Gson into ShopSbData, then into a ChildData with
     * zero prices and a string distance. mIndexData and its list must be non-null, and every
     * parsed entry must carry a jump, or the getJump() calls throw.
     */
    @Override
    public void updateIndexShopTask(IndexData mIndexData, boolean isFinished) {
        List<ChildData> mChildList = new ArrayList<>();
        for (int i = 0; i < mIndexData.getList().size(); i++) {
            ModuleData mModuleData = mIndexData.getList().get(i);
            Gson gson = new Gson();
            // Appending "" turns a null content into the text "null", which Gson parses to null,
            // so that entry reaches the continue below.
            String json = mModuleData.getContent() + "";
            ShopSbData mShopSbData = gson.fromJson(json, ShopSbData.class);
            if (mShopSbData == null) {
                continue;
            }
            ChildData mChild = new ChildData();
            mChild.setTitle(mShopSbData.getTitle());
            mChild.setImg(mShopSbData.getStoreImg());
            mChild.setPrice(0.0f);
            mChild.setOrigin_price(0.0f);
            mChild.setDistance(mShopSbData.getDistance() + "");
            JumpData jumpData = new JumpData();
            jumpData.setJump_type(mShopSbData.getJump().getJump_type());
            jumpData.setJump_value(mShopSbData.getJump().getJump_value());
            mChild.setJump(jumpData);
            mChildList.add(mChild);
        }
    }

    /**
     * Does nothing here; this tab's data arrives through callBackMoreTask.
     */
    @Override
    public void updateIndexDataTask(IndexData indexData, boolean isFinished) {

    }

    /**
     * Appends up to three sections in this order: a title header when the title is non-null (its
     * jump may be null), a 4-column category grid, and a 2-column goods grid. Null or empty lists
     * add nothing.
     */
    private void parseWapFeatureDataTask(WapFeatureData mWapFeatureData) {

        List<ChildData> goods = mWapFeatureData.getGoods();
        List<ChildData> categroy = mWapFeatureData.getCategroy();
        String title = mWapFeatureData.getTitle();
        JumpData jump = mWapFeatureData.getJump();
        if (title != null) {
            HomepageBannerAdapter mHomepageBannerAdapter = new HomepageBannerAdapter(mActivity, title, jump);
            mAdapterList.add(mHomepageBannerAdapter);
            DebugLog.i("mWapFeatureData", String.valueOf(jump));
        }

        if (categroy != null && categroy.size() > 0) {
            HomepagerLocalSpecialtyAdapter mLocalSpecialtyAdapter = new HomepagerLocalSpecialtyAdapter(mActivity,
                new RangeGridLayoutHelper(4)
            );
            mLocalSpecialtyAdapter.setDataList(categroy);
            mAdapterList.add(mLocalSpecialtyAdapter);
        }

        if (goods != null && goods.size() > 0) {
            QualityListAdapter mHomepageQualityAdapter = new QualityListAdapter(mActivity,
                new RangeGridLayoutHelper(2)
            );
            mHomepageQualityAdapter.setDataList(goods);
            mAdapterList.add(mHomepageQualityAdapter);
        }
    }

    /**
     * Observable.from with no scheduler delivers items synchronously on the calling thread, so
     * every module is appended, in list order, before callBackMoreTask calls setAdapters. Each
     * case parses the module content with fastjson as a JSON array of ChildData; unknown types
     * fall through to default and add nothing.
     */
    private void parseContentDataTask(List<ModuleData> contents) {

        Observable.from(contents)
            .subscribe(new Action1<ModuleData>() {
                @Override
                public void call(ModuleData mData) {

                    // Switching on a String throws NullPointerException when the type is null.
                    switch (mData.getType()) {

                        case "wapbanner":
                            List<ChildData> mWapbannerChild = JSON.parseArray(mData.getContent(), ChildData.class);
                            NumberViewAdapter mNumberViewAdapter = new NumberViewAdapter(mActivity, 1);
                            mNumberViewAdapter.setDataList(mWapbannerChild);
                            mAdapterList.add(mNumberViewAdapter);
                            break;

                        case "title":
                            // For a "title" module, the content string itself is the header text.
                            HomepageBannerAdapter mHomepageBannerAdapter1 = new HomepageBannerAdapter(mActivity,
                                mData.getContent(), mData.getJump()
                            );
                            mAdapterList.add(mHomepageBannerAdapter1);
                            break;

                        //精品商品模块
                        case "textImg1":
                            List<ChildData> mHotChild = JSON.parseArray(mData.getContent(), ChildData.class);
                            QualityListAdapter mHomepageQualityAdapter = new QualityListAdapter(mActivity,
                                new RangeGridLayoutHelper(2)
                            );
                            mHomepageQualityAdapter.setDataList(mHotChild);
                            mAdapterList.add(mHomepageQualityAdapter);
                            break;

                        //品类模块
                        case "textImg2":
                            List<ChildData> mTextImgChild = JSON.parseArray(mData.getContent(), ChildData.class);
                            CateFoodAdapter mCateFoodAdapter = new CateFoodAdapter(mActivity,
                                new RangeGridLayoutHelper(4)
                            );
                            mCateFoodAdapter.setDataList(mTextImgChild);
                            mAdapterList.add(mCateFoodAdapter);
                            break;

                        //批发推荐
                        case "hotSeller":
                            List<ChildData> mHotSellerData = JSON.parseArray(mData.getContent(), ChildData.class);
                            HomepageBulkRecommendedAdapter mHomepageBulkRecommendedAdapter = new HomepageBulkRecommendedAdapter(mActivity,
                                new RangeGridLayoutHelper(3)
                            );
                            mHomepageBulkRecommendedAdapter.setDataList(mHotSellerData);
                            mAdapterList.add(mHomepageBulkRecommendedAdapter);
                            break;

                        //分割模块1X2
                        case "mod1x2":
                            List<ChildData> mMod1x2Data = JSON.parseArray(mData.getContent(), ChildData.class);
                            // The count given to NumberViewAdapter matches the type name: mod1x2
                            // gives 2, mod1x4 gives 4, mod1x1 gives 1 and mod1x3 gives 3.
                            NumberViewAdapter mNumberViewAdapter2 = new NumberViewAdapter(mActivity, 2);
                            mNumberViewAdapter2.setDataList(mMod1x2Data);
                            mAdapterList.add(mNumberViewAdapter2);
                            break;

                        case "mod1x4":
                            //分割模块1X4
                            List<ChildData> mMod1x4Data = JSON.parseArray(mData.getContent(), ChildData.class);
                            NumberViewAdapter mNumberViewAdapter4 = new NumberViewAdapter(mActivity, 4);
                            mNumberViewAdapter4.setDataList(mMod1x4Data);
                            mAdapterList.add(mNumberViewAdapter4);
                            break;

                        //分割模块1X1
                        case "mod1x1":
                            List<ChildData> mMod1x1Data = JSON.parseArray(mData.getContent(), ChildData.class);
                            NumberViewAdapter mNumberViewAdapter1 = new NumberViewAdapter(mActivity, 1);
                            mNumberViewAdapter1.setDataList(mMod1x1Data);
                            mAdapterList.add(mNumberViewAdapter1);
                            break;

                        //分割模块1X3
                        case "mod1x3":
                            List<ChildData> mMod1x3Data = JSON.parseArray(mData.getContent(), ChildData.class);
                            NumberViewAdapter mNumberViewAdapter3 = new NumberViewAdapter(mActivity, 3);
                            mNumberViewAdapter3.setDataList(mMod1x3Data);
                            mAdapterList.add(mNumberViewAdapter3);
                            break;

                        case "mod211":
                            //2:1:1配置
                            List<ChildData> m211Child = JSON.parseArray(mData.getContent(), ChildData.class);
                            // Unlike the other grid sections, this adapter is built without a
                            // layout helper argument.
                            ThreeViewAdapter m211Adapter = new ThreeViewAdapter(mActivity);
                            m211Adapter.setDataList(m211Child);
                            mAdapterList.add(m211Adapter);
                            break;

                        case "falls":
                            //瀑布流商品
                            List<ChildData> mFallsChild = JSON.parseArray(mData.getContent(), ChildData.class);
                            GoodsItemAdapter mGoodsItemAdapter = new GoodsItemAdapter(mActivity,
                                new RangeGridLayoutHelper(2)
                            );
                            mGoodsItemAdapter.setDataList(mFallsChild);
                            mAdapterList.add(mGoodsItemAdapter);
                            break;

                        case "imgStore":
                            List<ChildData> mDownStoreChild = JSON.parseArray(mData.getContent(), ChildData.class);
                            DownBusinessAdapter mDownBusinessAdapter = new DownBusinessAdapter(mActivity,
                                new RangeGridLayoutHelper(2)
                            );
                            mDownBusinessAdapter.setDataList(mDownStoreChild);
                            mDownBusinessAdapter.notifyDataSetChanged();
                            mAdapterList.add(mDownBusinessAdapter);
                            break;
                        default:
                            break;
                    }
                }
            });
    }

    /**
     * Stores the region, shows its name in the title and re-requests with "0". mCityData must be
     * non-null.
     */
    @Override
    public void callBackLocationTask(CityData mCityData) {
        mRegionId = mCityData.getRegionId();
        mTitleView.updateLbsTextView(mCityData.getRegionName());
        isPullRefresh = true;
        sendRequest("0");
    }

    /**
     * When isColoured is true, it sets a primary-coloured status bar, normal icons and a
     * transparent search background. When false, it sets a transparent status bar, gray icons and
     * a white search background. Window changes apply only on Lollipop and later; the icon and
     * background swaps apply on every version. The scroll listener calls this on every scroll
     * event.
     */
    private void initWindow(boolean isColoured) {
        //在5.0或以上版本中才有
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags let content draw under the status and navigation bars, which is why
            // onViewCreated moves the title down by statusBarheight.
            Window window = context.getWindow();

            // 去除flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 添加flag
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only when the translucent flags are cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 沉浸式状态栏
            window.setStatusBarColor(isColoured ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            // 带有虚拟按键（导航条）的设置，底部虚拟按键背景设为黑色
            window.setNavigationBarColor(Color.BLACK);
        }
        mSearchImageView.setImageResource(isColoured ? R.drawable.ic_qrcode : R.drawable.ic_qrcode_gray);
        Drawable left = getResources().getDrawable(isColoured ? R.drawable.ic_search : R.drawable.ic_search_gray);
        // setCompoundDrawables uses the drawable's own bounds, so without this 50x50 pixel box the
        // search icon would have zero size.
        left.setBounds(0, 0, 50, 50);
        Drawable background = getResources().getDrawable(isColoured ? R.drawable.bg_home_fragment_toolbar_transparent : R.drawable.bg_home_fragment_toolbar_white);
        mEditTextBack.setBackground(background);
        mEditTextBack.setCompoundDrawables(left, null, null, null);
    }

    /**
     * Adds the title-style switch on top of the endless-scroll base listener.
     */
    private class RecyclerViewScrollListener extends
        EndlessRecyclerViewScrollListener {

        public RecyclerViewScrollListener(OnLoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The value 0 serves both as the child index (the first attached child) and as the
            // adapter position it is compared with.
            int firstItemPosition = 0;
            // The cast works because vlayout's VirtualLayoutManager is a LinearLayoutManager
            // subclass.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View firstItemView = linearLayoutManager.getChildAt(firstItemPosition);
            if (firstItemView == null) {
                return;
            }
            int top = firstItemView.getTop();
            int position = linearLayoutManager.getPosition(firstItemView);
            int bannerHeight = mTitleView.getHeight();
            int itemHeight = firstItemView.getHeight();
            // Computed once: the first item's height minus the title height, and on Lollipop also
            // minus the status bar. For example, 600 - 168 - 72 = 360, so the title stays
            // transparent until the first section's top has moved more than 360px up.
            if (solutionHeight == 0) {
                if (isLollipop) {
                    solutionHeight = itemHeight - bannerHeight - statusBarheight;
                } else {
                    solutionHeight = itemHeight - bannerHeight;
                }
            }
            slideHeight += dy;
            int alpha;

            // There is no gradual fade; alpha jumps between 0 and 255. The transparent style holds
            // only while position 0 is the first child and lies within the threshold.
            if (position == firstItemPosition && Math.abs(top) <= solutionHeight) {
                alpha = 0;
                initWindow(false);
            } else {
                alpha = 255;
                initWindow(true);
            }
            mTitleBackground.setAlpha(alpha);
        }
    }

    /**
     * Retries only for empty types 1 and 3; other types are ignored.
     */
    @Override
    public void onLoadData(View view, int emptyType) {

        if (emptyType == 1
            || emptyType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name. Only the local-feature
     * tab reacts, and an empty value is ignored. The stored choice is passed to the next rebuilt
     * province section, and the list scrolls back to the top.
     */
    public void onEventMainThread(ProvinceChoice mChoice) {
        //特色
        if (TextUtils.equals(mTabMode, "_local_feature")) {
            if (!TextUtils.isEmpty(mChoice.getValue())) {
                sendRequest(mChoice.getValue());
                itemChoice = mChoice.getValue();
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Applies the window style only after onCreateView has run, comparing the total scroll against
     * the threshold. Before any scroll, both values are 0, and 0 <= 0 gives the non-coloured
     * style.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // Pairs with the registration in onCreate so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep it alive. Any
     * message, whatever its what value, re-sends the request with "0" if the fragment is still
     * reachable.
     */
    private static class SendHandler extends Handler {

        private WeakReference<HomepageMoreFragment> weakReference;

        public SendHandler(HomepageMoreFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                HomepageMoreFragment fragment = weakReference.get();
                if (fragment != null) {
                    fragment.sendRequest("0");
                }
            }
        }
    }
}
