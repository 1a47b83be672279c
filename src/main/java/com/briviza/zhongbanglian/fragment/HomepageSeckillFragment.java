/*
 * Shows a three-column grid of flash-sale goods for a single type read from the fragment
 * arguments. onCreate reads "_type" and "_boolean" from the arguments and builds the adapter and
 * the presenter. onViewCreated attaches a three-span grid and the adapter, then asks the presenter
 * for goods of that type. The presenter answers through callBackSeckillGoodsTask, which replaces
 * the adapter's list and redraws it. Arguments must be set before the fragment is created, because
 * getArguments() is used without a null check.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.briviza.zhongbanglian.adapter.HomepageSeckillActivityAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.SeckillData;
import com.briviza.zhongbanglian.presenter.SeckillNationPresenter;
import com.briviza.zhongbanglian.view.SeckillNationTask;

public class HomepageSeckillFragment extends BaseFragment implements SeckillNationTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private String mType;
    private boolean isClick;

    private GridLayoutHelper mLayoutHelper;
    private SeckillNationPresenter mPresenter;
    private HomepageSeckillActivityAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys give null for the type and false for the flag, since those are the Bundle
        // defaults.
        mType = bundle.getString("_type");
        isClick = bundle.getBoolean("_boolean");
        // The adapter gets its own three-column range helper and the click flag, so the flag is
        // fixed for the fragment's lifetime.
        mAdapter = new HomepageSeckillActivityAdapter(mActivity, new RangeGridLayoutHelper(3), isClick);
        // The presenter is given this fragment as its SeckillNationTask, which is how results come
        // back to callBackSeckillGoodsTask.
        mPresenter = new SeckillNationPresenter(mActivity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_homepage_seckill_recylerview, container, false);
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three spans, matching the three-column helper passed to the adapter in onCreate.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus when it is laid out.
        mRecyclerView.setFocusable(false);
        // The request is sent only after the adapter is attached, so the callback always has a
        // list to refresh.
        mPresenter.obtionSeckillGoodsTask(mType);
    }

    @Override
    public void callBackSeckillGoodsTask(SeckillData seckillData) {
        // The new list replaces the old one outright, and notifyDataSetChanged redraws every cell.
        mAdapter.setDataList(seckillData.getList());
        mAdapter.notifyDataSetChanged();
    }
}
