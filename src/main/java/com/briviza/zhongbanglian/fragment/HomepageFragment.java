/*
 * Shows one home-screen tab, picked by the "_type" argument as "homepage", "_nation" or "_local",
 * as a RecyclerView whose sections are DelegateAdapter children built from server data.
 * sendRequest picks the presenter call for the tab, and the answer comes back through
 * updateIndexDataTask (or callBackLocationTask after a city lookup), which turns slides,
 * categories and typed modules into adapters in mAdapterList and hands that list to
 * mDelegateAdapter. Pull refresh, retry and city events set isPullRefresh so the next answer
 * rebuilds the sections, while scroll paging raises mPageStart and appends. Scrolling also drives
 * initWindowChange, which switches the title and status bar between transparent and coloured.
 * Lottery data is fetched when the server module flag allows it but shown only on the _nation tab,
 * which alone builds mLotteryAdapter and polls for red packets.
 */
package com.briviza.zhongbanglian.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.briviza.zhongbanglian.adapter.BannerListAdapter;
import com.briviza.zhongbanglian.adapter.CateFoodAdapter;
import com.briviza.zhongbanglian.adapter.CategoryListAdapter;
import com.briviza.zhongbanglian.adapter.DownBusinessAdapter;
import com.briviza.zhongbanglian.adapter.FloorViewAdapter;
import com.briviza.zhongbanglian.adapter.GoodsItemAdapter;
import com.briviza.zhongbanglian.adapter.HomepageNationSeckillAdapter;
import com.briviza.zhongbanglian.adapter.HotBusinessAdapter;
import com.briviza.zhongbanglian.adapter.LotteryAdapter;
import com.briviza.zhongbanglian.adapter.NearBusinessTabViewAdapter;
import com.briviza.zhongbanglian.adapter.NumberViewAdapter;
import com.briviza.zhongbanglian.adapter.QualityListAdapter;
import com.briviza.zhongbanglian.adapter.ThreeViewAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.common.LocationHelper;
import com.briviza.zhongbanglian.dialog.LotteryRemarkDialog;
import com.briviza.zhongbanglian.dialog.LotteryResultDialog;
import com.briviza.zhongbanglian.dialog.RedEnveLopeDialog;
import com.briviza.zhongbanglian.model.CategoryData;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.LotteryData;
import com.briviza.zhongbanglian.model.LotteryInfoData;
import com.briviza.zhongbanglian.model.ModuleData;
import com.briviza.zhongbanglian.model.NearBusinessTabData;
import com.briviza.zhongbanglian.model.RedpacketListData;
import com.briviza.zhongbanglian.model.SeckillData;
import com.briviza.zhongbanglian.model.ShopSbData;
import com.briviza.zhongbanglian.presenter.HomepagePresenter;
import com.briviza.zhongbanglian.presenter.LotteryDrawPresenter;
import com.briviza.zhongbanglian.presenter.RedEvnelopePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.HomepageViewTask;
import com.briviza.zhongbanglian.view.LotteryDrawTask;
import com.briviza.zhongbanglian.view.RedEvnelopeTask;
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

import rx.Observable;
import rx.functions.Action1;

/**
 * función:  首页视图
 */

