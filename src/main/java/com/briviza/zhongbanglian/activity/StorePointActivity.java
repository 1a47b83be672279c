/*
 * Shows a merchant's point balances as pending and frozen totals, each split into sell, consume
 * and promote parts, and links each part to a detailed list. onCreate starts two separate
 * requests: the point summary through StorePointPresenter and the redeemable points through
 * ExchangePointPresenter. Their callbacks fill the screen in whatever order they arrive.
 * callBackStoreTask also stores the six part values, which onItemClick later passes to the list
 * screen along with a category code, so a tap before the summary arrives passes null.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.StorePointData;
import com.briviza.zhongbanglian.presenter.ExchangePointPresenter;
import com.briviza.zhongbanglian.presenter.StorePointPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.ExchangePointTask;
import com.briviza.zhongbanglian.view.StorePointTask;
import com.briviza.zhongbanglian.widget.BigDecimalUtils;

import me.pelsatix.android.log.DebugLog;

/**
 * 商家积分明细
 */
public class StorePointActivity extends BaseToolBarActivity implements StorePointTask, ExchangePointTask {

    /**
     * Category codes given to JumpUtils.startStorePointListAction, one for each clickable part
     * row, numbered 1 to 6 with no two alike.
     */
    private static final int POINT_WAIT_CONSUME = 1;
    private static final int PONINT_WAIT_SELL = 2;
    private static final int POINT_FROZEND_CONSUME = 3;
    private static final int POINT_FROZEND_SELL = 4;
    private static final int POINT_WAIT_PROMOTE = 5;
    private static final int POINT_FROZEND_PROMOTE = 6;

