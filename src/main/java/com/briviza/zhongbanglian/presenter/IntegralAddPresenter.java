/*
 * Loads paged records of points gained through spending for the signed-in user and gives them to
 * an IntegralAddTask view. The request carries the page and the auth value from mUserData. On an
 * ok result, onSuccess parses the data's "list" field into CoinsAddData objects. A result that is
 * not ok produces no callback.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.CoinsAddData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.IntegralAddTask;

import java.sql.SQLException;
import java.util.List;

/**
 * 消费获取
 */
public class IntegralAddPresenter extends ManagePresenter<IntegralAddTask> {
    private static final String INTEGRAL_ADD_PRESENTER = "INTEGRAL_ADD_PRESENTER";

    public IntegralAddPresenter(Context context, IntegralAddTask task) {
        super(context, task);
    }

    /**
     * 获得消费获取积分
     *
     * @param page
     */
    public void obtionIntegralAddData(String page) {
        RequestParams params = new RequestParams();
        params.addParam("page", page);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainIntegralAddData(params.query()),
                INTEGRAL_ADD_PRESENTER);
    }

    /**
     * 处理成功回调结果
     */
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (taskName.equals(INTEGRAL_ADD_PRESENTER)) {
                // The data's string form is parsed as a JSON object, and its "list" text is then
                // parsed again into typed items. For example, {"list":[{...},{...}]} yields a
                // two-item list.
                List<CoinsAddData>  integralData = JSON.parseArray(JSON.parseObject(result.getData().toString()).getString("list"),CoinsAddData.class);
                mBaseView.updateIntegralAddTasck(integralData, result.is_end());
            }
        }
    }
}
