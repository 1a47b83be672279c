/*
 * Builds a business dashboard from two chained presenter requests. A refresh, whether from
 * onCreate, a pull on mRefreshLayout or a retry in onLoadData, asks for the category counts.
 * categoryListTask turns those counts into a header and a category list, then requests the sales
 * figures. callbackCalSaleTask appends a sales header and a sales section, and only then shows the
 * content. mAdapterList holds the sections in display order, with the category sections at indexes
 * 0 and 1, and is handed whole to mDelegateAdapter after each change; any error reported through
 * onError switches mEmptyView to its error state.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.briviza.zhongbanglian.adapter.BusinessCategoryListAdapter;
import com.briviza.zhongbanglian.adapter.BusinessSellAdapter;
import com.briviza.zhongbanglian.adapter.SubheadAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.BusinessCalSaleData;
import com.briviza.zhongbanglian.model.BusinessCategoryData;
import com.briviza.zhongbanglian.presenter.BusinessCentrePresenter;
import com.briviza.zhongbanglian.view.BusinessCentreTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCentreActivity extends BaseToolBarActivity implements BusinessCentreTask, XEmptyView.OnLoadDataListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private XEmptyView mEmptyView;
    /**
     * Sections in display order: index 0 is the header built in categoryListTask, index 1 is its
     * category list, and any later entries come from callbackCalSaleTask.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;
    private DelegateAdapter mDelegateAdapter;

    private BusinessCentrePresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_centre_view);
        ButterKnife.bind(this);

        // The empty view wraps mRefreshLayout, and its retry taps come back through onLoadData.
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BusinessCentrePresenter(this, this);
        mAdapterList = new ArrayList<>();
        initRecyclerView();

        // Loading stays visible until callbackCalSaleTask calls showContent or onError shows the
        // error state.
        mEmptyView.showLoading();
        onRefresh();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most five recycled views of view type 0 in this pool, which is then shared with
        // the recycler view.
        recycledViewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(recycledViewPool);

        // One DelegateAdapter serves every section; the section list is swapped in later through
        // setAdapters.
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }


    @Override
    public void onRefresh() {
        // Clears the list before a new request. Both callbacks also drop older sections before
        // adding their own, so late responses do not stack duplicate sections.
        mAdapterList.clear();
        mPresenter.obtainSellerCategoryList();
        // The spinner is stopped right after the request is sent; categoryListTask also clears it
        // when the response arrives.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }


    /**
     * Handles the category response by sending the sales request first and then rebuilding the
     * sections from scratch. Each of the seven known keys present in json adds one entry, always
     * in the order written below. Each entry carries an icon, a label, the integer count and the
     * key itself as jump type; absent keys add nothing.
     */
    @Override
    public void categoryListTask(String json, String error) {
        mPresenter.obtainSellerCalSale();
        mRefreshLayout.setRefreshing(false);

        // Clearing everything, not just indexes 0 and 1, also removes the sales sections of an
        // earlier round, so the new header lands at index 0.
        mAdapterList.clear();
        SubheadAdapter waitAdapter = new SubheadAdapter(this, getString(R.string.string_business_centre_wait_handler_message_text));
        waitAdapter.setVoiceToggleShow(true);   //显示悬浮语音按钮开关
        mAdapterList.add(waitAdapter);

        List<BusinessCategoryData> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("payment")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_payment);
                d.setGroupName(getString(R.string.string_business_centre_payment_text));
                // getInt throws JSONException when the value is not numeric; entries added before
                // it stay in the list and the remaining keys are skipped.
                d.setNumber(object.getInt("payment"));
                d.setJump_type("payment");
                list.add(d);
            }
            if (object.has("shop_pay")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_shop_pay);
                d.setGroupName(getString(R.string.string_business_centre_shop_pay_text));
                d.setNumber(object.getInt("shop_pay"));
                d.setJump_type("shop_pay");
                list.add(d);
            }
            if (object.has("wait_send")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_wait_sends);
                d.setGroupName(getString(R.string.string_business_centre_wait_sends_text));
                d.setNumber(object.getInt("wait_send"));
                d.setJump_type("wait_send");
                list.add(d);
            }
            if (object.has("send_out")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_sends_out);
                d.setGroupName(getString(R.string.string_business_centre_sends_out_text));
                d.setNumber(object.getInt("send_out"));
                d.setJump_type("send_out");
                list.add(d);
            }
            if (object.has("wait_refund")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_wait_refund);
                d.setGroupName(getString(R.string.string_business_centre_wait_refund_text));
                d.setNumber(object.getInt("wait_refund"));
                d.setJump_type("wait_refund");
                list.add(d);
            }
            if (object.has("complete")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_complete);
                d.setGroupName(getString(R.string.string_business_centre_complete_text));
                d.setNumber(object.getInt("complete"));
                d.setJump_type("complete");
                list.add(d);
            }
            if (object.has("wait_evaluate")) {
                BusinessCategoryData d = new BusinessCategoryData();
                d.setResid(R.drawable.ic_business_centre_wait_evaluate);
                d.setGroupName(getString(R.string.string_business_centre_wait_evaluate_text));
                d.setNumber(object.getInt("wait_evaluate"));
                d.setJump_type("wait_evaluate");
                list.add(d);
            }
        } catch (JSONException e) {
            // On malformed json the partial list, possibly empty, is still shown as a category
            // section.
            e.printStackTrace();
        }

        // Pads to an even count: with five keys present the list grows to six, the sixth a blank
        // BusinessCategoryData; zero keys give zero entries and no padding.
        if (list.size() % 2 != 0) {
            list.add(new BusinessCategoryData());        //增加一个空对象
        }

        BusinessCategoryListAdapter categoryListAdapter = new BusinessCategoryListAdapter(this);
        categoryListAdapter.setDataList(list);

        mAdapterList.add(categoryListAdapter);

        // setAdapters replaces all sections with the current list before the full redraw.
        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the sales header and sales section after the two category sections. Example: a list
     * of header, grid, sales header and sales left from an earlier callback is cut back to two
     * entries, so after the new pair it holds four again.
     */
    @Override
    public void callbackCalSaleTask(BusinessCalSaleData data) {
        // Keeps only the header and grid of the category sections.
        if (mAdapterList.size() > 2) mAdapterList.subList(2, mAdapterList.size()).clear();
        SubheadAdapter saleAdapter = new SubheadAdapter(this, getString(R.string.string_business_centre_sell_statistics_text));
        saleAdapter.setVoiceToggleShow(false);  //不显示悬浮语音按钮
        mAdapterList.add(saleAdapter);

        BusinessSellAdapter adapter = new BusinessSellAdapter(this, data);
        mAdapterList.add(adapter);

        mDelegateAdapter.setAdapters(mAdapterList);
        mDelegateAdapter.notifyDataSetChanged();

        // Content appears only once both requests have been answered.
        mEmptyView.showContent();
    }

    @Override
    public void onLoadData(View view, int emptyType) {
        // Only emptyType 1 and emptyType 3 reload. Any other emptyType is ignored.
        if (emptyType == 1 || emptyType == 3) {
            mEmptyView.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first; the error state then offers a retry that arrives in
        // onLoadData.
        super.onError(e);
        mEmptyView.showError();
    }
}
