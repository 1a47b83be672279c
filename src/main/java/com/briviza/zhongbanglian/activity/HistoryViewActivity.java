/*
 * Shows the goods the user has viewed in a paged list with pull-to-refresh, and lets a toolbar
 * action wipe them. onRefresh asks the presenter for page 1 and flags the next result to replace
 * the list. The endless scroll listener calls hasNext and loadMoreData to fetch the following
 * pages, whose results updateHistoryDataTask appends. isLoadFinished, set from each result and by
 * a clear, stops further paging. XEmptyView covers the refresh layout with a loading, empty or
 * content state, and its reload callback starts a fresh refresh.
 */
package com.briviza.zhongbanglian.activity;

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
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.presenter.HistoryViewPresenter;
import com.briviza.zhongbanglian.view.HistoryViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * 浏览记录：the goods the user has viewed, page by page, with a toolbar action that clears them.
 */
public class HistoryViewActivity extends BaseToolBarActivity implements HistoryViewTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private HistoryViewPresenter mPresenter;
    private GoodsCommonAdapter mListAdapter;
    private XEmptyView mEmptyView;

    /**
     * Pages start at 1. onRefresh resets the page to 1, and loadMoreData advances it by one.
     */
    private int mPageStart = 1;
    /**
     * Set by onRefresh so the next result replaces the list instead of adding to it. Cleared as
     * soon as that result arrives.
     */
    private boolean isPullRefresh;
    /**
     * True once the presenter reports the last page, or after a clear. hasNext returns its
     * negation, so the scroll listener stops asking for pages.
     */
    private boolean isLoadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_view);
        ButterKnife.bind(this);
        setTitle("浏览记录");

        mPresenter = new HistoryViewPresenter(this, this);
        // Starts with no data; the first result fills it.
        mListAdapter = new GoodsCommonAdapter(this, null);

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        // The empty view takes the place of the refresh layout and shows loading until the first
        // result arrives.
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();

        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // As the list nears its end, this listener calls hasNext and then loadMoreData on this
        // activity.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        // The clear action sits in the toolbar's right-hand text.
        mCrordView.setText("清空");
        mCrordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearHistoryViewDataTask();
            }
        });

        // Loads the first page, the same way a pull does.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtainHistoryViewDataTask(mPageStart);
    }

    @Override
    public void updateHistoryDataTask(List<GoodsData> list, boolean loadFinished) {
        isLoadFinished = loadFinished;
        // Stops the spinner for a pull and for a page load alike.
        mRefreshLayout.setRefreshing(false);

        // Only the first result after a refresh replaces the list. Later pages are appended.
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(list);
        } else {
            mListAdapter.addDataList(list);
        }
        mListAdapter.notifyDataSetChanged();

        // Checked after the merge, so an empty later page still shows content when earlier pages
        // had items.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("没有浏览记录");
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * The server has dropped the whole history, so the list empties without another request.
     */
    @Override
    public void callBackClearHistoryTask() {
        // Stops paging until a new result sets the flag again.
        isLoadFinished = true;
        mListAdapter.clearAll();
        mListAdapter.notifyDataSetChanged();
        mEmptyView.showEmpty("没有浏览记录");
    }

    @Override
    public void loadMoreData() {
        // The page moves on before the request, so after page 1 the next call asks for page 2.
        mPageStart += 1;
        mPresenter.obtainHistoryViewDataTask(mPageStart);
    }

    @Override
    public boolean hasNext(int pageStart) {
        // The page passed in is not used; only the flag from the last result decides.
        return !isLoadFinished;
    }

    @Override
    public void onLoadData(View view, int type) {
        // Only the empty (1) and error (3) states reload.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }
}
