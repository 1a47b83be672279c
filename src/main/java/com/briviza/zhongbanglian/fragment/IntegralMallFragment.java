/*
 * Builds the points-mall home screen: a title bar that fades in over a banner, a pull-to-refresh
 * list made up of section adapters, and a status bar whose style follows the scroll position.
 * onActivityCreated shows the loading state and calls onRefresh, which asks the
 * IntegralMallPresenter for data. callbackIntegralMallData turns the returned IndexData into a
 * banner adapter plus one adapter per known module type, hands them to a DelegateAdapter and shows
 * either the content or the empty state. The scroll listener and setUserVisibleHint compare scroll
 * offsets with the banner height to pick a transparent or a coloured look through initWindow.
 */
package com.briviza.zhongbanglian.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.adapter.BannerListAdapter;
import com.briviza.zhongbanglian.adapter.CateFoodAdapter;
import com.briviza.zhongbanglian.adapter.GoodsItemAdapter;
import com.briviza.zhongbanglian.adapter.HomepageBannerAdapter;
import com.briviza.zhongbanglian.adapter.NumberViewAdapter;
import com.briviza.zhongbanglian.adapter.QualityIntegralListAdapter;
import com.briviza.zhongbanglian.adapter.ThreeViewAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.ChildData;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.ModuleData;
import com.briviza.zhongbanglian.model.ProvinceChoice;
import com.briviza.zhongbanglian.presenter.IntegralMallPresenter;
import com.briviza.zhongbanglian.view.IntegralMallViewTask;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

import rx.Observable;
import rx.functions.Action1;

