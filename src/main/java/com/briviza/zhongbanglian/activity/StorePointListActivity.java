/*
 * Shows a paged, pull-to-refresh list of point records for one category chosen by the launching
 * intent. onCreate reads the category code and the point total from extras, fills the two header
 * texts, builds the list and its empty-state view, then calls onRefresh. Refresh and load-more
 * both ask StorePointListPresenter for a page by page number and category. The result comes back
 * through callBackStorePointListTask: isPullRefresh decides whether the page replaces or extends
 * the list, and isFinished stops further paging. XEmptyView covers the refresh layout while
 * loading and when nothing was returned, and it retries through onLoadData.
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
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.IntegralListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.IntegralData;
import com.briviza.zhongbanglian.presenter.StorePointListPresenter;
import com.briviza.zhongbanglian.view.StorePointListTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class StorePointListActivity extends BaseToolBarActivity implements
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener,
    StorePointListTask {

  @BindView(R.id.id_award_point_textView)
  TextView mAwardPointTextView;

  @BindView(R.id.id_locked_point_textView)
  TextView mLockPointTextView;

  @BindView(R.id.id_recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  private XEmptyView mEmptyView;
  private IntegralListAdapter mListAdapter;
  /**
   * One-based page number; onRefresh resets it to 1 and each load-more adds one.
   */
  private int mPageStart = 1;
  /**
   * Set from each callback's isFinished flag; hasNext returns its inverse to decide whether more
   * pages are requested.
   */
  private boolean isLoadFinished;
  /**
   * Marks the pending request as a refresh, so its result replaces the list instead of being
   * appended.
   */
  private boolean isPullRefresh;

  /**
   * Category codes matching the "_type" extra. Any other value, including the default 0, leaves
   * both header texts unset in initView, but the code is still passed to the presenter.
   */
  private static final int POINT_WAIT_CONSUME = 1; //消费待提现积分
  private static final int PONINT_WAIT_SELL = 2;//购物待提现积分
  private static final int POINT_FROZEND_CONSUME = 3;//消费冻结积分
  private static final int POINT_FROZEND_SELL = 4;//购物冻结积分
  private static final int POINT_WAIT_PROMOTE = 5;//推广待提现/销售提成
  private static final int POINT_FROZEND_PROMOTE = 6;//推广冻结/销售提成



  private int mType;
  private String mPoint;
  private StorePointListPresenter mListPrsenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_point_list);
    ButterKnife.bind(this);
    //获取传过来的值
    Intent intent = this.getIntent();
    mType = intent.getIntExtra("_type", 0);
    mPoint = intent.getStringExtra("_data");
    // A missing "_data" extra falls back to "0", so the header format gets a number string instead
    // of null.
    if(mPoint == null){
      mPoint = "0";
    }
    DebugLog.i("mType",mType+"****"+mPoint);
    // Must follow ButterKnife.bind, because initView writes into the bound text views.
    initView();
    // The empty view is created before initializeView, which attaches it to the refresh layout and
    // shows loading. It must also exist before onRefresh sends the first request.
    mEmptyView = new XEmptyView();
    mEmptyView.setCallback(this);
    initializeView();
    onRefresh();


  }
  private void initView(){

    switch (mType){
      case POINT_WAIT_CONSUME://会员消费订单 提现积分
        // The award header is a category prefix plus the list string formatted with the total,
        // passed through Html.fromHtml so markup in those resources renders. For example, type 1
        // with "_data" of "120" pairs the consume prefix with the list string formatted with
        // "120".
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_consume_text)+getString(R.string.string_store_point_List_text,mPoint)));
        // The lock header differs only between waiting wording (types 1, 2 and 5) and frozen
        // wording (types 3, 4 and 6).
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_waits_text)));
        break;
      case PONINT_WAIT_SELL://会员购物订单  提现积分
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_sell_text)+getString(R.string.string_store_point_List_text,mPoint)));
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_waits_text)));
        break;
      case POINT_FROZEND_CONSUME://会员消费订单 冻结积分
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_consume_text)+getString(R.string.string_store_point_List_text,mPoint)));
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_frozeneds_text)));
        break;
      case POINT_FROZEND_SELL://会员购物订单 冻结积分
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_sell_text)+getString(R.string.string_store_point_List_text,mPoint)));
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_frozeneds_text)));
        break;
      case POINT_WAIT_PROMOTE://销售与推广 提现积分
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_promote_text)+getString(R.string.string_store_point_List_text,mPoint)));
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_waits_text)));
        break;
      case POINT_FROZEND_PROMOTE://销售与推广 冻结积分
        mAwardPointTextView.setText(Html.fromHtml(getString(R.string.string_store_point_promote_text)+getString(R.string.string_store_point_List_text,mPoint)));
        mLockPointTextView.setText(getString(R.string.string_store_point_text,getString(R.string.string_store_point_frozeneds_text)));
        break;
    }
  }

  private void initializeView() {

    mRecyclerView.setBackgroundColor(Color.WHITE);
    mRefreshLayout.setOnRefreshListener(this);
    mListAdapter = new IntegralListAdapter(this);
    mEmptyView.setTargetView(mRefreshLayout);
    mEmptyView.showLoading();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mListAdapter);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
        linearLayoutManager.getOrientation());
    itemDecoration
        .setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
    mRecyclerView.addItemDecoration(itemDecoration);
    // The scroll listener is given this activity as its OnLoadMoreListener.
    mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
    // The presenter is created last, and onRefresh depends on it, so onRefresh must not run before
    // initializeView.
    mListPrsenter = new StorePointListPresenter(this, this);


  }


  @Override
  public void onRefresh() {
    mPageStart = 1;
    isPullRefresh = true;
    // Refresh and load-more both pass mType, so every page is requested for the same category.
    mListPrsenter.obtionStorePointListTask(mPageStart, mType);
  }

  @Override
  public void loadMoreData() {
    // The page number is advanced before the request, and nothing in this class moves it back.
    mPageStart = mPageStart + 1;
    mListPrsenter.obtionStorePointListTask(mPageStart, mType);
  }

  @Override
  public boolean hasNext(int currentPage) {
    // currentPage is ignored; only the flag from the last callback decides.
    return !isLoadFinished;
  }

  @Override
  public void onLoadData(View view, int type) {
    // 加载或重试时重新拉取数据
    if (type == 1 || type == 3) {
      mEmptyView.showLoading();
      onRefresh();
    }
  }

  @Override
  public void callBackStorePointListTask(List<IntegralData> dataList, boolean isFinished) {
    this.isLoadFinished = isFinished;
    // Stops the refresh spinner for both refresh and load-more results.
    mRefreshLayout.setRefreshing(false);
    if (isPullRefresh) {
      // Clearing the flag here means every later callback appends until the next onRefresh.
      isPullRefresh = false;
      mListAdapter.setDataList(dataList);
      mListAdapter.notifyDataSetChanged();
    } else {
      mListAdapter.addDataList(dataList);
      mListAdapter.notifyDataSetChanged();
    }
    // Checked after the merge, so an empty refresh shows the no-records message, while an empty
    // later page keeps the earlier rows visible.
    if (mListAdapter.isEmpty()) {
      mEmptyView.showEmpty("没有积分记录");
    } else {
      mEmptyView.showContent();
    }
  }
}
