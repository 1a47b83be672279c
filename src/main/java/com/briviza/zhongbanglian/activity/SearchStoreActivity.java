/*
 * Runs a paged store search for a keyword and type taken from the launching intent's "_data" and
 * "_type" extras. sendRequest passes keyword, type and page number to SearchStorePresenter, which
 * answers through updateStoreResultTask. Pull-to-refresh, the title bar's search button and the
 * empty view's retry all go through onRefresh, which restarts at page 1. The endless scroll
 * listener asks hasNext and then calls loadMoreData for the next page. The isPullRefresh flag, set
 * before a request and cleared by the response, decides whether that response replaces the list or
 * is appended to it.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.briviza.zhongbanglian.adapter.StoreCounterListAdapter;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.presenter.SearchStorePresenter;
import com.briviza.zhongbanglian.view.SearchStoreTask;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.util.Utils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class SearchStoreActivity extends BaseActivity
        implements SearchStoreTask, SwipeRefreshLayout.OnRefreshListener,
        UITitleView.OnButtonClickListener, XEmptyView.OnLoadDataListener, OnLoadMoreListener {

    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private StoreCounterListAdapter mAdapter;
    private XEmptyView mEmptyView;

    private String mType;
    private String mWordContent;
    /**
     * Page numbers start at 1. onRefresh resets to 1 and loadMoreData advances by one.
     */
    private int mPageStart = 1;
    /**
     * Set from each response as the negation of isLastPage. It is false until the first response
     * arrives, so no further page is requested before then.
     */
    private boolean isLoadMore;
    /**
     * Read by updateStoreResultTask: true replaces the adapter's list, false appends to it. The
     * response clears it, so later pages append.
     */
    private boolean isPullRefresh;

    private SearchStorePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_result);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mWordContent = intent.getStringExtra("_data");
        mType = intent.getStringExtra("_type");
        initializeView();
    }

    private void initializeView() {
        mAdapter = new StoreCounterListAdapter(this);
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();
        mTitleView.setButtonClickListener(this);

        mPresenter = new SearchStorePresenter(this, this);

        VirtualLayoutManager vLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(vLayoutManager);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 1);
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setItemViewCacheSize(0);

        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once; during the first load the empty view's loading state
        // shows progress instead.
        mRefreshLayout.setRefreshing(false);
        isPullRefresh = true;
        mPageStart = 1;
        sendRequest();
    }

    private void sendRequest() {
        mPresenter.obtainSearchShopTask(mWordContent, mType, mPageStart);
    }

    @Override
    public void loadMoreData() {
        // Incremented before sending, so after a refresh of page 1 the first load-more asks for
        // page 2.
        mPageStart++;
        sendRequest();
    }

    @Override
    public boolean hasNext(int totalItemsCount) {
        return isLoadMore;
    }

    @Override
    public void updateStoreResultTask(List<StoreData> dataList, boolean isLastPage) {
        isLoadMore = !isLastPage;
        mRefreshLayout.setRefreshing(false);
        if (isPullRefresh) {
            isPullRefresh = false;
            mAdapter.setDataList(dataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(dataList);
            mAdapter.notifyDataSetChanged();
        }

        // Checked after merging, so an empty later page appended to a non-empty list still shows
        // content.
        if (mAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有搜到相关店铺");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecyclerView.removeAllViews();
        mAdapter.clearAll();
    }

    @Override
    public void onSearchClicked() {
        Utils.hideSoftInputFromWindow(getCurrentFocus());
        // The typed text replaces the keyword from the intent, while the type extra is kept.
        mWordContent = mTitleView.getTextContent().toString();
        onRefresh();
    }

    @Override
    public void onLoadData(View v, int status) {
        // Only statuses 1 and 3 show loading again and restart from page 1; any other status does
        // nothing.
        if (status == 1 || status == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }
}
