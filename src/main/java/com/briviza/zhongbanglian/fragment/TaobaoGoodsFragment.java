/*
 * Shows a paged goods list, optionally topped by a banner slideshow, for the order type, store
 * type and activity type passed in the fragment arguments. Each load starts with a banner request;
 * its callback obtionPicture fills the slideshow, adds a banner entry to goodsDataList and calls
 * mPresenterData for page 1 of goods, whose result arrives in obtionGoodsTask. Two buttons in the
 * host activity switch between "allsearch" mode and the argument's store type and restart that
 * chain. goodsDataList is shared between the callbacks: it is reset before each chain, filled by
 * the banner and goods callbacks, and then handed to the adapter.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.briviza.zhongbanglian.activity.TaobaoGoodsActivity;
import com.briviza.zhongbanglian.adapter.TaobaoGoodsAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.LunboUrlData;
import com.briviza.zhongbanglian.presenter.TaobaoGoodsPresenter;
import com.briviza.zhongbanglian.view.TaobaoGoodsTask;
import com.briviza.zhongbanglian.widget.UITaobaoGoodsLunboview;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class TaobaoGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        XEmptyView.OnLoadDataListener, OnLoadMoreListener,
        TaobaoGoodsTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Page number for goods requests; mPresenterData resets it to 1 and loadMoreData increments
     * it.
     */
    private int mPageStart = 1;
    private boolean isPullRefresh;
    private boolean isLoadFinish;
    /**
     * Read from the "_data", "_type" and "_token" arguments; mStoreType becomes "allsearch" in
     * all-search mode and is restored from "_type" otherwise.
     */
    private String mOrderType, mStoreType, mActivityType;
    private XEmptyView mEmptyView;
    private TaobaoGoodsAdapter mListAdapter;

    private TaobaoGoodsPresenter mPresenter;

    private List<DelegateAdapter.Adapter> mAdapterList;
    private DelegateAdapter mDelegateAdapter;
    private UITaobaoGoodsLunboview mLunboView;

    View itemView;
    TaobaoGoodsActivity mTBActivity;
    Button mButtoncoupongoods;
    Button mButtonallgoods;

    private boolean isSearch = false;

    private int distance = 0;

    private boolean mImageSlidevisible = true;

    ImageSlideshow mImageSlideshow;
    ImageSlideshow mImage;

    /**
     * Starts from the "_allsearch" argument and is toggled by the two host buttons; it picks the
     * store type sent to the presenter and enables shop-type filtering in obtionGoodsTask.
     */
    private boolean isAllSearch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mOrderType = bundle.getString("_data");
        mStoreType = bundle.getString("_type");
        mActivityType = bundle.getString("_token");
        isAllSearch = bundle.getBoolean("_allsearch");
        isSearch = bundle.getBoolean("_boolean");

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        mListAdapter = new TaobaoGoodsAdapter(mActivity, mStoreType, isAllSearch);

        mLunboView = new UITaobaoGoodsLunboview(mActivity, mRecyclerView);

        mPresenter = new TaobaoGoodsPresenter(mActivity, this);

        mAdapterList = new LinkedList<>();

        // Starts the first banner-then-goods chain; onResume does not reload.
        mPresenter.obtionLunboTask(mActivityType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so obtionPicture can look up the slideshow inside it later.
        itemView = inflater.inflate(R.layout.fragment_wrap_recyclerview, null);
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(this);

        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();

        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        // The host must be a TaobaoGoodsActivity containing both button ids, or the cast or the
        // listener setup fails.
        mTBActivity = (TaobaoGoodsActivity) getActivity();
        mButtoncoupongoods = (Button) mTBActivity.findViewById(R.id.id_button_store_coupongoods);
        mButtonallgoods = (Button) mTBActivity.findViewById(R.id.id_button_store_allgoods);

        // Leaves all-search mode, shows the tab layout, clears the collected goods and restarts
        // the chain from the banner request.
        mButtoncoupongoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTBActivity.UpTabLayoutButtonColor(mButtoncoupongoods);
                mTBActivity.showtablayout();
                isAllSearch = false;
                goodsDataList = new ArrayList<>();
                mPresenter.obtionLunboTask(mActivityType);
            }
        });

        // Enters all-search mode, hides the tab layout and restarts the chain the same way.
        mButtonallgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTBActivity.UpTabLayoutButtonColor(mButtonallgoods);
                mTBActivity.hidetablayout();
                isAllSearch = true;
                goodsDataList = new ArrayList<>();
                mPresenter.obtionLunboTask(mActivityType);
            }
        });
    }

    /**
     * Requests page 1 and sets isPullRefresh so the result replaces the adapter contents;
     * obtionPicture calls it once the banner is handled.
     */
    public void mPresenterData() {
        mPageStart = 1;
        isPullRefresh = true;
        if (isAllSearch) {
            mStoreType = "allsearch";
        } else {
            mStoreType = getArguments().getString("_type");
        }

        mPresenter.obtionGoodsDatilTask(mOrderType, mPageStart, mStoreType);
    }

    @Override
    public void onRefresh() {
        if (isAllSearch) {
            mStoreType = "allsearch";
        }
        goodsDataList = new ArrayList<>();
        // A refresh goes through the banner request rather than straight to goods, so the banner
        // entry is rebuilt first.
        mPresenter.obtionLunboTask(mActivityType);
    }

    @Override
    public void onLoadData(View requestView, int loadStatus) {

        if (loadStatus == 1 || loadStatus == 3) {
            mEmptyView.showLoading();
            onRefresh();
            Log.w(TAG, "*** NOTICE *** onLoadData");
        }
    }

    @Override
    public void loadMoreData() {
        mPageStart++;
        if (isAllSearch) {
            mStoreType = "allsearch";
        } else {
            mStoreType = getArguments().getString("_type");
        }
        // goodsDataList is emptied, so the list appended to the adapter holds only this page's
        // rows.
        goodsDataList = new ArrayList<>();
        mPresenter.obtionGoodsDatilTask(mOrderType, mPageStart, mStoreType);
    }

    @Override
    public boolean hasNext(int totalCount) {
        // totalCount is ignored; paging stops once a response reports loadFinish.
        return !isLoadFinish;
    }

    @Override
    public void onResume() {
        // No reload happens here; loads start from onCreate, pull-to-refresh, retry or the host
        // buttons.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void obtionGoodsTask(List<GoodsData> dataList, boolean loadFinish) {

        this.isLoadFinish = loadFinish;

        mRefreshLayout.setRefreshing(false);

        //当为所有店铺检索时，去除多余的数据

        if (isAllSearch) {
            // For "tm", rows of shop type "B" are dropped, and for "tbk", rows of type "C"; other
            // activity types keep every row. Removing shifts later rows left, so j steps back to
            // recheck the same index. For example, [B, B, C] under "tm" leaves only [C].
            for (int j = 0; j < dataList.size(); j++) {
                if (TextUtils.equals(mActivityType, "tm")) {
                    if (TextUtils.equals(dataList.get(j).getShop_type(), "B")) {
                        dataList.remove(j);
                        j--;
                    }
                } else if (TextUtils.equals(mActivityType, "tbk")) {
                    if (TextUtils.equals(dataList.get(j).getShop_type(), "C")) {
                        dataList.remove(j);
                        j--;
                    }
                }
            }
        }

        // Appends the page after whatever goodsDataList already holds, such as the banner entry
        // added by obtionPicture.
        for(GoodsData good : dataList){
            goodsDataList.add(good);
        }

        // After the banner chain, the adapter receives the banner plus page 1; after a load-more
        // it receives only the new page.
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(goodsDataList);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(goodsDataList);
            mListAdapter.notifyDataSetChanged();
        }

        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * Shared buffer for the chain: it is reset by refresh, by the buttons and by load-more, and it
     * gets the banner entry first and goods afterwards.
     */
    private List<GoodsData> goodsDataList = new ArrayList<>();

    /**
     * Fills the slideshow from the banner list, records the list as a goods entry and then
     * requests page 1 of goods.
     */
    @Override
    public void obtionPicture(List<LunboUrlData> PictureUlr) {

        // A null or empty banner list adds no banner entry, and goods are requested directly.
        if (PictureUlr != null && PictureUlr.size() > 0) {

            // If the inflated layout has no slideshow view, the method returns without requesting
            // goods, and the list keeps its loading state.
            mImage = (ImageSlideshow) itemView.findViewById(R.id.id_cover_imageSlideshow);
            if (mImage == null) {
                return;
            }

            for (int i = 0; i < PictureUlr.size(); i++) {
                // Images with empty URLs are skipped, and each remaining image gets an empty
                // title.
                if (!TextUtils.isEmpty(PictureUlr.get(i).getImg())) {
                    mImage.addImageTitle(PictureUlr.get(i).getImg(), "");
                }
            }

            mImage.setDotSpace(12);
            mImage.setDotSize(12);
            // The delay value passed is 4 * 1000 = 4000.
            mImage.setDelay(4 * 1000);
            mImage.commit();
            // A GoodsData carrying only the banner list becomes the first entry, ahead of the
            // goods from page 1.
            GoodsData good = new GoodsData();
            good.setLunboUrlData(PictureUlr);
            goodsDataList.add(good);
            mPresenterData();
        } else {
            mPresenterData();
        }
    }
}
