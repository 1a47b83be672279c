/*
 * Sets up a vertical list with default dividers inside the shared recycler layout and attaches an
 * empty merged adapter, so the list shows no rows until sections are added to that adapter. Views
 * are bound in onCreateView and configured in onViewCreated, which runs after binding.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseFragment;

import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

public class NationFragment extends BaseFragment {

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    public NationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // Fixed size tells the RecyclerView that changes to its items do not change its own size,
        // so it can skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider direction follows the layout manager's orientation, which is vertical for
        // this default-constructed manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mActivity, linearLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(itemDecoration);

        MergeRecyclerAdapter mergeAdapter = new MergeRecyclerAdapter();
        mRecyclerView.setAdapter(mergeAdapter);
    }
}