    @BindView(R.id.id_store_point_wait_textView)
    TextView tvPointWait;
    @BindView(R.id.id_store_point_wait_sell_textView)
    TextView tvPointWaitSell;
    @BindView(R.id.id_store_point_wait_consume_textView)
    TextView tvPointWaitConsume;
    @BindView(R.id.id_store_point_wait_promote_textView)
    TextView tvPointWaitPromote;
    @BindView(R.id.id_store_point_frozened_textView)
    TextView tvPointFrozend;
    @BindView(R.id.id_store_point_frozened_sell_textView)
    TextView tvPointFrozendSell;
    @BindView(R.id.id_store_point_frozened_consume_textView)
    TextView tvPointFrozendConsume;
    @BindView(R.id.id_store_point_frozened_promote_textView)
    TextView tvPointFrozendPromote;
    @BindView(R.id.id_store_point_exchange_point_textView)
    TextView tvPointExchange;
    private StorePointPresenter mPresenter;
    private ExchangePointPresenter mExchangePointPresenter;
    /**
     * Part values from the last summary, passed unchanged as the value argument of the list
     * screen.
     */
    private String mWaitSellPoint;
    private String mWaitConsumePoint;
    private String mWaitPromotePoint;
    private String mFrozendSellPoint;
    private String mFrozendConsumPoint;
    private String mFrozendPromotePoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_point);
        ButterKnife.bind(this);
        mPresenter = new StorePointPresenter(this, this);
        mPresenter.obtionStorePointTask();

        mExchangePointPresenter = new ExchangePointPresenter(this, this);
        mExchangePointPresenter.obtionExchangTasck();

        // mCrordView comes from BaseToolBarActivity; here it is relabelled as the exchange-record
        // entry and opens the integral screen with "coinRecord".
        mCrordView.setText("兑换记录");
        mCrordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.startIntegralAction(StorePointActivity.this, "coinRecord");
            }
        });
    }

    @Override
    public void callBackStoreTask(StorePointData storePointData) {
        // A null summary leaves both the labels and the stored values unchanged.
        if (storePointData == null) {
            return;
        }

        DebugLog.i("storeListData", storePointData.toString());
        // The raw part strings are stored before display, so the list screen gets the unformatted
        // value while each label shows it through string_store_point_text. The two totals are
        // shown exactly as received.
        mWaitSellPoint = storePointData.getPoint_wait_sell();
        mWaitConsumePoint = storePointData.getPoint_wait_consume();
        mWaitPromotePoint = storePointData.getPoint_wait_act();
        mFrozendSellPoint = storePointData.getPoint_frozened_sell();
        mFrozendConsumPoint = storePointData.getPoint_frozened_consume();
        mFrozendPromotePoint = storePointData.getPoint_frozened_act();
        tvPointWait.setText(storePointData.getPoint_wait());
        tvPointWaitSell.setText(getString(R.string.string_store_point_text, storePointData.getPoint_wait_sell()));
        tvPointWaitConsume.setText(getString(R.string.string_store_point_text, storePointData.getPoint_wait_consume()));
        tvPointWaitPromote.setText(getString(R.string.string_store_point_text, storePointData.getPoint_wait_act()));
        tvPointFrozend.setText(storePointData.getPoint_frozened());
        tvPointFrozendSell.setText(getString(R.string.string_store_point_text, storePointData.getPoint_frozened_sell()));
        tvPointFrozendConsume.setText(getString(R.string.string_store_point_text, storePointData.getPoint_frozened_consume()));
        tvPointFrozendPromote.setText(getString(R.string.string_store_point_text, storePointData.getPoint_frozened_act()));
    }

    @OnClick({R.id.id_store_point_wait_sell_linearLayout, R.id.id_store_point_wait_consume_linearLayout,
            R.id.id_store_point_frozened_sell_linearLayout, R.id.id_store_point_frozened_consume_linearLayout,
            R.id.id_store_point_wait_sell_promote_linearLayout, R.id.id_store_point_frozened_sell_promote_linearLayout})
    public void onItemClick(View view) {
        // Each row id maps to a code and its stored value. For example, the frozen consume row
        // sends 3 with mFrozendConsumPoint. The two rows whose ids contain "sell_promote" map to
        // the promote codes and promote values.
        switch (view.getId()) {
            case R.id.id_store_point_wait_sell_linearLayout:
                JumpUtils.startStorePointListAction(this, PONINT_WAIT_SELL, mWaitSellPoint);
                break;
            case R.id.id_store_point_wait_consume_linearLayout:
                JumpUtils.startStorePointListAction(this, POINT_WAIT_CONSUME, mWaitConsumePoint);
                break;
            case R.id.id_store_point_wait_sell_promote_linearLayout:
                JumpUtils.startStorePointListAction(this, POINT_WAIT_PROMOTE, mWaitPromotePoint);
                break;
            case R.id.id_store_point_frozened_sell_linearLayout:
                JumpUtils.startStorePointListAction(this, POINT_FROZEND_SELL, mFrozendSellPoint);
                break;
            case R.id.id_store_point_frozened_consume_linearLayout:
                JumpUtils.startStorePointListAction(this, POINT_FROZEND_CONSUME, mFrozendConsumPoint);
                break;
            case R.id.id_store_point_frozened_sell_promote_linearLayout:
                JumpUtils.startStorePointListAction(this, POINT_FROZEND_PROMOTE, mFrozendPromotePoint);
                break;
        }
    }

    @Override
    public void callBackExchangePoint(JSONObject data) {
        String redeem_point = data.getString("redeem_point");
        DebugLog.i("redeem_point = " + redeem_point);
        // The exchange label is made visible only when BigDecimalUtils.compare returns true for
        // redeem_point against "0", and then shows the value through an HTML-formatted string.
        // Otherwise its visibility stays as the layout declares it.
        if (BigDecimalUtils.compare(redeem_point, "0")) {
            tvPointExchange.setVisibility(View.VISIBLE);
            tvPointExchange.setText(Html.fromHtml(getString(R.string.string_member_integral_exchanges_points_text, redeem_point)));
        }
    }
}
