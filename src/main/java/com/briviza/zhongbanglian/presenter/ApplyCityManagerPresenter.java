/*
 * Sends a city-manager application for the current user and passes the server's reply to the
 * ApplyCityManagerTask view. Only the auth token is sent. onSuccess parses the returned data with
 * fastjson into a JSON object for the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ApplyCityManagerTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class ApplyCityManagerPresenter extends ManagePresenter<ApplyCityManagerTask> {

    private static final String APPLY_CITY_MANAAGER = "APPLY_CITY_MANAGER";


    public ApplyCityManagerPresenter(Context mContext, ApplyCityManagerTask view) {
        super(mContext, view);
    }


    public void applyCityManager(){
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth",mUserData.getAuth());
        executeTask(mApiService.applyCityManager(mRequestParams.query()),APPLY_CITY_MANAAGER);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if(result.isOk()){
            if(taskName.equals(APPLY_CITY_MANAAGER)){
                // The data is turned into its string form and parsed again, so its text must be a
                // JSON object.
                mBaseView.callBackApplyCityManagerTask(JSON.parseObject(result.getData().toString()));
            }
        }else{
            // Any not-ok result shows a fixed re-login prompt, not the server's message.
            Toaster.show(mContext,"请重新登录");
        }
    }
}
