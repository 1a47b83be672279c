/*
 * Shows a paged, pull-to-refresh list of comments for one goods item, whose id comes from the
 * "_id" fragment argument. GoodsDetailPresenter fetches each page and answers through
 * updateGoodsCommentTask. onRefresh resets to page 1 and marks the request as a refresh, so that
 * answer replaces the adapter's list. loadMoreData, driven by the endless scroll listener, moves
 * to the next page, and that answer is appended. XEmptyView wraps the refresh layout and switches
 * between loading, empty and content. Its retry callback restarts from page 1, and
 * onActivityCreated starts the first load once onCreate and onViewCreated have wired the views.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.briviza.zhongbanglian.adapter.CommentListAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.CommentData;
import com.briviza.zhongbanglian.presenter.GoodsDetailPresenter;
import com.briviza.zhongbanglian.view.CommentViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

/**
 * Description : 商品详情评论 - GoodsCommentFragment
 */
public class GoodsCommentFragment extends BaseFragment implements CommentViewTask, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        XEmptyView.OnLoadDataListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the generated binding's
     * unbind.
     */
    @BindView(R.id.id_recyclerView)
    RecyclerView              mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout        mRefreshLayout;

    /**
     * Page number sent to the presenter, starting at 1; after a refresh and two load-more calls
     * the request asks for page 3.
     */
    private int                 mPageStart       = 1;
    /**
     * Set only by onRefresh and consumed by the next updateGoodsCommentTask, which decides between
     * replacing and appending and then clears it.
     */
    private boolean             isPullRefresh;
    private int                 mGoodsId;
    private CommentListAdapter  mListAdapter;
    private GoodsDetailPresenter mPresenter;
    private XEmptyView          mEmptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding "_id"; Bundle.getInt returns 0 when the key is absent.
        mGoodsId = getArguments().getInt("_id");
        mPresenter = new GoodsDetailPresenter(mActivity, this);
        mPresenter.setmGoodsId(mGoodsId);
        mListAdapter = new CommentListAdapter(mActivity);
        mListAdapter.setAddHeaderView(false);
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_goods_clown_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // The empty view swaps in place of the refresh layout, so the loading, empty and error
        // states hide the whole list.
        mEmptyView.setTargetView(mRefreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        // The listener calls back into loadMoreData and hasNext on this fragment as the list nears
        // its end.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is shown before the first page-1 request; updateGoodsCommentTask later switches
        // to content or empty.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void updateGoodsCommentTask(List<CommentData> mDataList) {
        // The spinner stops on every answer, whether it came from a pull, the first load or a
        // load-more.
        mRefreshLayout.setRefreshing(false);
        // Example: a refresh returning 10 items replaces the list with those 10, while a following
        // page of 10 makes it 20.
        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(mDataList);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(mDataList);
            mListAdapter.notifyDataSetChanged();
        }
        // Checked after merging, so only an empty first page shows the message; an empty later
        // page leaves the existing comments visible.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("暂时没有评价哦~~");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtainGoodsCommentTask(mPageStart);
    }

    @Override
    public void loadMoreData() {
        // The counter advances before the request, so each call asks for the page after the last
        // one requested.
        mPageStart++;
        mPresenter.obtainGoodsCommentTask(mPageStart);
    }

    @Override
    public boolean hasNext(int nextStart) {
        // The next page is asked for once comments are shown; an empty page adds nothing, and the
        // scroll listener asks no more at an unchanged count.
        return !mListAdapter.isEmpty();
    }

    @Override
    public void onLoadData(View view, int status) {
        // 重新加载数据
        if (status == 1 || status == 3) {
            // Only status values 1 and 3 trigger a reload; any other status is ignored.
            mEmptyView.showLoading();
            onRefresh();
        }
    }
}
