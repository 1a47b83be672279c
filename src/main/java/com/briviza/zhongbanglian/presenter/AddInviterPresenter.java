/*
 * Submits an inviter's phone number for the current user and tells the AddInviterTask view when it
 * succeeds. The phone number and source go as form fields, with the auth token in the query.
 * onSuccess matches the task name before calling callBackAddInviterTask.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddInviterTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class AddInviterPresenter extends ManagePresenter<AddInviterTask> {
    private static final String ADD_INVITER_TASK = "ADD_INVITER_TASK";


    public AddInviterPresenter(Context mContext, AddInviterTask view) {
        super(mContext, view);
    }

    public void addInviterTask(String inviterPhone,String from){
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addField("inviter_phone",inviterPhone);
        mRequestParams.addField("from",from);
        mRequestParams.addParam("auth",mUserData.getAuth());
        executeTask(mApiService.addInviter(mRequestParams.fields(),mRequestParams.query()),ADD_INVITER_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if(result.isOk()){
            if(taskName.equals(ADD_INVITER_TASK)){
                // Runs only when the server marks the result ok; otherwise the server message is
                // shown as a toast and the view is not called.
                mBaseView.callBackAddInviterTask();
            }
        }else{
            Toaster.show(mContext,result.getMsg());
        }
    }
}