public class IntegralMallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        XEmptyView.OnLoadDataListener, IntegralMallViewTask {

    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_search_editText)
    EditText mEditTextBack;
    @BindView(R.id.id_scan_code_imageView)
    ImageView mSearchImageView;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Wraps the refresh layout and switches between the loading, empty and content states; a retry
     * from it comes back through onLoadData.
     */
    private XEmptyView mEmptyView;
    /**
     * The title bar's background drawable; its alpha runs from 0, fully transparent, to 255,
     * opaque, and the scroll listener changes it.
     */
    private Drawable mTitleBackground;
    /**
     * Set once the views are bound, so setUserVisibleHint only touches views that exist.
     */
    private boolean isPrepared;  //标志位，标志已经初始化完成
    private IntegralMallPresenter mIntegralMallPresenter;

    /**
     * Cached root view, so repeated onCreateView calls return the same bound view instead of
     * inflating and binding again.
     */
    private View itemView;
    private Activity context;

    private boolean isLoadFinished;
    private boolean isPullRefresh;

    /**
     * The list's sections in display order; it is cleared and rebuilt on every data callback.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;
    private DelegateAdapter mDelegateAdapter;
    private List<JumpData> mList = new ArrayList<>();

    /**
     * Scroll distance in pixels at which the title turns opaque. It is worked out once, on the
     * first scroll, and 0 means not yet known.
     */
    private int solutionHeight = 0;
    /**
     * Status bar height in pixels, left at 0 when the system dimension cannot be found.
     */
    private int statusBarheight = 0;
    /**
     * Running total of vertical scroll deltas, read only by setUserVisibleHint.
     */
    private float slideHeight = 0;
    private boolean isLollipop = false;
    private boolean isRefreshCity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // 在onCreate方法里面创建presenter实例
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mAdapterList = new LinkedList<>();
        // The presenter reports back through this fragment's IntegralMallViewTask callback.
        mIntegralMallPresenter = new IntegralMallPresenter(mActivity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (itemView == null) {
            // Binding and initializeView run only on the first inflation, because initializeView
            // needs the bound recycler view.
            itemView = inflater.inflate(R.layout.fragment_homepage, container, false);
            ButterKnife.bind(this, itemView);
            // From here on, setUserVisibleHint can restyle the window, because the views it
            // touches are bound.
            isPrepared = true;
            // Kept as an Activity so initWindow can reach its window.
            context = (Activity) getContext();
            initializeView();
        }
        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A solid primary colour is set and its drawable is then made fully transparent, so the
        // title starts invisible over the banner and the scroll listener only has to change its
        // alpha.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitleBackground = mTitleView.getBackground();
        mTitleBackground.setAlpha(0);
        mTitleView.updateLbsTextView("");
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setTargetView(mRefreshLayout);
        // Starts with the transparent style that matches a list scrolled to the top.
        initWindow(false);

        // An id of 0 means the platform dimension was not found, and the height stays 0.
        int resid = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resid > 0) {
            statusBarheight = getResources().getDimensionPixelOffset(resid);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isLollipop = true;
        }
        TypedValue typedValue = new TypedValue();
        // On Lollipop and later, content is laid out under the status bar (see initWindow). The
        // title is therefore given the action bar height and pushed down by the status bar height.
        // For example, a 72 px status bar and a 168 px action bar give a 168 px title with a 72 px
        // top margin.
        if (isLollipop && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
            layoutParams.setMargins(0, statusBarheight, 0, 0);
            mTitleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Called before super, and after onCreateView has set isPrepared, so the window style is
        // applied when the fragment first appears.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each refresh sends a new request; the spinner is stopped here right after sending and is
        // stopped again in the callback.
        isPullRefresh = true;
        isRefreshCity = true;
        mIntegralMallPresenter.obtainIntegralMallDataTask();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void initializeView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener gets no load-more callback and is used only to fade the title while
        // scrolling.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(null));

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets a recycled pool of up to 20 views.
        viewPool.setMaxRecycledViews(0, 20);
        mRecyclerView.setRecycledViewPool(viewPool);

        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void callbackIntegralMallData(IndexData indexData) {
        // The spinner is stopped before the null check, so it also stops when no data arrives.
        mRefreshLayout.setRefreshing(false);
        if (indexData == null) return;
        final List mSlide = indexData.getSlide();
        // A single slide is repeated so the banner gets three identical entries, for example [A]
        // becomes [A, A, A]. The list from indexData itself is changed.
        if (mSlide != null && mSlide.size() == 1) {
            mSlide.add(indexData.getSlide().get(0));
            mSlide.add(indexData.getSlide().get(0));
        }
        final List<ModuleData> moduleDataList = indexData.getList();
        // Sections are rebuilt from scratch in this order: the banner first, then the modules in
        // the order they were received.
        mAdapterList.clear();

        if (mSlide != null && mSlide.size() > 0) {
            BannerListAdapter mBannerAdapter = new BannerListAdapter(mActivity, getChildFragmentManager());
            mBannerAdapter.setDataList(mSlide);
            mAdapterList.add(mBannerAdapter);
        }
        if (moduleDataList != null && moduleDataList.size() > 0) {
            parseContentDataTask(moduleDataList);
        }
        // parseContentDataTask has already filled the list when this runs, because the Observable
        // there runs synchronously with no scheduler.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();
        // Shows the empty state only when neither a banner nor any recognised module produced a
        // section.
        if (mAdapterList.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    private void parseContentDataTask(List<ModuleData> moduleDataList) {
        // With no scheduler, the subscription runs on the calling thread and adds every adapter
        // before returning.
        Observable.from(moduleDataList).subscribe(new Action1<ModuleData>() {
            @Override
            public void call(ModuleData moduleData) {
                // Module types not listed below add nothing; a null type throws
                // NullPointerException from the string switch.
                switch (moduleData.getType()) {
                    case "wapbanner":                           //广告模块
                        // For each list type, the module content is a JSON array string parsed
                        // into ChildData items.
                        List<ChildData> mProductList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        // The number passed to NumberViewAdapter follows the type: 1 here and for
                        // mod1x1, and 2, 4 and 3 for mod1x2, mod1x4 and mod1x3.
                        NumberViewAdapter activityViewAdapter = new NumberViewAdapter(mActivity, 1);
                        activityViewAdapter.setDataList(mProductList);
                        mAdapterList.add(activityViewAdapter);
                        break;
                    case "title":
                        // Title modules pass the raw content and jump data on without parsing.
                        HomepageBannerAdapter adapter = new HomepageBannerAdapter(mActivity, moduleData.getContent(), moduleData.getJump());
                        mAdapterList.add(adapter);
                        break;
                    case "textImg1":                    //积分商城
                        List<ChildData> mIntegralList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        // Two-column grid; textImg2 below uses four columns and falls uses two.
                        QualityIntegralListAdapter mQualityAdapter = new QualityIntegralListAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mQualityAdapter.setDataList(mIntegralList);
                        mAdapterList.add(mQualityAdapter);
                        break;
                    case "textImg2":
                        List<ChildData> mFoodsList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        CateFoodAdapter cateFoodAdapter = new CateFoodAdapter(mActivity, new RangeGridLayoutHelper(4));
                        cateFoodAdapter.setDataList(mFoodsList);
                        mAdapterList.add(cateFoodAdapter);
                        break;
                    case "mod1x2":
                        List<ChildData> mModuleList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        NumberViewAdapter moduleAdapter = new NumberViewAdapter(mActivity, 2);
                        moduleAdapter.setDataList(mModuleList);
                        mAdapterList.add(moduleAdapter);
                        break;
                    case "mod1x4":
                        List<ChildData> mQualityList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        NumberViewAdapter qualityAdapter = new NumberViewAdapter(mActivity, 4);
                        qualityAdapter.setDataList(mQualityList);
                        mAdapterList.add(qualityAdapter);
                        break;
                    case "mod1x1":
                        List<ChildData> mOneList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        NumberViewAdapter oneAdapter = new NumberViewAdapter(mActivity, 1);
                        oneAdapter.setDataList(mOneList);
                        mAdapterList.add(oneAdapter);
                        break;
                    case "mod1x3":              //一行三列
                        List<ChildData> mThreeList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        NumberViewAdapter threeAdapter = new NumberViewAdapter(mActivity, 3);
                        threeAdapter.setDataList(mThreeList);
                        mAdapterList.add(threeAdapter);
                        break;
                    case "mod211":
                        List<ChildData> mItemList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        ThreeViewAdapter thAdapter = new ThreeViewAdapter(mActivity);
                        thAdapter.setDataList(mItemList);
                        mAdapterList.add(thAdapter);
                        break;
                    case "falls":
                        List<ChildData> mItemsList = JSON.parseArray(moduleData.getContent(), ChildData.class);
                        GoodsItemAdapter mItemAdapter = new GoodsItemAdapter(mActivity, new RangeGridLayoutHelper(2));
                        mItemAdapter.setDataList(mItemsList);
                        mAdapterList.add(mItemAdapter);
                        break;
                }
            }
        });
    }

    /**
     * 初始化WindowStatus
     */
    private void initWindow(boolean isColoured) {
        /**5.0才能用这个特性*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // isColoured true: primary-coloured status bar, coloured icons, transparent search
            // background; false: transparent status bar, gray icons, white search background.
            Window window = context.getWindow();
            // The translucent flags are cleared so the colour set through setStatusBarColor,
            // together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Content is laid out behind the status bar, which is why onViewCreated adds a top
            // margin to the title.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(isColoured ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        // The icon and background changes below run on every Android version; only the window
        // changes need Lollipop.
        mSearchImageView.setImageResource(isColoured ? R.drawable.ic_qrcode : R.drawable.ic_qrcode_gray);
        final Drawable drawable = getResources()
                .getDrawable(isColoured ? R.drawable.bg_home_fragment_toolbar_transparent : R.drawable.bg_home_fragment_toolbar_white);
        mEditTextBack.setBackground(drawable);
        Drawable searchDrawable = getResources().getDrawable(isColoured ? R.drawable.ic_search : R.drawable.ic_search_gray);
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's own
        // bounds, here 50 by 50 px.
        searchDrawable.setBounds(0, 0, 50, 50);
        mEditTextBack.setCompoundDrawables(searchDrawable, null, null, null);
    }

    @Override
    public void onLoadData(View target, int status) {
        // Only status 1 or 3 reloads; other values are ignored.
        if (status == 1 || status == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    private class RecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {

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
            // The cast relies on the VirtualLayoutManager from initializeView being a
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View topView = linearLayoutManager.getChildAt(0);
            // No children means nothing has been laid out yet, so the title is left unchanged.
            if (topView == null) return;
            int firstItemTop = topView.getTop();
            int firstItemPosition = linearLayoutManager.getPosition(topView);
            int toolBarHeight = mTitleView.getHeight();
            int slideHeightTmp = topView.getHeight();
            int alpha = 255;
            // The height of whichever child is on top at the first scroll is used once. For
            // example, a 600 px banner with a 168 px title and a 72 px status bar gives 600 - 168
            // - 72 = 360 on Lollipop.
            if (solutionHeight == 0) {
                if (isLollipop)
                    solutionHeight = slideHeightTmp - toolBarHeight - statusBarheight;
                else
                    solutionHeight = slideHeightTmp - toolBarHeight;
            }
            slideHeight += dy;
            // While item 0 is on top and its offset is within the threshold, the title stays
            // transparent. With a threshold of 360, a top of -200 gives alpha 0 and a top of -400
            // gives 255. initWindow runs on every scroll event.
            if (firstItemPosition == 0 && Math.abs(firstItemTop) <= solutionHeight) {
                alpha = 0;
                initWindow(false);
            } else {
                initWindow(true);
            }
            mTitleBackground.setAlpha(alpha);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared keeps this from touching views when the platform calls it before
        // onCreateView.
        if (isVisibleToUser && isPrepared) {
            // Uses the summed scroll deltas, not the item position, to decide which style to
            // restore.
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
        // Unregistered before super so no events reach the fragment while it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives ProvinceChoice events on the main thread and does nothing with them. Greenrobot
     * EventBus in the de.greenrobot package rejects register for a class without an onEvent
     * method.
     */
    public void onEventMainThread(ProvinceChoice choice) {

    }
}
