/*
 * Shows the tracking log of one order. onCreate reads the order number, shows it, sets up the
 * timeline list behind an XEmptyView in loading state and asks ExpressPresenter for the log.
 * updateExpressDataTask fills the adapter and switches the empty view to the list or to an empty
 * notice, and onLoadData retries with the same order number.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.ExpressListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.ExpressData;
import com.briviza.zhongbanglian.presenter.ExpressPresenter;
import com.briviza.zhongbanglian.view.ExpressViewTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

/**
 * 物流信息: the tracking log of the order whose number comes in the "_data" extra, drawn as a
 * timeline.
 */
public class ExpressActivity extends BaseToolBarActivity implements ExpressViewTask,
        XEmptyView.OnLoadDataListener {

    @BindView(R.id.id_express_order_sn_textView)
    TextView mOrderSnTextView;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private ExpressPresenter mPresenter;
    private ExpressListAdapter mListAdapter;
    private XEmptyView mEmptyView;

    /**
     * Read once from the intent and reused by every retry.
     */
    private String mOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_view);
        ButterKnife.bind(this);
        setTitle("物流信息");

        mOrderSn = getIntent().getStringExtra("_data");
        mOrderSnTextView.setText("订单编号：" + mOrderSn);

        mListAdapter = new ExpressListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mListAdapter);

        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mRecyclerView);
        mEmptyView.showLoading();

        mPresenter = new ExpressPresenter(this, this);
        mPresenter.obtainExpressDataTask(mOrderSn);
    }

    @Override
    public void updateExpressDataTask(ExpressData data) {
        // Each answer replaces the whole list; the log is not paged.
        mListAdapter.setDataList(data.getList());
        mListAdapter.notifyDataSetChanged();
        // Emptiness is judged after the list is set, so a log without entries shows 暂无物流信息 instead
        // of a blank list.
        if (mListAdapter.isEmpty()) {
            mEmptyView.showEmpty("暂无物流信息");
        } else {
            mEmptyView.showContent();
        }
    }

    @Override
    public void onLoadData(View view, int type) {
        // Only the empty (1) and error (3) states reload.
        if (type == 1 || type == 3) {
            mEmptyView.showLoading();
            mPresenter.obtainExpressDataTask(mOrderSn);
        }
    }
}
