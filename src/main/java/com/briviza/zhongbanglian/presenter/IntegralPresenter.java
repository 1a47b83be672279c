/*
 * Serves three paged points lists for the signed-in user: the points list, a second list fetched
 * through obtainSoonList, and the coin consumption record, each sent with auth and page. Each
 * request has its own tag, so onSuccess can route it. The points list and the consumption record
 * are both parsed from the data's "list" field into IntegralData. The points response also hands
 * its "points" object to the view, and the soon list is passed as the raw data cast to List. A
 * not-ok result from any of them shows the server message as a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.IntegralData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.IntegralViewTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * 积分
 */
public class IntegralPresenter extends ManagePresenter<IntegralViewTask> {

    private static final String GET_INTEGRAL_DATA_TASK = "GET_INTEGRAL_DATA_TASK";

    private static final String GET_INTEGRAL_SOON_TASK = "GET_INTEGRAL_SOON_TASK";
    private static final String COIN_CONSUMPTION_RECORD_PRESENTER = "COIN_CONSUMPTION_RECORD_PRESENTER";

    public IntegralPresenter(Context context, IntegralViewTask task) {
        super(context, task);
    }

    /**
     * 获得积分
     * @param page
     */
    public void obtainPointsListTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));

        executeTask(mApiService.obtainPointsList(params.query()), GET_INTEGRAL_DATA_TASK);
    }

    /**
     * @param page
     */
    public void obtainSoonListTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));

        executeTask(mApiService.obtainSoonList(params.query()), GET_INTEGRAL_SOON_TASK);
    }


    /*获得消费记录*/
    public void obtionCoinRecordTask(int page ) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", String.valueOf(page));

        executeTask(mApiService.obtainCoinRecord(params.query()),
                COIN_CONSUMPTION_RECORD_PRESENTER);
    }


    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_INTEGRAL_DATA_TASK)) {

                // The data is parsed once into jsonObject because two fields are needed from it:
                // list for the rows, and points, which is passed to the view as a JSONObject.
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                List<IntegralData> integralDatas = JSON.parseArray(jsonObject.getString("list"),IntegralData.class);
                mBaseView.updateIntegralDataTask(integralDatas,jsonObject.getJSONObject("points"), result.is_end() );

            } else if (taskName.equals(GET_INTEGRAL_SOON_TASK)) {
                // Unlike the other two branches, this one does no JSON parsing and relies on the
                // data already being a List.
                mBaseView.updateIntegralSoonTask((List) result.getData(), result.is_end());
            }else if(taskName.equals(COIN_CONSUMPTION_RECORD_PRESENTER)){
                List<IntegralData>  integralData = JSON.parseArray(JSON.parseObject(result.getData().toString()).getString("list"),IntegralData.class);
                mBaseView.callBackCoinRecordTask(integralData,result.is_end());
            }
        } else {
            Toaster.show(mContext,result.getMsg());
        }
    }
}
