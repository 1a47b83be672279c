/*
 * Pages through a bonus or coupon log chosen by the "_type" extra, showing the balance that
 * arrives with each page above a list drawn by EconsListAdapter. onRefresh restarts at page 1 and
 * flags the next answer to replace the list; loadMoreData, driven by
 * EndlessRecyclerViewScrollListener, asks for the following page, whose rows are appended.
 * updateCoinsListTask is the single return path for both, and the isLoadFinished flag it receives
 * decides through hasNext whether more pages are requested. A successful withdrawal result starts
 * a fresh refresh.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * 奖金 / 抵扣券明细. The "_type" extra, "ECONT_TYPE" or "COUPONS_TYPE", picks the log that is
 * paged in and the way EconsListAdapter draws its rows. The bonus log also offers a withdrawal.
 */
public class ElectTokenActivity extends BaseToolBarActivity implements ElectTokenTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public static final String ECONT_TYPE = "ECONT_TYPE";
    public static final String COUPONS_TYPE = "COUPONS_TYPE";

    /**
     * JumpUtils.startWithDrawAction always starts the withdrawal under this request code.
     */
    private static final int WITHDRAW_REQUEST_CODE = 1000;

    @BindView(R.id.id_elect_token_balance_textView)
    TextView mBalanceTextView;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private ElectricTokenPresenter mPresenter;

    private EconsListAdapter mListAdapter;

    private String mType;
    /**
     * The balance of the last response: the "ecoins" or "coupons" value of the log.
     */
    private String mTokens;
    /**
     * Page number of the last request; it starts at 1 and only onRefresh sets it back.
     */
    private int mPageStart = 1;
    /**
     * Set by onRefresh and cleared by the next answer, so that answer replaces the list instead of
     * being appended.
     */
    private boolean isPullRefresh;
    /**
     * Flag from the last answer; hasNext returns its negation.
     */
    private boolean isLoadFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elect_token_view);
        ButterKnife.bind(this);
        // Any value other than COUPONS_TYPE, including a missing extra, is handled by this class
        // as the bonus log.
        mType = getIntent().getStringExtra("_type");
        initializeView();
        // The first page is loaded through onRefresh so that isPullRefresh is also set for it.
        onRefresh();
    }

    private void initializeView() {
        if (TextUtils.equals(mType, COUPONS_TYPE)) {
            setTitle("我的抵扣券");
        } else {
            setTitle("我的奖金");
            // Only the bonus can be withdrawn; the current balance goes along as the limit.
            mCrordView.setText("提现");
            mCrordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mTokens is read at click time, so the limit sent is the balance of the
                    // latest answer, or null if none has arrived yet.
                    JumpUtils.startWithDrawAction(ElectTokenActivity.this, mTokens);
                }
            });
        }

        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRefreshLayout.setOnRefreshListener(this);
        mListAdapter = new EconsListAdapter(this, mType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(decoration);
        // The scroll listener calls hasNext and loadMoreData on this activity.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
        mPresenter = new ElectricTokenPresenter(this, this);
    }

    /**
     * Refresh and load-more both go through here, so the choice between the two logs is made in
     * one place.
     */
    private void requestPage(int page) {
        if (TextUtils.equals(mType, COUPONS_TYPE)) {
            mPresenter.obtainCouponsLogTask(page);
        } else {
            mPresenter.obtainEcoinsLogTask(page);
        }
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        requestPage(mPageStart);
    }

    @Override
    public void updateCoinsListTask(List<CoinsData> list, String tokens, boolean isLoadFinished, JSONObject jsonObject) {
        this.mTokens = tokens;
        this.isLoadFinished = isLoadFinished;
        // The spinner is stopped on every answer, load-more ones included.
        mRefreshLayout.setRefreshing(false);

        if (TextUtils.equals(mType, COUPONS_TYPE)) {
            mBalanceTextView.setText("抵扣券：" + tokens);
        } else {
            mBalanceTextView.setText("奖金余额：" + tokens);
        }

        // For example, after a refresh and one scroll to the end, page 1 replaced the list and
        // page 2 was appended to it.
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(list);
        } else {
            mListAdapter.addDataList(list);
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData() {
        // The counter moves up before the request is sent.
        mPageStart++;
        requestPage(mPageStart);
    }

    @Override
    public boolean hasNext(int currentPageSize) {
        // The page size is not used; only the flag of the last answer counts.
        return !isLoadFinished;
    }

    /**
     * A finished withdrawal changes the balance and adds a record, so the log reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WITHDRAW_REQUEST_CODE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
