/*
 * Shows a paged, one-column list of goods for a category, limited to either national or local
 * goods by the "_goodsTypeName" argument. onRefresh requests page 1 and sets a flag so that the
 * next result replaces the list. Scrolling to the end calls loadMoreData for the next page, whose
 * result is appended. Every result arrives in updateGoodsListTask, which stops the refresh
 * spinner, records whether paging is finished and switches the empty view between empty and
 * content. Retrying from the empty view goes back through onRefresh. The group, taoke,
 * nearby-business and store callbacks of the view interfaces do nothing here.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.GoodsCategoryAdapter;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.presenter.GoodsListPresenter;
import com.briviza.zhongbanglian.view.GoodsViewTask;
import com.briviza.zhongbanglian.view.GroupViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.util.DeviceUtils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * 商品分类，分页商品列表
 */

public class GoodsGroupNewFragment extends BaseFragment implements GroupViewTask,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, GoodsViewTask,
    XEmptyView.OnLoadDataListener {

  @BindView(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  @BindView(R.id.id_recyclerView)
  RecyclerView mRecyclerView;

  private GoodsListPresenter mPresenter;
  private int mCategoryId;
  /**
   * Current page, 1-based: onRefresh resets it to 1 and loadMoreData advances it before each
   * request.
   */
  private int mPageStart = 1;
  /**
   * mWhole and mLocal are always opposite string flags, set in onCreate and passed with every
   * request.
   */
  private String mWhole = "1";
  private String mLocal = "0";
  private GoodsCategoryAdapter mListAdapter;
  private GoodsCommonAdapter mAdapter;
  private GridLayoutHelper mLayoutHelper;
  private XEmptyView mEmptyView;
  /**
   * Set by onRefresh and cleared by the next result. It decides whether that result replaces or
   * extends the list.
   */
  private boolean isPullRefresh;
  /**
   * Copied from the last result's isFinish, and hasNext returns its negation to stop further page
   * requests.
   */
  private boolean isLoadFinished;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();

    mCategoryId = bundle.getInt("_id");
    String pageName = bundle.getString("_pageName");
    String goodsTypeName = bundle.getString("_goodsTypeName");
    // For example, "_nation" gives mWhole "1" and mLocal "0". Any other value, including a missing
    // one (TextUtils.equals accepts null), gives "0" and "1".
    if (TextUtils.equals("_nation", goodsTypeName)) {
      mWhole = "1";
      mLocal = "0";
    } else {
      mWhole = "0";
      mLocal = "1";
    }
    mPresenter = new GoodsListPresenter(mActivity, this);

    // A one-column grid helper; the adapter is built around it, while the RecyclerView itself uses
    // a LinearLayoutManager.
    mLayoutHelper = new GridLayoutHelper(1);
    mAdapter = new GoodsCommonAdapter(mActivity, mLayoutHelper);

    mEmptyView = new XEmptyView();
    mEmptyView.setCallback(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_wrap_recyclerview1, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int padding = (int) DeviceUtils.dp2px(mActivity, 10);
    mRefreshLayout.setOnRefreshListener(this);

    mEmptyView.setTargetView(mRefreshLayout);

    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mAdapter);
    // The scroll listener gets this fragment as its OnLoadMoreListener, so hasNext and
    // loadMoreData below drive paging.
    mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The loading state is shown before the first request. The first load goes through onRefresh
    // so its result replaces the list.
    mEmptyView.showLoading();
    onRefresh();
  }

  @Override
  public void loadMoreData() {
    // The page is advanced before the request, so after a refresh the first load-more asks for
    // page 2. isPullRefresh stays false, so the result is appended.
    mPageStart = mPageStart + 1;
    // The arguments match onRefresh except for the page number.
    mPresenter.obtainSearchGoodsTask(0, "", "", mPageStart, mWhole, mLocal, mCategoryId);
  }

  @Override
  public boolean hasNext(int totalItemCount) {
    // totalItemCount is ignored; paging continues until a result reports isFinish.
    return !isLoadFinished;
  }

  @Override
  public void onRefresh() {
    // Resetting the page and setting the flag make the next result a fresh first page that
    // replaces whatever is shown.
    mPageStart = 1;
    isPullRefresh = true;
    mPresenter.obtainSearchGoodsTask(0, "", "", mPageStart, mWhole, mLocal, mCategoryId);
  }

  @Override
  public void updateGroupDataTask(List<GroupData> dataList) {

  }

  @Override
  public void updateGoodsListTask(List<GoodsData> goodsDataList, boolean isFinish) {
    isLoadFinished = isFinish;
    // The spinner is stopped on every result, whether it came from a refresh or a load-more.
    mRefreshLayout.setRefreshing(false);
    if (isPullRefresh) {
      isPullRefresh = false;
      mAdapter.setDataList(goodsDataList);
      mAdapter.notifyDataSetChanged();
    } else {
      mAdapter.addDataList(goodsDataList);
      mAdapter.notifyDataSetChanged();
    }
    // The check runs on the adapter after the merge. An empty later page keeps the existing
    // content, and the empty message appears only when no goods are held at all.
    if (mAdapter.isEmpty()) {
      mEmptyView.showEmpty("没有搜到相关商品");
    } else {
      mEmptyView.showContent();
    }
  }

  @Override
  public void updateTaoKeGoodsListTask(JSONObject goodsItem, boolean isFinish) {

  }

  @Override
  public void updateNearBusinessDataTask(NearBusinessData data, boolean isFinish) {

  }

  @Override
  public void updateStoreDataTask(StoreData data, boolean isFinish) {

  }

  @Override
  public void onLoadData(View emptyView, int state) {
    // A retry from the empty or error view restarts from page 1.
    onRefresh();
  }
}