public class HomepageFragment extends BaseFragment implements HomepageViewTask, LotteryAdapter.LotteryListener,
        SwipeRefreshLayout.OnRefreshListener, XEmptyView.OnLoadDataListener, LotteryDrawTask, RedEvnelopeTask,
        OnLoadMoreListener {


    /**
     * The hosting Activity, cast in the first onCreateView; initWindow and onViewCreated read its
     * window and theme through it.
     */
    private Activity context;
    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_scan_code_imageView)
    ImageView mSearchImageView;
    @BindView(R.id.id_search_editText)
    EditText mEditTextBack;


    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;    //下拉刷新View

    /**
     * Inflated once and kept, so a later onCreateView returns the same view with its bound widgets
     * and adapters.
     */
    private View itemView;
    /**
     * City region of the _local tab; 0 means no city is known yet, so sendRequest asks for the
     * city before any local data.
     */
    private int mRegionId;
    /**
     * Tab name from the "_type" argument; it decides which request is sent and which sections are
     * built or skipped.
     */
    private String mTabMode;
    /**
     * Set after the first inflate; setUserVisibleHint does nothing before this because the bound
     * views are not there yet.
     */
    private boolean isPrepared;


    /**
     * Copy of the tab name set by sendRequest and passed to CategoryListAdapter.
     */
    private String mClass;
    /**
     * End-of-data flag from the latest updateIndexDataTask call; hasNext returns its negation.
     */
    private boolean isLoadFinished;
    /**
     * Title bar background drawable; initWindowChange sets its alpha to 0 or 255.
     */
    private Drawable mTitleBackground;
    /**
     * Page number sent to the presenter, starting at 1; onRefresh resets it and loadMoreData
     * raises it.
     */
    private int mPageStart = 1;
    /**
     * When true, the next updateIndexDataTask clears all sections before adding new ones instead
     * of appending.
     */
    private boolean isPullRefresh = false;                              //下拉加载


    /**
     * Forces one city lookup on the next _local sendRequest even when mRegionId is already set.
     */
    private boolean isRefreshCity = false;                              //重新定位城市
    /**
     * Overlay on the refresh layout that shows loading, empty or content, and calls onLoadData
     * when the user retries.
     */
    private XEmptyView mEmptyView;

    private boolean isRefreshs = true;
    private HomepagePresenter mPresenter;
    private LocationHelper mLocationHelper;

    //recyview
    private DelegateAdapter mDelegateAdapter;
    /**
     * Ordered sections of the list; the order of add calls is the order on screen, and the whole
     * list is handed to mDelegateAdapter.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;
    private List<JumpData> mList = new ArrayList<>();


    private SendHandler mHandler;
    /**
     * Vertical distance of the latest onScrolled call, read by initWindowChange.
     */
    private int mDy = 0;

    // 抽奖部分
    private LotteryDrawPresenter mLotteryPresent;
    /**
     * Win records from the latest lottery info; null or empty makes onLotteryRemark show a toast
     * instead of the dialog.
     */
    private List<LotteryInfoData> mLotteryRemarkDataList;

    /**
     * Remaining draws from the latest lottery info; 0 blocks onLotteryDraw before any request.
     */
    private int mLotteryDrawCount = 0;
    /**
     * Server module flag; it gates the lottery fetch and adding mLotteryAdapter after a "second"
     * section.
     */
    private boolean show_lottery_draw = false;
    private boolean show_lottery_draws = true;
    private boolean isLotteryDraw = false;
    /**
     * Built only for the _nation tab; null on the other tabs, which callbackLotteryInfo and the
     * "second" case both check.
     */
    private LotteryAdapter mLotteryAdapter;
    private RedEvnelopePresenter mRedEvnelopePresenter;
    /**
     * --------------------windows 的一些变量--------------------
     */
    //最大滑动距离
    private int solutionHeight = 0;
    //已经划动了的距离
    private float slideHeight = 0;
    //五点的版本
    private boolean isLollipop = false;
    //状态栏的高度
    private int statusBarheight = 0;

    /**
     * The fragment must be created with arguments holding "_type"; everything tab-specific below
     * reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread gets city events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        //判断是哪个类别
        mTabMode = getArguments().getString("_type");
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mAdapterList = new LinkedList<>();

        mPresenter = new HomepagePresenter(mActivity, this);
        mLotteryPresent = new LotteryDrawPresenter(mActivity, this);
        mRedEvnelopePresenter = new RedEvnelopePresenter(mActivity, this);

        // Only the _nation tab gets a lottery section adapter.
        if (mTabMode.equalsIgnoreCase("_nation")) {
            mLotteryAdapter = new LotteryAdapter(mActivity, this);
        }
    }



    //LayoutInflater按照一个布局文件填充生成相对应的View对象
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and RecyclerView setup run only on the first inflate; later calls skip straight
        // to the return.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.fragment_homepage, container, false);
            ButterKnife.bind(this, itemView);
            isPrepared = true;
            context=(Activity)getContext();
            initializeView();          //初始化Recycler的View
        }

        // Made on every onCreateView call; onRefresh uses it to start a new location fix.
        mLocationHelper = new LocationHelper(mActivity);

        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title gets the primary colour but alpha 0, so it starts transparent until scrolling
        // sets the alpha to 255.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitleBackground = mTitleView.getBackground();
        mTitleBackground.setAlpha(0);
        mTitleView.updateLbsTextView("");                //最上层的领上设置的城市定位

        mRefreshLayout.setOnRefreshListener(this);
        // The empty view takes over the refresh layout, so loading and empty states replace the
        // list area.
        mEmptyView.setTargetView(mRefreshLayout);



        // Starts with the transparent style: clear status bar on API 21+, gray search icons and
        // white search box.
        initWindow(false);
        // Status bar height comes from the system dimen resource; if it is not found
        // statusBarheight stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height" ,"dimen" ,"android");
        if (resourceId > 0) {
            statusBarheight = getResources().getDimensionPixelOffset(resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //在这里，说明高于五点的版本
            isLollipop = true;
        }

        TypedValue typedValue = new TypedValue();
        // On Lollipop and later the window draws under the status bar, so the title gets action
        // bar height and a top margin of the status bar height; -1 is MATCH_PARENT.
        if (isLollipop && context.getTheme().resolveAttribute(android.R.attr.actionBarSize ,typedValue ,true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data ,context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1 ,actionBarHeight);
            layoutParams.setMargins(0 ,statusBarheight ,0, 0);
            mTitleView.setLayoutParams(layoutParams);                                     //控制最上层标题的位置设置的
        }





    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the page visible before the first request; isPrepared is already true here, so the
        // _nation red packet check and title style run now.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        // The loading state shows until updateIndexDataTask switches to empty or content.
        mEmptyView.showLoading();
        sendRequest();
    }

    @Override
    public void onRefresh() {
        // Starts a full reload: page 1, replace the sections, and on _local look the city up
        // again.
        isRefreshs = false;
        mPageStart = 1;
        isPullRefresh = true;
        isRefreshCity = true;
        // A new location fix is started alongside the request, which goes out at once without
        // waiting for it.
        mLocationHelper.startLocation();
        // Pull-to-refresh stays off until a response comes back and updateIndexDataTask turns it
        // back on.
        mRefreshLayout.setEnabled(false);                        //如果下拉加载，那么不能下拉加载
        sendRequest();
        // The spinner is stopped at once; the loading view or the old content stays until the
        // answer comes.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        DebugLog.i("isPullRefresh", "2");
    }

    /**
     * 发送请求
     */
    private void sendRequest() {
        //首页
        if (TextUtils.equals(mTabMode, "homepage")) {
            // Homepage and _nation both page by mPageStart; their answers come to
            // updateIndexDataTask.
            mClass = "homepage";
            mPresenter.obtainIndexDataTask(mPageStart);
        } else if (TextUtils.equals(mTabMode, "_nation")) {
            isLotteryDraw = true;
            mClass = "_nation";
            mPresenter.obtainNationDataTask(mPageStart);
        } else if (TextUtils.equals(mTabMode, "_local")) {
            mClass = "_local";
            // Example: the first _local call has mRegionId 0 and asks for the city;
            // callBackLocationTask then sets the region and calls back here, now taking the
            // nearLocalDataTask branch with the page.
            if (mRegionId == 0 || isRefreshCity) {
                mPresenter.obtainCityDataTask();
                // Cleared after one use so the request after the city callback loads local data
                // instead of looking the city up again.
                isRefreshCity = false;
            } else {
                mPresenter.nearLocalDataTask(mRegionId, mPageStart);
            }
        }
    }

    /**
     * totalItemCount is not looked at; only the flag from the latest response counts.
     */
    @Override
    public boolean hasNext(int totalItemCount) {
        // Paging stops once a response reports is_end.
        return !isLoadFinished;
    }

    @Override
    public void loadMoreData() {
        // Page rises before the request, e.g. 1 to 2; updateIndexDataTask then appends because
        // mAdapterList is not empty.
        mPageStart++;
        sendRequest();
    }

    /*
      活动抽奖请求
     */

    @Override
    public void onLotteryDraw() {
        // Drawing needs a login and at least one draw left; the prize comes back through
        // callbackLotteryDraw.
        if (ApplicationModule.getInstance().isUserLogin()) {
            //没有抽奖次数
            if (mLotteryDrawCount == 0) {
                Toaster.show(mActivity, "您的抽奖次数不足");
                return;
            }
            //如果进入到此，那么用户是登录了的
            String auth = ApplicationModule.getInstance().getUserData().getAuth();
            mLotteryPresent.obtainLotteryDrawTask(auth);
        } else {                                                            //没有登录
            JumpUtils.startLoginAction(mActivity);
        }
    }

    /**
     * 点击抽哪里的中奖记录循环
     */

    @Override
    public void onLotteryRemark() {
        // Shows the win records kept by callbackLotteryInfo; guests are sent to login.
        if (ApplicationModule.getInstance().isUserLogin()) {                                   //判断有没有登录
            if (mLotteryRemarkDataList == null || mLotteryRemarkDataList.isEmpty()) {
                Toaster.show(mActivity, "还没有您的中奖记录");
                return;
            }
            new LotteryRemarkDialog(mActivity, mLotteryRemarkDataList).show();
        } else {
            JumpUtils.startLoginAction(mActivity);
        }
    }

    //回调抽奖列表
    @Override
    public void callbackLotteryInfo(LotteryData result) {
        // Tabs without a lottery adapter ignore lottery info, so their count and records stay as
        // they were.
        if (mLotteryAdapter == null) {
            return;
        }
        //剩余抽奖的次数，
        mLotteryDrawCount = result.getCount();                                             //抽奖的次数
        mLotteryAdapter.setLotteryData(result);                                             //列表适配器
        mLotteryAdapter.notifyDataSetChanged();
        mLotteryRemarkDataList = result.getUser_reward_list();                                  //中奖记录列表
    }

    /*
     活动抽奖中奖
     */
    @Override
    public void callbackLotteryDraw(JSONObject result) {
        // Shows the dialog for the prize id, then asks for the user's draw info again so the count
        // and records are renewed through callbackLotteryInfo.
        int id = result.getIntValue("id");
        new LotteryResultDialog(mActivity, id).show();                                            //点击弹框的Diallog
        mLotteryPresent.obtainUserDrawInfoTask(ApplicationModule.getInstance().getUserData().getAuth());
    }


    /**
     * Describe: 初始化Recycler的View
     */
    private void initializeView() {
        // Called from onCreateView and on every _nation pull refresh, each time with a new layout
        // manager and DelegateAdapter.
        VirtualLayoutManager mManager = new VirtualLayoutManager(mActivity);            //布局组合的功能
        mRecyclerView.setLayoutManager(mManager);
        // The listener drives the title styling and pages through hasNext and loadMoreData; a
        // pull refresh calls this again, so the old listener goes first.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        // One pool shared by all sections; view type 0 keeps up to 20 recycled views.
        RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();        //切换视图

        mViewPool.setMaxRecycledViews(0, 20);                             //设置主类型下的最大绑定数

        //所有布局共享一个
        mRecyclerView.setRecycledViewPool(mViewPool);

        // The new DelegateAdapter starts empty until updateIndexDataTask gives it mAdapterList.
        mDelegateAdapter = new DelegateAdapter(mManager, false);              //此处管理的适配器
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * 解析适配器数据
     *
     * @param data         渲染对象
     * @param isLoadFinish 是否加载完成
     */
    @Override
    public void updateIndexDataTask(IndexData data, boolean isLoadFinish) {
        // The end flag is stored before the null check, so it is kept even when the response
        // carries no data.
        this.isLoadFinished = isLoadFinish;
        mRefreshLayout.setRefreshing(false);
        // With no data the old sections stay on screen and only pull-to-refresh is turned back on.
        if (data == null) {
            mRefreshLayout.setEnabled(true);
            return;
        }

        // A pull refresh or city change clears the sections so they are rebuilt, not appended
        // after the old ones. On the _nation tab the RecyclerView also gets a new layout manager
        // and DelegateAdapter. The next pages are appended.
        if (isPullRefresh) {                                        //如果下拉  ============
            if (TextUtils.equals(mTabMode, "_nation")) {                       //如果类别是全国的话
                initializeView();                                               //重新初始化Recycler的View
            }
            mAdapterList.clear();
            isPullRefresh = false;
        }
        // True on the first page or right after a clear; on _local this adds the near-business
        // tabs once and not on later pages.
        boolean isFirstPage = mAdapterList.isEmpty();
        List mSlideList = data.getSlide();

        // A single slide is added twice more, so [A] becomes [A, A, A]; this changes the list held
        // by data.
        if (mSlideList != null && mSlideList.size() == 1) {                  //如果数据只有一条的话
            mSlideList.add(data.getSlide().get(0));
            mSlideList.add(data.getSlide().get(0));
        }

        //类别
        List<CategoryData> mCategoryList = data.getCategory();
        //内容
        List<ModuleData> mContentList = data.getList();
        // The module flag is read before the content is parsed, so the "second" case sees the
        // current value, and lottery info is fetched if it is set.
        if (data.getModule() !=null){
            show_lottery_draw = data.getModule().isShow_lottery_draw();
            onRefreshLotteryData();
        }
        // Order on screen: banner, category grid, content modules, then the _local near-business
        // tabs.
        if (mSlideList  != null && mSlideList.size() > 0) {                                        //轮播大图
            BannerListAdapter adapter = new BannerListAdapter(mActivity, getChildFragmentManager());
            adapter.setDataList(mSlideList);
            mAdapterList.add(adapter);
        }
        if (mCategoryList != null && mCategoryList.size() > 0) {
            // Categories are laid out five per row.
            CategoryListAdapter adapter = new CategoryListAdapter(mActivity, new GridLayoutHelper(5), mClass);
            adapter.setDataList(mCategoryList);
            mAdapterList.add(adapter);
        }

        if (mContentList != null && mContentList.size() > 0) {
            parseContentDataTask(mContentList);
        }



        if (TextUtils.equals(mTabMode, "_local") && isFirstPage) {
            initNearBusinessView();
        }

        // The full list is set each time, so appended pages show after the earlier sections.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();


        // Empty is shown only when no section at all was built, counting the ones from earlier
        // pages.
        if (mAdapterList.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }

        // This re-enables pull-to-refresh, which onRefresh disabled. When data is null it is
        // re-enabled before returning above.
        mRefreshLayout.setEnabled(true);                //刷新的控件可用
    }


    //商家数据
    @Override
    public void updateIndexShopTask(IndexData data, boolean isLoadFinished) {
        // Each item's content is JSON for a shop; a null content becomes the text "null", which
        // Gson reads as null, and that item is skipped.
        List<ChildData> mListShop = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            String contents = data.getList().get(i).getContent();
            ShopSbData mData = new Gson().fromJson("" + contents, ShopSbData.class);
            if (mData == null) {
                continue;
            }
            ChildData mDatas = new ChildData();
            mDatas.setTitle(mData.getTitle());
            mDatas.setImg(mData.getStoreImg());
            // Shops have no price, so both prices are 0 and the distance is kept as text.
            mDatas.setPrice(0);
            mDatas.setOrigin_price(0);
            mDatas.setDistance(mData.getDistance() + "");
            JumpData mJump = new JumpData();
            mJump.setJump_type(mData.getJump().getJump_type());
            mJump.setJump_value(mData.getJump().getJump_value());
            mDatas.setJump(mJump);
            mListShop.add(mDatas);
        }

    }

    /**
     * Describe: 商家
     */
    private void initNearBusinessView() {
        // Four fixed tabs, each with a type string and the region known when the first page
        // arrived.
        List<NearBusinessTabData> mLbsList = new ArrayList<>();
        NearBusinessTabData mDataOne = new NearBusinessTabData();
        mDataOne.setTitle(getString(R.string.string_local_tab_near_business_text));            //附近实体的第一个
        mDataOne.setType("near_shop_type");                  //写死的
        mDataOne.setCityId(mRegionId);
        mLbsList.add(mDataOne);

        //附近吃喝
        NearBusinessTabData mDataTwo = new NearBusinessTabData();
        mDataTwo.setTitle(getString(R.string.string_local_tab_near_food_text));             //附近实体的第二个
        mDataTwo.setType("food");       //写死的
        mDataTwo.setCityId(mRegionId);
        mLbsList.add(mDataTwo);

        //附近娱乐
        NearBusinessTabData mDataThree = new NearBusinessTabData();
        mDataThree.setTitle(getString(R.string.string_local_tab_near_entertainment_text));              //附近实体的第三个
        mDataThree.setType("entertainment");       //写死的
        mDataThree.setCityId(mRegionId);
        mLbsList.add(mDataThree);


        //附近生活
        NearBusinessTabData mDataFour = new NearBusinessTabData();
        mDataFour.setTitle(getString(R.string.string_local_tab_near_life_text));
        mDataFour.setType("life");       //写死的
        mDataFour.setCityId(mRegionId);
        mLbsList.add(mDataFour);

        // This adapter gets the fragment manager of the fragment, not the child manager used by
        // the banner.
        NearBusinessTabViewAdapter adapter = new NearBusinessTabViewAdapter(mActivity, getFragmentManager());
        adapter.setDataList(mLbsList);
        mAdapterList.add(adapter);
    }

    /**
     * 首页 集合
     *
     * @param mContentList
     */
    private void parseContentDataTask(final List<ModuleData> mContentList) {
        // With no scheduler set, the subscription runs at once on the calling thread, so every
        // module is added in list order before updateIndexDataTask calls setAdapters.
        Observable.from(mContentList).subscribe(new Action1<ModuleData>() {
            @Override
            public void call(ModuleData data) {

                // Each module type maps to one section adapter; a type not listed adds nothing.
                switch (data.getType()) {
                    case "mod1x1":  //全国 大图+方图+条
                        List<ChildData> mModeOneList = JSON.parseArray(data.getContent(), ChildData.class);          //商家
                        // The number given to NumberViewAdapter follows the mod1xN type: 1 for
                        // mod1x1 up to 4 for mod1x4.
                        NumberViewAdapter mOneAdapter = new NumberViewAdapter(mActivity, 1);
                        mOneAdapter.setDataList(mModeOneList);
                        mAdapterList.add(mOneAdapter);
                        break;
                    case "mod1x2":                                        //全国 大图+方图
                        List<ChildData> mModeList = JSON.parseArray(data.getContent(), ChildData.class);
                        NumberViewAdapter mTwoAdapter = new NumberViewAdapter(mActivity, 2);
                        mTwoAdapter.setDataList(mModeList);
                        mAdapterList.add(mTwoAdapter);
                        break;

                    case "mod1x3":                                        //全国 大图+方图
                        List<ChildData> mMod3List = JSON.parseArray(data.getContent(), ChildData.class);
                        NumberViewAdapter mThreeAdapter = new NumberViewAdapter(mActivity, 3);
                        mThreeAdapter.setDataList(mMod3List);
                        mAdapterList.add(mThreeAdapter);
                        break;
                    case "mod1x4":                                    // 全国 四张图片
                        List<ChildData> mModeFourList = JSON.parseArray(data.getContent(), ChildData.class);
                        NumberViewAdapter mFourAdapter = new NumberViewAdapter(mActivity, 4);
                        mFourAdapter.setDataList(mModeFourList);
                        mAdapterList.add(mFourAdapter);
                        break;
                    case "mod211":   //全国  大图 + 方图方图
                        List<ChildData> mList211 = JSON.parseArray(data.getContent(), ChildData.class);
                        ThreeViewAdapter mThreeAdapter2 = new ThreeViewAdapter(mActivity);
                        mThreeAdapter2.setDataList(mList211);
                        mAdapterList.add(mThreeAdapter2);
                        break;
                    case "falls":                                    // 全国 瀑布流
                        List<ChildData> mGoodsList = JSON.parseArray(data.getContent(), ChildData.class);
                        GoodsItemAdapter mGoodsAdapter = new GoodsItemAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mGoodsAdapter.setDataList(mGoodsList);
                        mAdapterList.add(mGoodsAdapter);
                        break;
                    case "wapbanner":                                // 全国 商家
                        List<ChildData> childDataList = JSON.parseArray(data.getContent(), ChildData.class);
                        DebugLog.e("childDataList", childDataList + "     ////    " + childDataList);
                        // An empty parsed array prints as "[]" and, like null, adds no section.
                        if (childDataList != null && !TextUtils.equals("[]", childDataList.toString())) {

                            NumberViewAdapter mJsonAdapter = new NumberViewAdapter(mActivity, 1);                       //本地实体的适配器
                            mJsonAdapter.setDataList(childDataList);
                            mAdapterList.add(mJsonAdapter);
                        }
                        break;
                    case "textImg1":                                // 本地精品滚动导航(全国是本地精选) 单行
                        List<ChildData> mQualityItemList = JSON.parseArray(data.getContent(), ChildData.class);
                        QualityListAdapter mQualityAdapter = new QualityListAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mQualityAdapter.setDataList(mQualityItemList);
                        mAdapterList.add(mQualityAdapter);
                        break;
                    case "title":                                    // 标题栏
                        // Floor titles are left out on the _local tab.
                        if (!mTabMode.equalsIgnoreCase("_local")) {
                            mAdapterList.add(new FloorViewAdapter(mActivity, data.getContent()));
                        }
                        break;
                    case "textImg2":                                //单行
                        List<ChildData> mSubItemList = JSON.parseArray(data.getContent(), ChildData.class);
                        CateFoodAdapter mSubItemAdapter = new CateFoodAdapter(mActivity, new RangeGridLayoutHelper(4));
                        mSubItemAdapter.setDataList(mSubItemList);
                        mAdapterList.add(mSubItemAdapter);
                        break;
                    case "hotSeller":                                // 全国热卖商品
                        List<ChildData> mHotSellerList = JSON.parseArray(data.getContent(), ChildData.class);
                        HotBusinessAdapter mHotSellerAdapter = new HotBusinessAdapter(mActivity, new RangeGridLayoutHelper(4));
                        mHotSellerAdapter.setDataList(mHotSellerList);
                        mAdapterList.add(mHotSellerAdapter);
                        break;
                    case "imgStore":                                            //商家 2*2
                        List<ChildData> mModeDownList = JSON.parseArray(data.getContent(), ChildData.class);
                        DownBusinessAdapter mDownAdapter = new DownBusinessAdapter(mActivity, new RangeGridLayoutHelper(2));            //两行
                        mDownAdapter.setDataList(mModeDownList);
                        mDownAdapter.notifyDataSetChanged();

                        mAdapterList.add(mDownAdapter);
                        break;
                    // Flash sale data is given both to the constructor and to setDataList.
                    case "second":
                        List<SeckillData> mSeconds = JSON.parseArray(data.getContent(), SeckillData.class);
                        HomepageNationSeckillAdapter mSecondAdapter = new HomepageNationSeckillAdapter(mActivity, getFragmentManager(), mSeconds);
                        mSecondAdapter.setDataList(mSeconds);
                        mAdapterList.add(mSecondAdapter);

                        // The lottery section sits right after a flash sale section, and only when
                        // the flag is on and this tab has the adapter.
                        if (show_lottery_draw && mLotteryAdapter != null) {
                            mAdapterList.add(mLotteryAdapter);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void callBackLocationTask(CityData result) {
        // The region is stored both here and in the application module, then shown in the title.
        mRegionId = result.getRegionId();
        //把定位好的城市放到Application里去
        ApplicationModule.getInstance().setmCityID(result.getRegionId());
        mTitleView.updateLbsTextView(result.getRegionName());
        // The data for the new city replaces the sections instead of being appended.
        isPullRefresh = true;
        sendRequest();
    }

    //recyview的滚动监听
    private class RecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {
        /**
         * Besides the paging done by the base class, each scroll records dy and restyles the title
         * bar.
         */
        public RecyclerViewScrollListener(OnLoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            DebugLog.i("");
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Must be set before initWindowChange, which adds it to slideHeight.
            mDy = dy;
            initWindowChange();
        }

    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; each message
     * handled sends a new request.
     */
    private static class SendHandler extends Handler {
        private WeakReference<HomepageFragment> weakReference;

        public SendHandler(HomepageFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                weakReference.get().sendRequest();
            }
        }
    }



    //EventBus传过来的城市数据
    public void onEventMainThread(CityData mCity) {
        // Only the _local tab reacts; the marker "wnidoowChange" in getfChar asks for a title
        // restyle, and any other city data counts as a new location.
        if (TextUtils.equals(mTabMode, "_local")) {
            if ("wnidoowChange".equals(mCity.getfChar())) {
                initWindowChange();
            } else {
                callBackLocationTask(mCity);
            }

            DebugLog.d("切换城市：" + mCity);
        }
    }

    //滑动的界面
    private void initWindowChange() {
        // Reads the first child shown on screen; the title changes from its position and top.
        LinearLayoutManager mManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int alpha = 0;
        View firstView = mManager.getChildAt(0);
        // With no child shown there is nothing to measure, so the style and alpha stay as they
        // are.
        if (firstView == null) {
            return;
        }
        //滑出去的第一那层定义
        int topOffest = firstView.getTop();                      // 第一个item的滑出去的距离
        // Adapter position of the first visible child; only position 0 can keep the title
        // transparent.
        int lastItem = mManager.getPosition(firstView);             // 第一个可见item的位置
        int titleHeight = mTitleView.getHeight();
        int firstItemHeight = firstView.getHeight();

        //初始化最大滑动距离
        if (solutionHeight == 0) {
            if (isLollipop) {
                solutionHeight = firstItemHeight - titleHeight - statusBarheight;
            } else {
                solutionHeight = firstItemHeight - titleHeight;
            }

        }
        //记录划动的距离
        slideHeight = slideHeight + mDy;
        DebugLog.i("solutionHeight", "solutionHeight = " + solutionHeight + " *-* lastOffend = " + topOffest);
        //第一个条目还没有划出最大距离的时候,顶部透明
        if (lastItem == 0 && Math.abs(topOffest) <= solutionHeight) {
            initWindow(false);
        } else {
            //超过最大距离，顶部不透明
            alpha = 255;
            initWindow(true);
        }

        // The alpha is all or nothing, 0 or 255, with no fade.
        mTitleBackground.setAlpha(alpha);
    }





    //设置样式
    private void initWindow(boolean isColoured) {
        // On API 21+ content is drawn under the bars, the status bar is primary colour when
        // coloured and clear otherwise, and the navigation bar is black; older versions change
        // only the icons and search box.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(isColoured ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.BLACK);
        }
        //设置搜索二维码图片
        mSearchImageView.setImageResource(isColoured ? R.drawable.ic_qrcode : R.drawable.ic_qrcode_gray);
        //设置搜索输入框背景图片
        Drawable searchEditTextBg = getResources().getDrawable(isColoured ? R.drawable.bg_home_fragment_toolbar_transparent : R.drawable.bg_home_fragment_toolbar_white);
        mEditTextBack.setBackground(searchEditTextBg);
        //设置输入框搜索图标
        Drawable searchDrawable = getResources().getDrawable(isColoured ? R.drawable.ic_search : R.drawable.ic_search_gray);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 50 by 50 pixels
        // first.
        searchDrawable.setBounds(0, 0, 50, 50);
        mEditTextBack.setCompoundDrawables(searchDrawable, null, null, null);
    }




    //错误页面，重新加载数据
    @Override
    public void onLoadData(View view, int emptyType) {
        // Only empty types 1 and 3 retry, through a full onRefresh; other types are ignored.
        if (emptyType == 1 || emptyType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility can change before the view exists, so the work waits for isPrepared.
        super.setUserVisibleHint(isVisibleToUser);
        //页面可见且视图已初始化时，刷新红包和顶部样式
        if (isVisibleToUser && isPrepared) {
            if (TextUtils.equals(mTabMode, "_nation")) {
                mRedEvnelopePresenter.obtainGetRedpacket();

            }


            // Before any scroll both values are 0, so 0 <= 0 keeps the transparent style.
            if (slideHeight <= solutionHeight) {                              //第一张图片没有过去的时候
                initWindow(false);
            } else {
                initWindow(true);
            }


        }
    }



    //首先判断是否是登录页面，是登录用户的话，查询当前用户的抽奖情况。不是登录用户直接去查询当前的抽奖情况
    private void onRefreshLotteryData() {
        // Nothing is fetched until a response has turned the module flag on; the answer goes to
        // callbackLotteryInfo.
        if (!show_lottery_draw) {
            return;
        }
        //用户登录成功
        if (ApplicationModule.getInstance().isUserLogin()) {
            String auth = ApplicationModule.getInstance().getUserData().getAuth();
            mLotteryPresent.obtainUserDrawInfoTask(auth);
        } else {
            mLotteryPresent.obtainDrawInfoTask();                     //抽奖的外面
        }
    }


    @Override
    public void obtainGetRedpacketTask(List<RedpacketListData> mList) {
        // Only the first packet is looked at; one with an empty id shows no dialog.
        if (!TextUtils.isEmpty(mList.get(0).getId())) {
            showRedEvneLopeDialog(mList.get(0).getRedpacket(), mList.get(0).getId());
        }
    }

    @Override
    public void obtainReceiveRedpacketTask() {
        // After accepting, the list is fetched again so the next packet, if any, is offered.
        Toaster.show(mActivity, " 您已成功领取该红包");
        //刷新红包的数据
        mRedEvnelopePresenter.obtainGetRedpacket();
    }

    @Override
    public void obtainCancelRedpacketTask() {
        // Declining also fetches again, so a later packet is offered the same way.
        Toaster.show(mActivity, " 您已放弃领取该红包");
        //刷新红包的数据
        mRedEvnelopePresenter.obtainGetRedpacket();
    }

    //显示发送红包的Dialog
    private void showRedEvneLopeDialog(String mContext, final String id) {
        // The text is shown in the dialog's WebView; both buttons send the packet id and close the
        // dialog, and the result returns to obtainReceiveRedpacketTask or
        // obtainCancelRedpacketTask.
        RedEnveLopeDialog.Builder builder = new RedEnveLopeDialog.Builder(mActivity);
        builder.setWebViewText(mContext);                       //设置WebView内容
        //确定按钮的监听事件
        builder.setSureListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mRedEvnelopePresenter.obtainReceiveRedpacket(id);
                dialog.dismiss();
            }
        });

        //取消按钮的监听事件
        builder.setCanaleListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mRedEvnelopePresenter.obtainCancelRedpacket(id);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    //重写Resuem方法
    @Override
    public void onResume() {
        super.onResume();
        // The _nation tab checks for red packets on every resume, as well as when it becomes
        // visible.
        if (TextUtils.equals(mTabMode, "_nation")) {
            mRedEvnelopePresenter.obtainGetRedpacket();
        }
        // 刷新抽奖的数据
        onRefreshLotteryData();
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
