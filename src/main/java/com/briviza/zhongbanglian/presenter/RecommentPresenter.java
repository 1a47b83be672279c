/*
 * Loads recommendation data for the logged-in user. The request carries the auth token under
 * GET_RECOMMEND_DATA_TASK. On an ok result the data is turned into text, parsed as a JSON object
 * and handed to the view; otherwise the server message is shown as a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.RecommentViewTask;

import me.pelsatix.android.util.Toaster;

/**
 * Recommend presenter
 */
public class RecommentPresenter extends ManagePresenter<RecommentViewTask> {

    private static final String GET_RECOMMEND_DATA_TASK = "GET_RECOMMEND_DATA_TASK";

    public RecommentPresenter(Context context, RecommentViewTask baseView) {
        super(context, baseView);
    }

    public void obtainRecommendDataTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainRecommendData(params.query()), GET_RECOMMEND_DATA_TASK);
    }


    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_RECOMMEND_DATA_TASK)) {
                // Calling toString accepts a String payload or any object whose text form is JSON.
                // If the data is null, this throws NullPointerException.
                mBaseView.updateRecommentDataTask(JSON.parseObject(result.getData().toString()));
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }


}
