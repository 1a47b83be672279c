/*
 * Shows the paged history of one of two old-platform balances, chosen by the "_type" extra.
 * "Point" gives the points title and messages, and any other value gives the electronic-coin ones.
 * The "_data" extra is shown as-is in the header text view. onCreate builds the list and calls
 * onRefresh. Every request sends mType and the page number as a string to the presenter, whose
 * answers arrive through updateIntegralOldTasck. That method replaces rows after a refresh,
 * appends after a load-more, and switches between rows and an empty message.
 */
package com.briviza.zhongbanglian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.IntegralOldListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CoinsOldData;
import com.briviza.zhongbanglian.presenter.IntegralOldPresenter;
import com.briviza.zhongbanglian.view.IntegralOldTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * description : 老平台积分和电子币,结构参考 IntegralBaseActivity 基数界面
 */

public class IntegralPlatformActivity extends BaseToolBarActivity implements XEmptyView.OnLoadDataListener,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, IntegralOldTask {
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_integral_point_text_view)
    TextView mPointView;

    private String mType;
    private int mPageStart = 1;
    private XEmptyView mEmptyView;
    private IntegralOldListAdapter mListAdapter;
    private IntegralOldPresenter mPresenter;
    private boolean isLoadFinished;
    private boolean isPullRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_platform);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("_type");
        // The header value is the caller's string and is not fetched by this screen.
        mPointView.setText(getIntent().getStringExtra("_data"));
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        // The comparison is case-sensitive, so only exactly "Point" selects the points title.
        if (TextUtils.equals("Point", mType)) {
            setTitle("老平台积分");
        } else {
            setTitle("老平台电子币");
        }
        initializeView();
        onRefresh();
    }

    /**
     * initialize ui layout view
     */
    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter also receives mType, so the type must be read before initializeView runs.
        mListAdapter = new IntegralOldListAdapter(this, mType);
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
        // Created here, so initializeView must run before onRefresh in onCreate.
        mPresenter = new IntegralOldPresenter(this, this);
    }

    @Override
    public void onLoadData(View v, int type) {
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        // Sends page "1" with the same mType that every request from this screen uses.
        mPresenter.obtionIntegralData(mType, String.valueOf(mPageStart));
    }

    @Override
    public void loadMoreData() {
        // E.g. after one refresh and two load-mores the request carries "3".
        mPageStart += 1;
        mPresenter.obtionIntegralData(mType, String.valueOf(mPageStart));
    }

    @Override
    public boolean hasNext(int currentPageSize) {
        // currentPageSize is unused; more pages are reported until an answer says isFinished.
        return !isLoadFinished;
    }

    @Override
    public void updateIntegralOldTasck(List<CoinsOldData> responses, boolean isFinished) {
        isLoadFinished = isFinished;
        mRefreshLayout.setRefreshing(false);
        // isPullRefresh was set by onRefresh, so a refresh answer replaces the rows and any other
        // answer is appended.
        if (isPullRefresh) { // 由下拉刷新触发
            isPullRefresh = false;
            mListAdapter.setDataList(responses);
            mListAdapter.notifyDataSetChanged();
        } else { // 滑动至底部加载触发
            mListAdapter.addDataList(responses);
            mListAdapter.notifyDataSetChanged();
        }
        // Tested on the merged list; the message follows mType in the same way as the title.
        if (mListAdapter.isEmpty()) {
            if (TextUtils.equals("Point", mType)) {
                mEmptyView.showEmpty("没有老平台积分记录");
            } else {
                mEmptyView.showEmpty("没有老平台电子币记录");
            }
        } else {
            mEmptyView.showContent();
        }
    }
}
