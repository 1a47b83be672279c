/*
 * Shows a list of coupon goods with pull-to-refresh and an endless scroll listener. onRefresh
 * marks the request as a refresh and asks the presenter for data. The presenter answers through
 * obtionCouponDataTask, which replaces the rows after a refresh and appends them otherwise. It
 * also records whether loading is finished, which hasNext reports to the scroll listener.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.CouponListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.presenter.CouponListPresenter;
import com.briviza.zhongbanglian.view.CouponListTask;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class CouponListActivity extends BaseToolBarActivity implements CouponListTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public static final String TAOBAO_ORDER = "TAOBAO_ORDER";

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set before each request from onRefresh and cleared when the response arrives; it decides
     * whether the response replaces the rows or is added after them.
     */
    private boolean isPullRefresh;
    /**
     * Taken from the latest response; hasNext returns its negation for every page number.
     */
    private boolean isLoadFinished;
    private CouponListAdapter mListAdapter;
    private CouponListPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        initializeView();
        // The first load goes through onRefresh, so its response replaces the empty list.
        onRefresh();
    }

    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new CouponListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, manager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The endless scroll listener asks this activity, as its OnLoadMoreListener, whether more
        // pages exist.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        mPresenter = new CouponListPresenter(this, this);
    }

    @Override public void onRefresh() {
        isPullRefresh = true;
        mPresenter.obtionCouponDataTask();
    }

    @Override public void loadMoreData() {

    }

    @Override public boolean hasNext(int nextPage) {
        return !isLoadFinished;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from a started activity reloads the list from the start through onRefresh;
        // other results are ignored.
        if (resultCode != RESULT_OK) return;
        onRefresh();
    }

    @Override public void obtionCouponDataTask(List<GoodsData> dataList, boolean isLoadFinished) {
        this.isLoadFinished = isLoadFinished;
        // The spinner stops on every response, whether it replaces or appends.
        mRefreshLayout.setRefreshing(false);
        // Example: a refresh that returns 10 rows replaces the list with those 10; a response that
        // arrives while isPullRefresh is false adds its rows after the ones already shown.
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        }else {
            mListAdapter.addDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        }
    }
}
