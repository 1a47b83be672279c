/*
 * Loads paged points records of a given type for the signed-in user and passes them to an
 * IntegralOldTask view. The ele argument goes out as the type parameter, beside page and auth. On
 * an ok result, onSuccess parses the data's "list" field into CoinsOldData items and forwards them
 * with is_end. A not-ok result produces no callback.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.CoinsOldData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.IntegralOldTask;

import java.sql.SQLException;
import java.util.List;

/**
 * 消费获取
 */
public class IntegralOldPresenter extends ManagePresenter<IntegralOldTask> {
    private static final String INTEGRAL_OLD_PRESENTER = "INTEGRAL_OLD_PRESENTER";

    public IntegralOldPresenter(Context context, IntegralOldTask task) {
        super(context, task);
    }

    /**
     * 获得消费获取积分
     *
     * @param page
     */
    public void obtionIntegralData(String ele, String page) {
        RequestParams params = new RequestParams();
        // Sent unchanged under the name type. No value is checked here.
        params.addParam("type", ele);
        params.addParam("page", page);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainIntegralOldData(params.query()),
                INTEGRAL_OLD_PRESENTER);
    }

    /**
     * 处理成功回调结果
     */
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (taskName.equals(INTEGRAL_OLD_PRESENTER)) {
                List<CoinsOldData>  integralData = JSON.parseArray(JSON.parseObject(result.getData().toString()).getString("list"),CoinsOldData.class);
                mBaseView.updateIntegralOldTasck(integralData, result.is_end());
            }
        }
    }
}
