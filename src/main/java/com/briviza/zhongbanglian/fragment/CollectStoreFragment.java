/*
 * Lists the user's collected stores with pull-to-refresh and paged loading. A refresh or a scroll
 * near the end asks the presenter for a page. The presenter answers through
 * updateCollectStoreTask, which replaces the adapter data after a refresh and appends it
 * otherwise. The empty view wraps the refresh layout to show loading, empty or content, and its
 * retry callback restarts from page one. Setup is split across onCreate, onViewCreated and
 * onActivityCreated, and the first request runs only after the views are bound.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.briviza.zhongbanglian.adapter.StoreCounterListAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.presenter.CollectStorePresenter;
import com.briviza.zhongbanglian.view.CollectStoreTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * Describe: 我的收藏-收藏店铺Fragment
 */
public class CollectStoreFragment extends BaseFragment implements CollectStoreTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CollectStorePresenter mPresenter;
    private StoreCounterListAdapter mAdapter;
    private XEmptyView mEmptyView;

    /**
     * Page last requested; reset to 1 by each refresh and incremented by loadMoreData.
     */
    private int mPageStart = 1;
    /**
     * Marks the next result as a refresh, so it replaces the list rather than extending it.
     */
    private boolean isPullRefresh;
    /**
     * Copied from each result; once true, hasNext reports no further pages.
     */
    private boolean isLoadFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mAdapter = new StoreCounterListAdapter(mActivity);
        mPresenter = new CollectStorePresenter(mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0 in a pool set on the list before the
        // adapter is attached.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);

        mRecyclerView.setAdapter(mAdapter);
        // The scroll listener receives this fragment, so loadMoreData and hasNext drive its
        // paging.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtainCollectStoreDataTask(mPageStart);
    }

    @Override
    public void updateCollectStoreTask(List<StoreData> lists, boolean loadFinished) {
        isLoadFinished = loadFinished;
        // Ends the refresh spinner for both refresh and load-more results.
        mRefreshLayout.setRefreshing(false);

        if (isPullRefresh) {
            isPullRefresh = false;
            mAdapter.setDataList(lists);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(lists);
            mAdapter.notifyDataSetChanged();
        }
        // Evaluated on the merged list: an empty page 3 after full pages 1 and 2 still shows
        // content.
        if (mAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有收藏的店铺");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void loadMoreData() {
        // After a refresh the page is 1, so the first call here requests page 2.
        mPageStart += 1;
        mPresenter.obtainCollectStoreDataTask(mPageStart);
    }

    @Override
    public boolean hasNext(int pageStart) {
        return !isLoadFinished;
    }

    @Override
    public void onLoadData(View view, int type) {
        // Types 1 and 3 show loading and restart from page one; any other type does nothing.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }
}
