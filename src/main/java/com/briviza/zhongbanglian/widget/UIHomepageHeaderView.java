/*
 * Builds a header view holding a RecyclerView laid out by vlayout, where one DelegateAdapter shows
 * a list of sub-adapters. The constructor inflates the layout without attaching it, binds
 * mRecyclerView, and installs the layout manager, a recycled-view pool and the delegate.
 * upIndexDataTask later rebuilds the sub-adapter list from IndexData. The constructor must finish
 * before upIndexDataTask, which needs mDelegateAdapter and mAdapterList. mFragment must be
 * attached when data arrives, because its child fragment manager is used.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.briviza.zhongbanglian.adapter.BannerListAdapter;
import com.briviza.zhongbanglian.model.BannerData;
import com.briviza.zhongbanglian.model.IndexData;

import java.util.LinkedList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;

public class UIHomepageHeaderView {

    private Activity mActivity;
    private Fragment mFragment;

    private View mHeaderView;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private List<DelegateAdapter.Adapter> mAdapterList;
    private DelegateAdapter mDelegateAdapter;

    public UIHomepageHeaderView(Activity context, ViewGroup parent,Fragment f) {
        this.mActivity = context;
        this.mHeaderView = parent;
        this.mFragment = f;

        this.mHeaderView = LayoutInflater.from(context).inflate(R.layout.fragment_recyclerview, parent, false);

        ButterKnife.bind(this, mHeaderView);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 detached views of view type 0 for reuse, instead of the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 20);
        mRecyclerView.setRecycledViewPool(viewPool);

        // Passing false keeps item types separate per sub-adapter, so the delegate remaps them
        // rather than sharing one type space.
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);

        mAdapterList = new LinkedList<>();

    }


    public void upIndexDataTask(IndexData indexData) {
        if (null == indexData) {
            return;
        }

        // The list is rebuilt from scratch on each call. If the slide list is null or empty, no
        // banner is added, the delegate gets no sub-adapters and the view shows nothing.
        mAdapterList.clear();
        List<BannerData> list = indexData.getSlide();
        if (list != null && list.size() > 0) {
            DebugLog.i("indexDatanull", list.toString());
            BannerListAdapter mBannerListAdapter = new BannerListAdapter(mActivity, mFragment.getChildFragmentManager());
            mBannerListAdapter.setDataList(list);
            mAdapterList.add(mBannerListAdapter);
        }

        // setAdapters replaces the delegate's whole set of sub-adapters, and the notify call makes
        // the RecyclerView redraw with the new set.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();
    }

    public View getContainView() {
        return mHeaderView;
    }
}
