/*
 * Shows a paged list of point entries in one of two modes chosen by the "_type" extra: COIN_LIST
 * loads the points statistics, and any other value loads the exchange records. onCreate builds the
 * list and empty view, then calls onRefresh for page 1. Swipe refresh, the empty view's retry and
 * the scroll listener's loadMoreData all reach the presenter through sendRequest. Answers arrive
 * through updateIntegralDataTask or callBackCoinRecordTask, and both end in initAdapterList. The
 * page counter and the refresh and finished flags carry state from each request to its answer.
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
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.IntegralListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.IntegralData;
import com.briviza.zhongbanglian.presenter.IntegralPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.IntegralViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * description : 积分记录或者统计
 */

public class IntegralActivity extends BaseToolBarActivity implements IntegralViewTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener {

    public static final String COIN_RECORD = "coinRecord"; // 积分兑换记录
    public static final String COIN_LIST = "coinList"; // 积分统计

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_award_point_textView)
    TextView mAwardPointTextView;
    @BindView(R.id.id_locked_point_textView)
    TextView mLockPointTextView;

    private String mType;
    /**
     * Next page to request. It is reset to 1 on refresh and raised by one per load-more, so after
     * two scrolls to the bottom it is 3.
     */
    private int mPageStart = 1;
    private XEmptyView mEmptyView;
    private IntegralListAdapter mListAdapter;
    private IntegralPresenter mPresenter;
    /**
     * Set from the last answer; hasNext reports its negation to the scroll listener.
     */
    private boolean isLoadFinished;
    /**
     * True from onRefresh until its answer is handled, so that answer replaces the rows instead of
     * being appended.
     */
    private boolean isPullRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // Any value other than COIN_LIST, including a missing extra, gets the record title here
        // and the record request in sendRequest.
        mType = getIntent().getStringExtra("_type");
        if (TextUtils.equals(IntegralActivity.COIN_LIST, mType)) {
            setTitle(R.string.string_user_award_point_title_text);
        } else {
            setTitle(R.string.string_user_record_point_title_text);
        }
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        initializeView();
        // Must run after initializeView, because onRefresh uses mPresenter, which initializeView
        // creates.
        onRefresh();
    }


    /**
     * initialize ui layout view
     */
    private void initializeView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new IntegralListAdapter(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mEmptyView.showLoading();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true); // setHasFixedSize(true) 为了避免内容变化不会影响 RecyclerView 的布局大小
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, manager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(divider);
        // The listener is given this activity, so it calls back into loadMoreData and hasNext.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
        mPresenter = new IntegralPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        sendRequest();
    }

    private void sendRequest() {
        // Both branches send the current mPageStart; only mType, fixed in onCreate, picks the
        // request.
        if (TextUtils.equals(COIN_LIST, mType)) {
            mPresenter.obtainPointsListTask(mPageStart); // 积分统计
        } else {
            mPresenter.obtionCoinRecordTask(mPageStart); // 积分记录
        }
    }

    @Override
    public void updateIntegralDataTask(List<IntegralData> responses, JSONObject jsonObject, boolean isFinished) {
        if (jsonObject != null) {
            // Shows the "common" and "frozen" values with two decimals, e.g. 12.5 becomes 12.50.
            // It is skipped when the answer carries no summary object.
            mAwardPointTextView.setText(String.format("%.2f", jsonObject.getFloat("common")));
            mLockPointTextView.setText(String.format("%.2f", jsonObject.getFloat("frozen")));
        }
        initAdapterList(responses, isFinished);
    }

    private void initAdapterList(List<IntegralData> responses, boolean isFinished) {
        isLoadFinished = isFinished;
        // Stops the refresh spinner whichever way the request was started.
        mRefreshLayout.setRefreshing(false);
        if (isPullRefresh) { // 由下拉刷新触发
            isPullRefresh = false;
            mListAdapter.setDataList(responses);
            mListAdapter.notifyDataSetChanged();
        } else { // 滑动至底部加载触发
            mListAdapter.addDataList(responses);
            mListAdapter.notifyDataSetChanged();
        }
        // Tested on the merged list, so an empty page appended to existing rows still shows
        // content. The message depends on the same mode check as the title.
        if (mListAdapter.isEmpty()) {
            if (TextUtils.equals(COIN_LIST, mType)) {
                mEmptyView.showEmpty("没有待将积分记录");
            } else {
                mEmptyView.showEmpty("没有积分兑换记录");
            }
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void callBackCoinRecordTask(List<IntegralData> responses, boolean isFinished) {
        initAdapterList(responses, isFinished);
    }

    @Override
    public void loadMoreData() {
        // Advances the page before sending, e.g. from 1 to 2 on the first scroll to the bottom.
        // isPullRefresh stays false, so the answer is appended.
        mPageStart += 1;
        sendRequest();
    }

    @Override
    public boolean hasNext(int currentPageSize) {
        return !isLoadFinished;
    }

    @OnClick(R.id.id_locked_point_linearLayout)
    public void onClick(View view) {
        // 锁仓积分
        JumpUtils.startIntegralSoonAction(this);
    }

    /**
     * 锁仓积分即将释放接口返回 ， 此处已没有用到。
     *
     * @param responses data list
     * @param isFinished 加载是否完成
     */
    @Override
    public void updateIntegralSoonTask(List<IntegralData> responses, boolean isFinished) {

    }

    @Override
    public void onLoadData(View v, int type) {
        // Only types 1 and 3 show loading and restart at page 1; other types are ignored.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }
}
