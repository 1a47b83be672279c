/*
 * Shows the groups of one goods category in a three-column grid. The category id and page name
 * come from the fragment arguments in onCreate, where the adapter and group presenter are built
 * once per fragment instance. After the activity is created, the presenter is asked for all groups
 * of that category and returns them through updateGroupDataTask, which replaces the adapter's
 * list. Pull-to-refresh is turned off, so the list loads once per activity creation.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.GoodsCategoryAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.presenter.GoodsListPresenter;
import com.briviza.zhongbanglian.presenter.GroupViewPresenter;
import com.briviza.zhongbanglian.view.GroupViewTask;

import java.util.List;

import me.pelsatix.android.util.DeviceUtils;

/**
 * 商品分类，种类列表
 */

public class GoodsGroupFragment extends BaseFragment implements GroupViewTask {

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private GroupViewPresenter mPresenter;
    private GoodsListPresenter mGoodsListPresenter;
    private int mCategoryId;
    private GoodsCategoryAdapter mListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be present. A missing "_id" makes getInt return 0, which is
        // then used as the category id.
        Bundle bundle = getArguments();

        mCategoryId = bundle.getInt("_id");
        String pageName = bundle.getString("_pageName");

        // Created here rather than with the view, so a recreated RecyclerView gets the same
        // adapter and its data.
        mListAdapter = new GoodsCategoryAdapter(mActivity, pageName);
        mPresenter = new GroupViewPresenter(mActivity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 10dp is converted to pixels and applied to the right and bottom edges only.
        int padding = (int) DeviceUtils.dp2px(mActivity, 10);
        mRecyclerView.setPadding(0, 0, padding, padding);

        // Pull-to-refresh is disabled; the layout is kept only as the container.
        mRefreshLayout.setEnabled(false);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts here, after the activity exists. Results come back through
        // updateGroupDataTask.
        mPresenter.obtainAllGroupDataTask(mCategoryId);
    }


    @Override
    public void updateGroupDataTask(List<GroupData> dataList) {
        // The whole list is replaced and redrawn; nothing is appended.
        mListAdapter.setDataList(dataList);
        mListAdapter.notifyDataSetChanged();
    }

}
