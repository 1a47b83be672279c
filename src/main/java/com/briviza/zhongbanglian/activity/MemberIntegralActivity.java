/*
 * Shows a member's points summary and, when there are any, the redeemable points, loaded through
 * two presenters that call back into this activity. onCreate starts both requests, puts an
 * XEmptyView in its loading state over the scroll content, and adds a toolbar action that opens a
 * record list. callbackMemberIntegralInfo fills the text views, switches the empty view to
 * content, and stores values that the detail buttons later pass on. onError switches the empty
 * view to its error state, and a retry from the empty view repeats only the points request.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.MemberIntegralData;
import com.briviza.zhongbanglian.presenter.ExchangePointPresenter;
import com.briviza.zhongbanglian.presenter.MemberIntegralPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.ExchangePointTask;
import com.briviza.zhongbanglian.view.MemberIntegralTask;
import com.briviza.zhongbanglian.widget.BigDecimalUtils;
import com.briviza.zhongbanglian.widget.XEmptyView;

public class MemberIntegralActivity extends BaseToolBarActivity implements MemberIntegralTask, XEmptyView.OnLoadDataListener, ExchangePointTask {
    @BindView(R.id.id_member_integral_content_view)
    ScrollView mContentView;
    @BindView(R.id.id_member_integral_wait_points_tv)
    TextView mWaitPointsTv;
    @BindView(R.id.id_member_integral_lock_points_tv)
    TextView mLockPointsTv;
    @BindView(R.id.id_member_integral_total_points_tv)
    TextView mTotalPointsTv;
    @BindView(R.id.id_member_integral_evaluate_level_tv)
    TextView mEvaluateLevelTv;
    @BindView(R.id.id_member_integral_today_percent_tv)
    TextView mTodayPercentTv;
    @BindView(R.id.id_member_integral_date_month_tv)
    TextView mDateMonthTv;
    @BindView(R.id.id_member_integral_base_points_tv)
    TextView mBasePointsTv;
    @BindView(R.id.id_member_integral_growth_rate_tv)
    TextView mGrowthRateTv;
    @BindView(R.id.id_member_integral_append_points_tv)
    TextView mAppendPointsTv;

    @BindView(R.id.id_member_integral_old_platform_points_tv)
    TextView mOldPlatformPoints;
    @BindView(R.id.id_member_integral_old_platform_ecoin_tv)
    TextView mOldPlatformEcoinTv;
    @BindView(R.id.id_member_integral_old_platform_data_layout)
    LinearLayout mOldPlatformDataLayout;
    @BindView(R.id.id_member_integral_exchange_points_text)
    TextView mExchangePointsTv;
    /**
     * Wraps mContentView to switch between loading, content and error states; its retry callback
     * arrives in onLoadData.
     */
    private XEmptyView mEmptyView;
    private MemberIntegralPresenter mPresenter;
    private ExchangePointPresenter mExchangePointPresenter;
    /**
     * Set from the most recent points callback and handed to detail screens on click; until that
     * callback arrives it is null, and null is passed on.
     */
    private String mPointAdd;
    private String mPastPlatformPoint,mPastPlatformEcoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_integral);
        ButterKnife.bind(this);
        mPresenter = new MemberIntegralPresenter(this, this);
        mPresenter.obtainMemberIntegralInfoTask();
        mExchangePointPresenter=new ExchangePointPresenter(this,this);
        mExchangePointPresenter.obtionExchangTasck();
        mEmptyView = new XEmptyView();
        mEmptyView.setCallback(this);
        mEmptyView.setTargetView(mContentView);
        mEmptyView.showLoading();

        // mCrordView is a toolbar view inherited from BaseToolBarActivity. Here it is given a
        // label and opens the integral screen with the "coinRecord" type.
        mCrordView.setText("兑换记录");
        mCrordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.startIntegralAction(MemberIntegralActivity.this, "coinRecord");
            }
        });

    }

    /**
     * One handler serves six detail buttons, and each case opens a different screen. The two
     * old-platform cases share one JumpUtils method, passing either "Point" or "Coin" together
     * with the value last shown.
     */
    @OnClick({R.id.id_member_integral_lock_points_details_btn, R.id.id_member_integral_append_points_details_btn
            , R.id.id_member_integral_base_points_details_btn,
              R.id.id_member_integral_wait_points_details_btn
            , R.id.id_member_integral_old_platform_points_details_btn, R.id.id_member_integral_old_platform_ecoin_details_btn})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_member_integral_wait_points_details_btn:
                JumpUtils.startIntegralAction(this, "coinList");
                break;
            case R.id.id_member_integral_lock_points_details_btn:
                JumpUtils.startIntegralSoonAction(this);
                break;
            case R.id.id_member_integral_append_points_details_btn:
                JumpUtils.startEcoinAction(this, mPointAdd);
                break;
            case R.id.id_member_integral_base_points_details_btn:
                JumpUtils.startIntegralBaseAction(this);
                break;
            case R.id.id_member_integral_old_platform_points_details_btn:
                JumpUtils.startIntergalPlatformAction(this, "Point", mPastPlatformPoint);
                break;
            case R.id.id_member_integral_old_platform_ecoin_details_btn:
                JumpUtils.startIntergalPlatformAction(this, "Coin", mPastPlatformEcoin);
                break;
        }
    }

    @Override
    public void onLoadData(View targetView, int emptyType) {
        // Only empty types 1 and 3 trigger a reload, and other types are ignored. The exchange
        // points request is not repeated here.
        if ((emptyType == 1) || emptyType == 3) {
            mEmptyView.showLoading();
            mPresenter.obtainMemberIntegralInfoTask();
        }
    }

    @Override
    public void callbackMemberIntegralInfo(MemberIntegralData data) {
        // Content is shown first, and the fields are then filled within this same callback.
        mEmptyView.showContent();
        mWaitPointsTv.setText(data.getPoints());
        mLockPointsTv.setText(data.getFrozen_points());
        mTotalPointsTv.setText(data.getTotal_points());
        mEvaluateLevelTv.setText(getString(R.string.string_member_integral_evaluate_level_text, data.getSettle_level()));
        String pointSale = data.getPoint_sacle();
        String baseSale = data.getBase_point_sacle();
        String otherSale = data.getOther_point_sacle();
        // The three scale values fill the format string in a fixed order: point scale, then base
        // scale, then other scale.
        mTodayPercentTv.setText(getString(R.string.string_member_integral_point_scale_text,
                pointSale, baseSale, otherSale));
        mDateMonthTv.setText(data.getMonth());
        mBasePointsTv.setText(data.getBase_points());
        mGrowthRateTv.setText(getString(R.string.string_member_integral_growth_rate_text,
                data.getAdd_points_new_sacle()));
        mAppendPointsTv.setText(data.getAdd_points_new());
        // Saved for the append-points detail button.
        mPointAdd = data.getAdd_points_new();

        mPastPlatformPoint = data.getOld_zbl_points();
        mOldPlatformPoints.setText(mPastPlatformPoint);
        mPastPlatformEcoin = data.getOld_zbl_coins();
        mOldPlatformEcoinTv.setText(mPastPlatformEcoin);

        // The old-platform block is visible only when getIsZblAccount returns 1. Any other value
        // sets it to GONE, which also removes its space.
        mOldPlatformDataLayout.setVisibility(data.getIsZblAccount() == 1 ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, then the empty view shows its error state.
        super.onError(e);
        mEmptyView.showError();
    }

    @Override
    public void callBackExchangePoint(JSONObject jsonObject) {
        String redeemPoint = jsonObject.getString("redeem_point");
        // The exchange line stays at its layout visibility unless
        // BigDecimalUtils.compare(redeemPoint, "0") returns true, and nothing here hides it again.
        if(BigDecimalUtils.compare(redeemPoint, "0")){
            mExchangePointsTv.setVisibility(View.VISIBLE);
            // The formatted string is parsed as HTML, so any markup it contains is rendered as
            // styled text.
            mExchangePointsTv.setText(Html.fromHtml(getString(R.string.string_member_integral_exchange_points_text, redeemPoint)));
        }
    }
}
