/*
 * Shows a paged list of points-base records. The list reloads on swipe or on the empty view's
 * retry, and grows as it is scrolled to the bottom. onCreate builds the list, then creates the
 * presenter and calls onRefresh for page 1, while loadMoreData asks for the next page. Each answer
 * comes back through updateIntegralBaseTasck, which replaces rows after a refresh and appends
 * after a load-more, then shows either the rows or an empty message.
 */
package com.briviza.zhongbanglian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.IntegralBaseAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.IntegralBaseData;
import com.briviza.zhongbanglian.presenter.IntegralBasePresenter;
import com.briviza.zhongbanglian.view.IntegralBaseTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * description : 积分基数
 */

public class IntegralBaseActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, XEmptyView.OnLoadDataListener, IntegralBaseTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Sent to the presenter as a string, e.g. "1" on refresh and "2" after the first load-more.
     */
    private int mPageStart = 1;
    private XEmptyView mEmptyView;
    private IntegralBaseAdapter mListAdapter;
    private IntegralBasePresenter mPresenter;
    /**
     * True from onRefresh until its answer is handled; it decides between replacing and appending.
     */
    private boolean isPullRefresh;
    private boolean isLoadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        initializeView();
        // Must exist before onRefresh on the next line, which uses it at once; initializeView does
        // not touch it.
        mPresenter = new IntegralBasePresenter(this, this);
        onRefresh();
    }

    /**
     * initialize ui layout view
     */
    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new IntegralBaseAdapter(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true); // setHasFixedSize(true) 为了避免内容变化不会影响 RecyclerView 的布局大小
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, manager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtionIntegralData(String.valueOf(mPageStart));
    }

    @Override
    public void onLoadData(View v, int type) {
        // Only types 1 and 3 show loading and reload page 1.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void loadMoreData() {
        mPageStart += 1;
        mPresenter.obtionIntegralData(String.valueOf(mPageStart));
    }

    @Override
    public boolean hasNext(int currentPageSize) {
        // Ignores currentPageSize and reports further pages until an answer arrives with
        // isFinished true.
        return !isLoadFinished;
    }

    @Override
    public void updateIntegralBaseTasck(List<IntegralBaseData> responses, boolean isFinished) {
        isLoadFinished = isFinished;
        // Stops the refresh spinner for both refresh and load-more answers.
        mRefreshLayout.setRefreshing(false);
        if (isPullRefresh) { // 由下拉刷新触发
            isPullRefresh = false;
            mListAdapter.setDataList(responses);
            mListAdapter.notifyDataSetChanged();
        } else { // 滑动至底部加载触发
            mListAdapter.addDataList(responses);
            mListAdapter.notifyDataSetChanged();
        }
        // Tested on the merged list, so the empty message appears only when no rows are held at
        // all.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有积分基数记录");
        } else {
            mEmptyView.showContent();
        }
    }
}
