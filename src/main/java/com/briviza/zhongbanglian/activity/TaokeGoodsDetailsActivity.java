/*
 * Shows a goods detail screen and, when the user buys, opens the Alibaba trade detail page for
 * that item. onCreate reads the goods, its type and the all-search flag from the Intent, then
 * builds a RecyclerView whose only item is the container view of a UITaokeDetailView. That view
 * reports a buy click through buyGoodsTask, which either starts login or shows a wait dialog and
 * asks TaoKeIsvCodePresenter for an ISV code. The code then arrives in callbackTaoKeIsvCodeTask
 * and a failure arrives in onError, and both dismiss the dialog. callbackTaoKeIsvCodeTask stores
 * the code in the shared exParams map and calls showDetail, which passes the page, show params,
 * taoke params and exParams to AliTaokeSigletrade.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.presenter.TaoKeIsvCodePresenter;
import com.briviza.zhongbanglian.util.AliTaokeSigletrade;
import com.briviza.zhongbanglian.util.DemoTradeCallback;
import com.briviza.zhongbanglian.view.TaoKeIsvCodeTask;
import com.briviza.zhongbanglian.view.TaokeGoodsDetailTask;
import com.briviza.zhongbanglian.widget.UITaokeDetailView;

import java.util.HashMap;
import java.util.Map;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;

/**
 * 淘客详情
 */

public class TaokeGoodsDetailsActivity extends BaseActivity implements TaokeGoodsDetailTask, TaoKeIsvCodeTask {

    /**
     * Request code passed to startLoginAction when a buy is attempted while logged out.
     */
    private static final int GOODS_DETAIL_REQUEST_CODE = 0x101;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    private UITaokeDetailView mDetailView;
    private GoodsData mGoodsData;
    private String mType;
    private TaoKeIsvCodePresenter mPresenter;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taoke_goods_details_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mGoodsData = intent.getParcelableExtra("_data");
        mType = intent.getStringExtra("_type");
        // Must be read before initRecyclerView runs, because that method passes it to
        // updateDetailViewTask for non-"jd" goods.
        isAllSearch = intent.getBooleanExtra("_allsearch", false);
        mPresenter = new TaoKeIsvCodePresenter(this, this);
        mWaitDialog = new WaitDialog(this);
        initRecyclerView();
        // Both of these are used only later, when a buy reaches showDetail, so creating them after
        // the list is built is enough.
        alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
        exParams = new HashMap<String, String>();
    }

    /**
     * Sets up a vertical list with dividers and fills it with one view built by UITaokeDetailView
     * from mGoodsData, choosing the JD or the taoke layout by mType.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(decoration);
        mDetailView = new UITaokeDetailView(this, mRecyclerView);
        // Registers this activity so a buy click in the detail view calls buyGoodsTask.
        mDetailView.setGoodsDetailTask(this);

        DebugLog.e("updateJDDetailViewTask", mType);
        // 京东商品与淘客商品使用不同的详情展示
        if (TextUtils.equals("jd", mType)) {
            mDetailView.updateJDDetailViewTask(mGoodsData);
        } else {
            mDetailView.updateDetailViewTask(mGoodsData, isAllSearch);
        }

        // The merge adapter wraps the detail view's single container view as the whole list
        // content.
        MergeRecyclerAdapter adapter = new MergeRecyclerAdapter();
        adapter.addView(mDetailView.getContainerView());
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.id_back_imageView})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_back_imageView:
                finish();
                break;
        }
    }


    // 商品详情页面显示
    private AlibcShowParams alibcShowParams;

    private Map<String, String> exParams;
    private AlibcTaokeParams alibcTaokeParams = null;//每个页面的淘客参数都可能不同，此处需要自行设置
    private Boolean isTaoke = true;

    /**
     * 立即购买
     *
     * @param id
     */
    @Override
    public void buyGoodsTask(String id) {
        // A logged-out user is sent to login with GOODS_DETAIL_REQUEST_CODE, and nothing further
        // happens here for this click.
        if (!ApplicationModule.getInstance().isUserLogin()) {
            startLoginAction(GOODS_DETAIL_REQUEST_CODE);
        } else {
            // The dialog stays up until the presenter answers through callbackTaoKeIsvCodeTask or
            // onError, and both of those dismiss it.
            mWaitDialog.show();
            mPresenter.obtainIsvCodeTask();
        }
    }

    private boolean isAllSearch = false;

    /**
     * Builds the detail page from the goods' num_iid and a new AlibcTaokeParams each time, and
     * hands over whatever exParams holds at that moment, including the ISV code.
     */
    public void showDetail() {
        AlibcDetailPage detailPage = new AlibcDetailPage(mGoodsData.getNum_iid());
        alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        AliTaokeSigletrade.getInstace().aliShow(this,detailPage, alibcShowParams, alibcTaokeParams, exParams, new DemoTradeCallback());
    }

    @Override
    public void callbackTaoKeIsvCodeTask(String isvCode) {
        mWaitDialog.dismiss();
        // exParams lives for the whole activity, so a second buy overwrites the earlier isv_code
        // entry instead of adding a new one.
        exParams.put("isv_code", isvCode);
        exParams.put("alibaba", "阿里巴巴");
        // 商品详情页面
        showDetail();
    }

    @Override
    public void onError(Throwable error) {
        // Besides the base handling, this closes the wait dialog opened in buyGoodsTask and shows
        // a toast.
        super.onError(error);
        mWaitDialog.dismiss();
        Toaster.show(TaokeGoodsDetailsActivity.this, "操作失败，请稍等...");
    }

    @Override
    protected void onDestroy() {
        // The trade SDK is torn down before the base class finishes destroying the activity.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

}
