/*
 * Lists the user's collected goods with pull-to-refresh and paged loading. A refresh or a scroll
 * near the end asks the presenter for a page number. The presenter answers through
 * updateCollectGoodsTask, which replaces or appends the adapter data depending on whether a
 * refresh is pending. The empty view wraps the refresh layout and switches between loading, empty
 * and content states, and its retry callback restarts from page one. The presenter and adapter are
 * built in onCreate before views bind, and the first refresh waits for onActivityCreated.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.presenter.CollectGoodsPresenter;
import com.briviza.zhongbanglian.view.CollectGoodsTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * Describe: 我的收藏-收藏列表Fragment
 */
public class CollectGoodsFragment extends BaseFragment implements CollectGoodsTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CollectGoodsPresenter mPresenter;
    private GoodsCommonAdapter mListAdapter;
    private XEmptyView mEmptyView;

    /**
     * Page last requested; starts at 1 and goes back to 1 on every refresh.
     */
    private int mPageStart = 1;
    /**
     * True from a refresh request until its result arrives, so that result replaces the list
     * instead of appending to it.
     */
    private boolean isPullRefresh;
    /**
     * Taken from each presenter result; once true, hasNext returns false.
     */
    private boolean isLoadFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mListAdapter = new GoodsCommonAdapter(mActivity, null);
        mListAdapter.setCollectGoods(true);
        mPresenter = new CollectGoodsPresenter(mActivity, this);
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
        // Stays in the loading state until the first result reaches updateCollectGoodsTask.
        mEmptyView.showLoading();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The listener gets this fragment as its OnLoadMoreListener, so loadMoreData and hasNext
        // are its paging hooks.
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
        mPresenter.obtainCollectGoodsDataTask(mPageStart);
    }

    @Override
    public void updateCollectGoodsTask(List<GoodsData> lists, boolean loadFinished) {
        isLoadFinished = loadFinished;
        // Stops the spinner for both refresh and load-more results.
        mRefreshLayout.setRefreshing(false);

        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(lists);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(lists);
            mListAdapter.notifyDataSetChanged();
        }
        // Checked after merging, so an empty later page keeps the existing items on screen; only
        // an empty total shows the message.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有收藏的商品");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void loadMoreData() {
        // Increments before requesting: after page 1 the next call asks for page 2.
        mPageStart += 1;
        mPresenter.obtainCollectGoodsDataTask(mPageStart);
    }

    @Override
    public boolean hasNext(int pageStart) {
        return !isLoadFinished;
    }


    @Override
    public void onLoadData(View view, int type) {
        // Only types 1 and 3 reload from page one; any other type is ignored.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always switches the empty view back to content, whatever state it was
        // in.
        mEmptyView.showContent();
    }
}
