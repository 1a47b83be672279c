/*
 * Shows the comments left on one order in a refreshable list. The order serial comes from the
 * "_data" intent extra. An empty-view overlay wraps the refresh layout and shows loading until the
 * first answer arrives. Each refresh asks the presenter for the order's comments. The answer comes
 * back in updataStoreOrderCommentTask, which replaces or appends the rows and then switches the
 * overlay between an empty message and the list. Errors keep any rows already shown.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.CommentListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CommentData;
import com.briviza.zhongbanglian.presenter.StoreOrderCommentPresenter;
import com.briviza.zhongbanglian.view.StoreOrderCommentTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class StoreOrderCommentActivity extends BaseToolBarActivity implements StoreOrderCommentTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {

    private StoreOrderCommentPresenter mPresenter;
    private CommentListAdapter mListAdapter;
    private XEmptyView mEmptyView;
    private int mPageStart = 1;
    /**
     * Set by onRefresh and consumed by the next result, so that result replaces the list instead
     * of appending to it.
     */
    private boolean isPullRefresh;
    /**
     * Holds isEnd from the latest result; hasNext returns its negation to stop the endless-scroll
     * listener.
     */
    private boolean isLoadFinish;

    private int mGoodsId;
    private String order_sn;

    @BindView(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView) RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_comment);
        ButterKnife.bind(this);

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        // The overlay covers the refresh layout until showContent or showEmpty is called.
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();

        order_sn = getIntent().getStringExtra("_data");

        mPresenter = new StoreOrderCommentPresenter(this, this);
        mListAdapter = new CommentListAdapter(this);
        mListAdapter.setAddHeaderView(false);

        mRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);
        // The scroll listener asks hasNext and calls loadMoreData on this activity as the end of
        // the list is reached.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(decoration);

        // The initial load goes through the same path as a pull-to-refresh, so its result replaces
        // the adapter data.
        onRefresh();

    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtionOrderCommentTask(order_sn);
    }

    @Override
    public void updataStoreOrderCommentTask(List<CommentData> dataList, boolean isEnd) {
        // Stops the spinner for both pull refreshes and the first automatic load.
        mRefreshLayout.setRefreshing(false);
        isLoadFinish = isEnd;
        if (isPullRefresh) {
            // The flag is cleared before use, so a later result without a new refresh is appended
            // instead.
            isPullRefresh = false;
            mListAdapter.setDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        }
        // Checked after the update, so a refresh that returns no rows switches the overlay to the
        // empty message.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("还没有评价哦~~");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void onLoadData(View view, int state) {
        // Retry loading for empty-view states 1 and 3
        if (state == 1 || state == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void loadMoreData() {
        mPageStart++;
        onRefresh();
    }

    @Override
    public boolean hasNext(int dataSize) {
        // dataSize is ignored; only the isEnd flag of the last response decides.
        return !isLoadFinish;
    }

    @Override
    public void onError(Throwable e) {
        mRefreshLayout.setRefreshing(false);
        // On failure, the error text appears only when nothing has loaded; otherwise the existing
        // rows stay visible.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("加载失败");
        } else {
            mEmptyView.showContent();
        }
    }

}
