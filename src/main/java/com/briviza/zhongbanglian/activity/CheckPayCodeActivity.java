/*
 * Checks a scanned pay code. The code string from the '_data' extra goes to CheckPayCodePresenter.
 * The returned CheckCodeData fills one RecyclerView that merges a header view, an order-detail
 * adapter and a footer view. handleUsePayCodeTask sends the order number kept from the last data
 * update. The presenter then answers with callBackPayCodeDataTask after a confirmation, or with
 * callBackScanQrCodTask to open the scanner. Both callbacks leave this screen through
 * onBackPressed.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.OrderDetailAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CartGoodsData;
import com.briviza.zhongbanglian.model.CheckCodeData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.presenter.CheckPayCodePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.CheckPayCodeTask;
import com.briviza.zhongbanglian.widget.UIPayCodeFooterView;
import com.briviza.zhongbanglian.widget.UIPayCodeView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

/**
 * 核对扫码信息
 */

public class CheckPayCodeActivity extends BaseToolBarActivity implements CheckPayCodeTask {

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    private UIPayCodeView mPayCodeView;
    private OrderDetailAdapter mListAdapter;
    private UIPayCodeFooterView mFooterView;

    private String mPayCode;
    private CheckPayCodePresenter mPresenter;
    private String mOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        mPayCode = getIntent().getStringExtra("_data");
        initializeView();
    }

    private void initializeView() {
        // Pull-to-refresh is turned off; the data is requested once, at the end of initializeView.
        mRefreshLayout.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // The order of the add calls sets the row order: header view, then the adapter's rows,
        // then the footer view.
        MergeRecyclerAdapter layoutAdapter = new MergeRecyclerAdapter();
        mRecyclerView.setAdapter(layoutAdapter);

        mPayCodeView = new UIPayCodeView(this, mRecyclerView);
        layoutAdapter.addView(mPayCodeView.getContentView());

        mListAdapter = new OrderDetailAdapter(this);
        layoutAdapter.addAdapter(mListAdapter);

        mFooterView = new UIPayCodeFooterView(this, mRecyclerView);
        // The footer receives this activity as its CheckPayCodeTask.
        mFooterView.setCheckPayCodeTask(this);
        layoutAdapter.addView(mFooterView.getContentView());

        mPresenter = new CheckPayCodePresenter(this, this);
        // The request is started only after all three parts and the presenter exist, because its
        // result updates them.
        mPresenter.handleScanCodeTask(mPayCode);
    }

    @Override
    public void updateScanCodeDataTask(CheckCodeData checkCodeData) {
        // Both views are updated before the null check, so they also receive null when no data
        // comes back. In that case the list keeps its previous rows.
        mPayCodeView.updateOrderDataTask(checkCodeData);
        mFooterView.updateOrderDataTask(checkCodeData);

        if (checkCodeData == null) return;
        // Kept for handleUsePayCodeTask. It stays null until the first non-null result arrives.
        mOrderSn = checkCodeData.getOrder_sn();
        // Rows are tagged 'title', then one 'value' per goods item, then 'footer'. For example,
        // two goods give four rows, and an empty goods list still gives the title and footer rows.
        List<SectionData> sectionList = new ArrayList<>();
        List<CartGoodsData> goodsList = checkCodeData.getGoods_list();
        sectionList.add(new SectionData("title", checkCodeData));
        for (CartGoodsData goodsData : goodsList) {
            sectionList.add(new SectionData("value", goodsData));
        }
        sectionList.add(new SectionData("footer", checkCodeData));
        mListAdapter.setDataList(sectionList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleUsePayCodeTask() {
        // Sends the order number from the most recent non-null update.
        mPresenter.handleUseCodeTask(mOrderSn);
    }

    @Override
    public void callBackScanQrCodTask() {
        JumpUtils.startScanQrCodeAction(this);
        // The scanner is started before onBackPressed closes this screen, so this screen is not
        // left beneath the scanner.
        onBackPressed();
    }

    @Override
    public void callBackPayCodeDataTask() {
        Toaster.show(this, R.string.string_check_order_confirm_success_text);
        onBackPressed();
    }
}
