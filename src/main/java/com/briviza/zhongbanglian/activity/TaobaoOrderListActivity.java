/*
 * A paged list of Taobao orders: the screen asks ElectricTokenPresenter for one page at a time and
 * shows the results in a RecyclerView. A pull-to-refresh gets page 1 and replaces the list;
 * scrolling to the end calls loadMoreData for the next page, which is appended. The presenter's
 * reply arrives in updateCoinsListTask, and the isPullRefresh flag, set before each request, tells
 * it whether to replace or append. A menu item opens the add-order screen, and a RESULT_OK return
 * triggers a refresh.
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
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.EconsListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CoinsData;
import com.briviza.zhongbanglian.presenter.ElectricTokenPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.ElectTokenTask;

import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/*淘宝订单列表*/
public class TaobaoOrderListActivity extends BaseToolBarActivity implements ElectTokenTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed to EconsListAdapter to select the order layout.
     */
    public static final String TAOBAO_ORDER = "TAOBAO_ORDER";

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private ElectricTokenPresenter mPresenter;

    private EconsListAdapter mListAdapter;

    /**
     * One-based page index. For example, refresh sets it to 1, and two load-mores ask for pages 2
     * and 3.
     */
    private int mPageStart = 1;
    private String mTokens;
    private boolean isPullRefresh;
    /**
     * Copied from each server reply; hasNext returns its negation to stop further load-more calls.
     */
    private boolean isLoadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobao_order_list);
        ButterKnife.bind(this);
        initializeView();
        // The first load reuses the refresh path, so page 1 replaces the empty adapter.
        onRefresh();
    }

    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new EconsListAdapter(this, TAOBAO_ORDER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(decoration);
        // The activity is passed as the OnLoadMoreListener, so its loadMoreData and hasNext
        // control paging.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
        mPresenter = new ElectricTokenPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_addtaobaoorder, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_withdraw) {
            JumpUtils.startAddTaobaoOrderAction(TaobaoOrderListActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        // Set before the request so the reply replaces the list rather than appending to it.
        isPullRefresh = true;
        mPresenter.obtainTaobaoOrderLIstTask(mPageStart);
    }

    @Override
    public void updateCoinsListTask(List<CoinsData> list, String tokens, boolean isLoadFinished, JSONObject jsonObject) {
        // mTokens is only stored and logged here.
        this.mTokens = tokens;
        this.isLoadFinished = isLoadFinished;
        // Stops the refresh spinner whether this was a pull-refresh or a load-more.
        mRefreshLayout.setRefreshing(false);

        DebugLog.i("mTokens--->>", mTokens);

        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(list);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(list);
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData() {
        // Advances the page before the request, so the reply that arrives with isPullRefresh false
        // is appended to the list.
        mPageStart++;
        mPresenter.obtainTaobaoOrderLIstTask(mPageStart);
    }

    @Override
    public boolean hasNext(int currentPageSize) {
        return !isLoadFinished;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled return, leaves the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 刷新
        onRefresh();
    }
}
