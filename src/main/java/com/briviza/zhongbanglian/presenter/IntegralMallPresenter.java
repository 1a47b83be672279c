/*
 * Fetches the points-mall data in one unpaged request and hands it to an IntegralMallViewTask as
 * IndexData.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.IntegralMallViewTask;

import java.sql.SQLException;

/**
 * 积分商城
 */
public class IntegralMallPresenter extends ManagePresenter<IntegralMallViewTask> {
    private static final String INTEGRAL_MALL_TASK = "INTEGRAL_MALL_TASK";

    public IntegralMallPresenter(Context context, IntegralMallViewTask task) {
        super(context, task);
    }

    /**
     * 积分商城接口
     */
    public void obtainIntegralMallDataTask() {
        RequestParams params = new RequestParams();
        // RequestParams is left empty, so the query carries no auth and no page.
        executeTask(mApiService.obtainIntegralMallData(params.query()),
                INTEGRAL_MALL_TASK);
    }

    /**
     * 处理成功回调结果
     */
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        // The base class sees every result first, before the ok check, so whatever it does also
        // applies to rejected responses.
        super.onSuccess(taskName, result);
        if (result.isOk()) {
            if (taskName.equalsIgnoreCase(INTEGRAL_MALL_TASK)) {
                mBaseView.callbackIntegralMallData((IndexData) result.getData());
            }
        }
    }
}
