package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.GoodsImageAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.GoodsData;

import de.greenrobot.event.EventBus;

/**
 * 商品详情图片页. It loads nothing itself: GoodsDetailFragment posts the loaded GoodsData on
 * EventBus and this page shows its detail images.
 */
public class GoodsImageFragment extends BaseFragment {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private GoodsImageAdapter mImageAdapter;

    public GoodsImageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the detail request can answer, so the posted goods are not missed.
        EventBus.getDefault().register(this);
        mImageAdapter = new GoodsImageAdapter(mActivity);
        // The page is itself the image detail, so the list gets no title row.
        mImageAdapter.setAddHeaderView(false);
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mImageAdapter);
        // Nothing to pull: the images come with the goods detail.
        mRefreshLayout.setEnabled(false);
    }

    /**
     * EventBus事件Handler: the goods loaded by GoodsDetailFragment.
     */
    public void onEventMainThread(GoodsData data) {
        mImageAdapter.setDataList(data.getDetail());
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
