/*
 * Shows a paged, pull-to-refresh list of added points records, under a points total taken from the
 * launching intent's "_data" extra. onCreate binds the views, builds the list and the presenter,
 * then calls onRefresh to fetch page 1. Scrolling to the end calls loadMoreData for the next page.
 * Both paths pass the page number as a string to IntegralAddPresenter, which answers through
 * updateIntegralAddTasck. That callback uses isPullRefresh to choose between replacing and
 * appending, then switches XEmptyView between its empty and content states.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.IntegralAddListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CoinsAddData;
import com.briviza.zhongbanglian.presenter.IntegralAddPresenter;
import com.briviza.zhongbanglian.view.IntegralAddTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class IntegralPlatformAddActivity extends BaseToolBarActivity implements XEmptyView.OnLoadDataListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, IntegralAddTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_integral_point_text_view)
    TextView mPointView;

    private XEmptyView mEmptyView;
    private IntegralAddListAdapter mListAdapter;
    private IntegralAddPresenter mPresenter;

    /**
     * Page number sent to the presenter; reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int mPageStart = 1;
    /**
     * Set from every response; once true, hasNext returns false and the scroll listener stops
     * requesting pages.
     */
    private boolean isLoadFinished;
    /**
     * Marks the pending response as belonging to a refresh, so it replaces the list instead of
     * appending to it.
     */
    private boolean isPullRefresh;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_platform);
        ButterKnife.bind(this);
        mPointView.setText(getIntent().getStringExtra("_data"));
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        // initializeView must run before onRefresh because it creates mPresenter, which onRefresh
        // uses immediately.
        initializeView();
        onRefresh();
    }

    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new IntegralAddListAdapter(this);
        // The empty view wraps the refresh layout and stays in its loading state until the first
        // response arrives.
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The listener calls back into this activity's loadMoreData and hasNext when the list
        // nears its end.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
        mPresenter = new IntegralAddPresenter(this, this);
    }

    @Override
    public void onLoadData(android.view.View view, int emptyType) {
        // Only empty types 1 and 3 show loading again and restart from page 1; any other type is
        // ignored.
        if (emptyType == 1 || emptyType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtionIntegralAddData(String.valueOf(mPageStart));
    }

    @Override
    public void loadMoreData() {
        // Increments before requesting, so after a refresh on page 1 the first load-more asks for
        // "2".
        mPageStart++;
        mPresenter.obtionIntegralAddData(String.valueOf(mPageStart));
    }

    @Override
    public boolean hasNext(int loadType) {
        return !isLoadFinished;
    }

    @Override
    public void updateIntegralAddTasck(List<CoinsAddData> dataList, boolean loadFinished) {
        isLoadFinished = loadFinished;
        // Stops the spinner for both refresh and load-more responses.
        mRefreshLayout.setRefreshing(false);
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        }
        // Emptiness is checked after the merge, so an empty appended page leaves earlier items
        // showing rather than the empty view.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有新增积分记录");
        } else {
            mEmptyView.showContent();
        }
    }

}
