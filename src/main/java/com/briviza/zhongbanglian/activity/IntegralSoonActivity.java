/*
 * Shows a paged, pull-to-refresh list of locked points records. Setup follows the same pattern as
 * the added-points screen. Here, though, getData builds the request URL itself, sends it through
 * RequstClient and parses the JSON in its own handler. A presenter is still created, and
 * updateIntegralSoonTask applies the same replace-or-append rule when it is called. Refresh resets
 * to page 1 and end-of-list scrolling increments the page. A failed load-more rolls the page back
 * so that the same page is requested again.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.IntegralSoonAdapter;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.http.LoadCacheResponseHandler;
import com.briviza.zhongbanglian.http.LoadDatahandler;
import com.briviza.zhongbanglian.http.RequstClient;
import com.briviza.zhongbanglian.model.IntegralData;
import com.briviza.zhongbanglian.presenter.IntegralPresenter;
import com.briviza.zhongbanglian.view.IntegralViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class IntegralSoonActivity extends BaseToolBarActivity implements IntegralViewTask, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;


    private XEmptyView mEmptyView;
    /**
     * Kept so that the anonymous response handler can build its request handler and toasts from
     * it.
     */
    private Context mContext;
    private IntegralSoonAdapter mListAdapter;
    private IntegralPresenter mPresenter;
    private int mPageStart = 1;
    /**
     * Set from each response in getData; once true, hasNext stops further load-more calls.
     */
    private boolean isLoadFinished;
    /**
     * Tells the response handler whether to replace the list or append to it, and whether a
     * failure should roll back the page.
     */
    private boolean isPullRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        mContext = this;
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        initializeView();
        // Issues the first request for page 1 once the views and the presenter exist.
        onRefresh();
    }

    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();
        mListAdapter = new IntegralSoonAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
        mPresenter = new IntegralPresenter(this, this);
    }


    @Override
    public void updateIntegralDataTask(List<IntegralData> dataList, JSONObject object, boolean loadFinished) {

    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        getData();
    }

    /**
     * Replaces the list on refresh and appends to it otherwise, but leaves the empty view state as
     * it is.
     */
    @Override
    public void updateIntegralSoonTask(List<IntegralData> dataList, boolean loadFinished) {
        isLoadFinished = loadFinished;
        mRefreshLayout.setRefreshing(false);
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(dataList);
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void callBackCoinRecordTask(List<IntegralData> dataList, boolean loadFinished) {

    }

    @Override
    public void loadMoreData() {
        // Increments before requesting; for example, after page 1 the next call requests page 2
        // through getData.
        mPageStart++;
        getData();
    }

    @Override
    public boolean hasNext(int loadType) {
        return !isLoadFinished;
    }

    // Loads the current page of locked points directly and fills the list
    public void getData() {
        // The current time is sent as noncestr, so every request URL differs; the page goes in as,
        // for example, "&page=2".
        String url = ApplicationModule.getBaseUrl() + "user/androidsoonList?F=android&V=1.0.0&noncestr=" + System.currentTimeMillis() + "&auth=" + ApplicationModule.getInstance().getUserData().getAuth() + "&page=" + mPageStart + "&sign=A";
        RequstClient.get(url, new LoadCacheResponseHandler(mContext, new LoadDatahandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject jsonObject = JSON.parseObject(response);
                // The "data" value is turned back into a string and parsed again, and its "list"
                // array is then mapped to IntegralData objects.
                JSONObject jsonObject_data = JSON.parseObject(jsonObject.get("data").toString());
                List<IntegralData> dataList = JSON.parseArray(jsonObject_data.getString("list"), IntegralData.class);
                // Loading ends when the server reports is_end, or when the page is null or empty
                // even if is_end is false.
                isLoadFinished = jsonObject.getBooleanValue("is_end") || dataList == null || dataList.isEmpty();
                mRefreshLayout.setRefreshing(false);
                if (isPullRefresh) {
                    isPullRefresh = false;
                    mListAdapter.setDataList(dataList);
                    mListAdapter.notifyDataSetChanged();
                } else {
                    mListAdapter.addDataList(dataList);
                    mListAdapter.notifyDataSetChanged();
                }
                if (mListAdapter.isEmpty()) {
                    mEmptyView.showEmpty("没有锁定积分记录");
                } else {
                    mEmptyView.showContent();
                }
            }

            @Override
            public void onFailure(String error, String message) {
                super.onFailure(error, message);
                mRefreshLayout.setRefreshing(false);
                // A failed load-more steps the page back, so a failure on page 3 leaves it at 2
                // and the next scroll asks for 3 again. A failed refresh keeps page 1 and leaves
                // isPullRefresh set, so the next success replaces the list.
                if (!isPullRefresh) {
                    mPageStart--;
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    @Override
    public void onLoadData(View view, int emptyType) {
        // Only empty types 1 and 3 show loading and refresh from page 1; other types do nothing.
        if (emptyType == 1 || emptyType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

}
