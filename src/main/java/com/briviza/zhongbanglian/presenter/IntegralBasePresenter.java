/*
 * Loads paged points records for the signed-in user and passes them to an IntegralBaseTask view.
 * obtionIntegralData sends the page text as given, plus the auth value from mUserData. On an ok
 * result, onSuccess parses the data's "list" field into IntegralBaseData items and forwards them
 * with is_end. A not-ok result produces no callback.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.IntegralBaseData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.IntegralBaseTask;

import java.sql.SQLException;
import java.util.List;

public class IntegralBasePresenter extends ManagePresenter<IntegralBaseTask> {
    private static final String INTEGRAL_BASE_PRESENTER = "INTEGRAL_BASE_PRESENTER";

    public IntegralBasePresenter(Context context, IntegralBaseTask task) {
        super(context, task);
    }

    /**
     * 获得积分
     * @param page
     */
    public void obtionIntegralData(String page) {
        RequestParams params = new RequestParams();
        params.addParam("page", page);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainIntegralBaseData(params.query()),
                INTEGRAL_BASE_PRESENTER);
    }

    /**
     * 处理成功回调结果
     */
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (taskName.equals(INTEGRAL_BASE_PRESENTER)) {
                // This takes two parses: the data's string form becomes a JSON object, and its
                // "list" text becomes the typed list. A response whose list is [] gives an empty
                // list.
                List<IntegralBaseData>  integralData = JSON.parseArray(JSON.parseObject(result.getData().toString()).getString("list"),IntegralBaseData.class);
                mBaseView.updateIntegralBaseTasck(integralData, result.is_end());
            }
        }
    }
}
