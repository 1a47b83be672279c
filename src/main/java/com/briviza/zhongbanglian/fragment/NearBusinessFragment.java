/*
 * Shows a paged list of nearby businesses for a city id and business type taken from the fragment
 * arguments. onViewCreated installs the adapter and an endless-scroll listener, then starts the
 * first load through onRefresh. Scrolling near the end calls loadMoreData while hasNext allows it.
 * Each request goes through the presenter, which answers with updateNearBusinessDataTask or
 * onError. The isPullRefresh flag decides whether a reply replaces or extends the list, and an
 * empty result swaps the list for a placeholder text.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.HotBusinessNewAdapter;
import com.briviza.zhongbanglian.base.BaseFragment;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.presenter.NearBusinessPresenter;
import com.briviza.zhongbanglian.view.NearBusinessTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener;

public class NearBusinessFragment extends BaseFragment implements NearBusinessTask,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private HotBusinessNewAdapter mAdapter;
    private String mBusinessType;// 判断要加载的数据类型
    private XEmptyView mEmptyView;
    private boolean isPullRefresh;
    private NearBusinessPresenter mPresenter;
    /**
     * Page number of the next request. Refresh resets it to 2, so the first load asks for page 2
     * and later loads ask for 3, 4 and so on.
     */
    private int mPageStart = 2;
    private int mCityId;
    private boolean isLastPage;
    private boolean isLoadFinish;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_near_busness_framLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.id_near_busness_null_textView)
    TextView mNullText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The city id comes from "_extra" and the type string from "_data"; both stay fixed for
        // the fragment's life and are sent with every request.
        mCityId = bundle.getInt("_extra");
        mBusinessType = bundle.getString("_data");

        mAdapter = new HotBusinessNewAdapter(mActivity);
        // Adapter and presenter are created here so they exist before onViewCreated starts the
        // first load.
        mPresenter = new NearBusinessPresenter(mActivity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_business_recylerview, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置展示类型为RecyclerView的展示类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        // The listener calls hasNext and loadMoreData on this fragment as scrolling nears the end
        // of the list.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(this));

        // The initial load runs as a refresh, so its reply replaces the adapter contents instead
        // of appending.
        onRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void updateNearBusinessDataTask(NearBusinessData data, boolean isLastPage) {
        // Stored for hasNext: once true, endless scrolling stops asking for pages until a later
        // reply says otherwise.
        this.isLastPage = isLastPage;
        // A reply that follows onRefresh replaces the data and clears the flag, so every later
        // page is appended instead.
        if (isPullRefresh) {
            isPullRefresh = false;
            mAdapter.setDataList(data.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addDataList(data.getList());
            mAdapter.notifyDataSetChanged();
        }
        // Checked after merging, so an empty later page keeps the earlier rows on screen; the
        // placeholder appears only when the adapter holds nothing at all.
        if (mAdapter.isEmpty()) {
            mNullText.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNullText.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any failure hides the list and shows the placeholder, even when earlier pages had
        // already loaded.
        mNullText.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Claims MOVE gestures for the view by stopping its parent from intercepting them, and
     * releases that claim on UP or CANCEL; other actions leave the parent's setting unchanged.
     */
    public void onTouch(View v, MotionEvent event) {
        ViewGroup parent;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                parent = (ViewGroup) v.getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent = (ViewGroup) v.getParent();
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // 进行加载数据的初始化
        mPageStart = 2;
        isPullRefresh = true;
        sendRequest();
    }

    private void sendRequest() {
        // Every request, whether the first page or a later one, first posts a CityData carrying
        // this marker string on the default EventBus for its subscribers.
        CityData mCityData = new CityData();
        mCityData.setfChar("wnidoowChange");
        EventBus.getDefault().post(mCityData);
        // The type "near_shop_type", compared ignoring case, is passed to the presenter as a null
        // type; any other value is passed through as given.
        if (mBusinessType.equalsIgnoreCase("near_shop_type")) {
            mPresenter.localIndexNearDataV11(mCityId, mPageStart, null);
        } else {
            mPresenter.localIndexNearDataV11(mCityId, mPageStart, mBusinessType);

        }
    }

    @Override
    public void loadMoreData() {
        // The page is incremented before sending, so after the refresh's page 2 the next call asks
        // for page 3.
        mPageStart++;
        sendRequest();
    }

    @Override
    public boolean hasNext(int visibleItemCount) {
        // The visible item count is ignored; only the last-page flag from the latest reply
        // decides.
        return !isLastPage;
    }

}
