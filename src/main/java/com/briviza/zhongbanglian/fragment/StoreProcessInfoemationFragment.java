/*
 * Shows a paged list of store orders for one order type, taken from the fragment arguments. The
 * list reloads on resume, on pull-to-refresh, on an empty-view retry and on an "updateOrder"
 * event. Requests go through the presenter with a page number, and results come back in
 * updataStoreOrderListTask, which replaces the adapter data after a refresh and appends it
 * otherwise. The isPullRefresh flag set by onRefresh chooses replace or append, and isLoadFinish
 * from the last response stops further paging. Types "payment" and "shop_pay" use the record
 * adapter with raw rows; every other type uses the list adapter with flattened title, value and
 * footer sections.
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
import com.briviza.zhongbanglian.adapter.StoreOrderListAdapter;
import com.briviza.zhongbanglian.adapter.StoreOrderRecordAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.StoreOrderListData;
import com.briviza.zhongbanglian.presenter.StoreOrderListPresenter;
import com.briviza.zhongbanglian.view.StoreOrderListTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class StoreProcessInfoemationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        XEmptyView.OnLoadDataListener, OnLoadMoreListener,
        StoreOrderListTask {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Page number sent to the presenter; onRefresh resets it to 1 and loadMoreData increments it
     * before each request.
     */
    private int mPageStart = 1;
    /**
     * Set by onRefresh and cleared by the next result handler, so only the first response after a
     * refresh replaces adapter data; any other response is appended.
     */
    private boolean isPullRefresh;
    /**
     * Copied from each response; hasNext returns its negation, so endless scrolling stops once the
     * presenter reports the last page.
     */
    private boolean isLoadFinish;
    private String mOrderType;
    private XEmptyView mEmptyView;
    private StoreOrderRecordAdapter mRecordAdapter;
    private StoreOrderListAdapter mListAdapter;

    private StoreOrderListPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive EventData posts until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // The fragment must be created with arguments; isOrder calls equals on this value, so a
        // missing "_data" throws once the view is created.
        mOrderType = bundle.getString("_data");

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        // Both adapters are built, but onViewCreated attaches only the one that isOrder selects.
        mListAdapter = new StoreOrderListAdapter(mActivity, mOrderType);
        mRecordAdapter = new StoreOrderRecordAdapter(mActivity, mOrderType);

        mPresenter = new StoreOrderListPresenter(mActivity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrap_recyclerview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(this);

        mEmptyView.setTargetView(mRefreshLayout);
        // The loading state stays until the first result handler switches to empty or content.
        mEmptyView.showLoading();

        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(llm);

        if (!isOrder()) {
            mRecyclerView.setAdapter(mListAdapter);
        } else {
            mRecyclerView.setAdapter(mRecordAdapter);
        }
        // The listener asks hasNext and calls loadMoreData as the list nears its end.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));
    }

    @Override
    public void onRefresh() {
        mPageStart = 1;
        isPullRefresh = true;
        // The refresh spinner is not touched here; updataStoreOrderListTask clears it when the
        // result arrives.
        mPresenter.obtainStoreOrderDataTask(mOrderType, mPageStart);
    }

    /**
     * EventBus delivers EventData posts here by method name; only the key "updateOrder" triggers a
     * reload from page 1, and other keys are ignored.
     */
    public void onEvent(EventData event) {
        if (TextUtils.equals(event.getKey(), "updateOrder")) {
            onRefresh();
        }
    }

    @Override
    public void updataStoreOrderListTask(List<StoreOrderListData> dataList, boolean loadFinish) {

        this.isLoadFinish = loadFinish;

        // Stops the spinner whether the request came from a pull, a resume, a retry or a
        // load-more.
        mRefreshLayout.setRefreshing(false);

        if (!isOrder()) {
            initOrderList(dataList);
        } else {
            initOrderRecord(dataList);
        }
    }

    /**
     * Replaces the record rows on the first response after a refresh and appends them otherwise,
     * then shows the empty view only if the adapter holds no rows at all.
     */
    private void initOrderRecord(List<StoreOrderListData> dataList) {

        if (isPullRefresh) {
            isPullRefresh = false;
            mRecordAdapter.setDataList(dataList);
            mRecordAdapter.notifyDataSetChanged();
        } else {
            mRecordAdapter.addDataList(dataList);
            mRecordAdapter.notifyDataSetChanged();
        }

        if (mRecordAdapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * Flattens each order into a title section, one value section per goods item and a footer
     * section; orders with 3 and 1 goods give 5 + 3 = 8 sections. A null or empty list yields
     * none, and each order's goods list must be non-null.
     */
    private void initOrderList(List<StoreOrderListData> dataList) {

        List<SectionData> lists = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (StoreOrderListData data : dataList) {
                lists.add(new SectionData("title", data));
                for (GoodsData go : data.getGoods_list()) {
                    lists.add(new SectionData("value", go));
                }
                lists.add(new SectionData("footer", data));
            }
        }

        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(lists);
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter.addDataList(lists);
            mListAdapter.notifyDataSetChanged();
        }

        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    private boolean isOrder() {
        // Selects the record adapter and unflattened rows for these two types.
        return mOrderType.equals("payment") || mOrderType.equals("shop_pay");
    }

    @Override
    public void onLoadData(View requestView, int loadStatus) {

        // Only load statuses 1 and 3 start a retry; other values are ignored.
        if (loadStatus == 1 || loadStatus == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void loadMoreData() {
        // isPullRefresh stays false here, so the page that comes back is appended.
        mPageStart++;
        mPresenter.obtainStoreOrderDataTask(mOrderType, mPageStart);
    }

    @Override
    public boolean hasNext(int totalCount) {
        // totalCount is ignored; paging depends only on the last response's flag.
        return !isLoadFinish;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first, which is where the initial load
        // happens.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
