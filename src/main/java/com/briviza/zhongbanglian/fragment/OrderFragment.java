/*
 * Shows one category of orders as a paged list with pull-to-refresh. The category string comes
 * from the fragment arguments under "_data" and goes both to the adapter and to every page
 * request. OrderListPresenter fetches each page and calls back updateOrderListTask, which flattens
 * every order into header, goods and footer entries. Those entries replace or extend the adapter's
 * list depending on isPullRefresh. A reload from page 1 runs on every resume, on an "updateOrder"
 * event, on retry from the empty view and after a confirmed receipt, and scrolling to the end asks
 * for the next page until the presenter reports the last one.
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
import com.briviza.zhongbanglian.adapter.OrderListAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.OrderData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.presenter.OrderDetailPresenter;
import com.briviza.zhongbanglian.presenter.OrderListPresenter;
import com.briviza.zhongbanglian.view.OrderDetailTask;
import com.briviza.zhongbanglian.view.OrderViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class OrderFragment extends BaseFragment implements OrderViewTask, OrderDetailTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, XEmptyView.OnLoadDataListener,
        OrderListAdapter.OnCallbackReceived {

    private OrderListAdapter mListAdapter;

    private OrderListPresenter mPresenter;
    private OrderDetailPresenter mOrderDetailPresenter;

    /**
     * mOrderType is sent with every page request; mOrderType2 holds the same argument value and is
     * only handed to the adapter.
     */
    private String mOrderType;
    private String mOrderType2;
    /**
     * Set by onRefresh and cleared by the next list result, so only the first response after a
     * refresh replaces the list and every other response appends.
     */
    private boolean isPullRefresh = false;
    /**
     * Last-page flag reported by the presenter; hasNext returns its negation to stop the endless
     * scroll listener.
     */
    private boolean isLoadFinish;
    /**
     * Page number starting at 1; reset to 1 by onRefresh and raised by one before each load-more
     * request.
     */
    private int mPageStart = 1;

    private List<OrderData> mOrderDataList;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private XEmptyView mEmptyView;

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onEvent is delivered for the
     * whole fragment lifetime, not only while visible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化事件订阅
        EventBus.getDefault().register(this);


        // The fragment must be created with an arguments Bundle; without one the next line throws.
        Bundle bundle = getArguments();
        mOrderType2 = bundle.getString("_data");

        mOrderType = bundle.getString("_data");

        // Built before any view exists; setTargetView in onViewCreated attaches it to the refresh
        // layout.
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);

        mListAdapter = new OrderListAdapter(mActivity);
        mListAdapter.setOrderListAdapter(mOrderType2);
        mListAdapter.setOnCallbackReceived(this);
        mPresenter = new OrderListPresenter(mActivity, this);

        mOrderDetailPresenter = new OrderDetailPresenter(mActivity, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrap_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setTargetView(mRefreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListAdapter);
        // When the list nears its end, this listener asks hasNext and then calls loadMoreData.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 and setting isPullRefresh makes the response replace the list
        // instead of appending to it.
        mEmptyView.showLoading();
        mPageStart = 1;
        isPullRefresh = true;
        mPresenter.obtainOrderDataTask(mOrderType, mPageStart);
    }

    @Override
    public void updateOrderDetailTask(OrderDetail orderDetail) {

    }

    /**
     * Flattens orders into section entries: an order with 2 goods becomes 4 entries, "title",
     * "value", "value", "footer". Each goods row is stamped with its order's type and order number
     * so the row carries them.
     */
    @Override
    public void updateOrderListTask(List<OrderData> list, boolean isFinish) {
        this.isLoadFinish = isFinish;
        mRefreshLayout.setRefreshing(false);

        List<SectionData> sectionDatas = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (OrderData orderData : list) {
                //跳过首个商品为申请城市经理的订单
                if ("申请城市经理".equalsIgnoreCase(orderData.getGoods_list().get(0).getTitle())) {
                    continue;
                }
                SectionData<OrderData> sectionData = new SectionData<>("title", orderData);
                sectionDatas.add(sectionData);

                for (GoodsData goodsData : orderData.getGoods_list()) {
                    goodsData.setOrder_type(orderData.getOrder_type());
                    goodsData.setOrder_sn(orderData.getOrder_sn());
                    SectionData<GoodsData> sectionData2 = new SectionData<>("value", goodsData);
                    sectionDatas.add(sectionData2);
                }

                SectionData<OrderData> sectionData3 = new SectionData<>("footer", orderData);
                sectionDatas.add(sectionData3);
            }
        }


        if (isPullRefresh) {
            isPullRefresh = false;
            mListAdapter.setDataList(sectionDatas);
            mListAdapter.notifyDataSetChanged();

        } else {
            mListAdapter.addDataList(sectionDatas);
            mListAdapter.notifyDataSetChanged();
        }

        // Emptiness is judged on the whole adapter, so an empty appended page keeps the earlier
        // content on screen.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showContent();
        }
    }

    /**
     * EventBus delivers events to this method by its name; only the "updateOrder" key triggers a
     * reload and other keys are ignored.
     */
    public void onEvent(EventData eventData) {
        if (TextUtils.equals(eventData.getKey(), "updateOrder")) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void loadMoreData() {
        mPageStart++;
        mPresenter.obtainOrderDataTask(mOrderType, mPageStart);
    }

    @Override
    public boolean hasNext(int currentPage) {
        // currentPage is ignored; the answer depends only on the last-page flag.
        return !isLoadFinish;
    }

    @Override
    public void onLoadData(View view, int type) {
        // Only types 1 and 3 reload; any other type is ignored.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        // Reloads page 1 every time the fragment becomes visible again, so changes made on other
        // screens show up.
        super.onResume();
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //订单点击确认收货时，回调的接口
    @Override
    public void onReceived(String orderSN) {
        // Called by the adapter; the presenter reports success through callBackOrderReceivedTask.
        mOrderDetailPresenter.confirmOrderReceivedTask(orderSN);
    }

    @Override
    public void callBackOrderReceivedTask() {
        Toaster.show(mActivity, R.string.string_order_confirm_received_success_text);
        // Reloads from page 1 so the confirmed order shows its new state.
        onRefresh();
    }
}
