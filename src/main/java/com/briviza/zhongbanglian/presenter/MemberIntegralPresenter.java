/*
 * Requests the member's integral info with the current auth token and hands the MemberIntegralData
 * reply to the view. Error replies and transport failures both reach the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.MemberIntegralData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.MemberIntegralTask;

import java.sql.SQLException;

public class MemberIntegralPresenter extends ManagePresenter<MemberIntegralTask> {

    private static final String MEMBER_INTEGRAL_INFO_TASK = "MEMBER_INTEGRAL_INFO_TASK";

    public MemberIntegralPresenter(Context context, MemberIntegralTask memberIntegralTask) {
        super(context, memberIntegralTask);
    }

    public void obtainMemberIntegralInfoTask(){
        RequestParams params = new RequestParams();
        params.addParam("auth",mUserData.getAuth());
        executeTask(mApiService.obtainMemberIntegralInfo(params.query()),MEMBER_INTEGRAL_INFO_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        // The base onSuccess has an empty body, so this call changes nothing.
        super.onSuccess(tag, result);
        if(result.isOk()){
            // The tag is matched case-insensitively. A not-ok reply is wrapped in a
            // RuntimeException carrying the server message, whatever its tag.
            if(tag.equalsIgnoreCase(MEMBER_INTEGRAL_INFO_TASK)){
                MemberIntegralData memberIntegralData = (MemberIntegralData) result.getData();
                mBaseView.callbackMemberIntegralInfo(memberIntegralData);
            }
        }else{
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String tag, Throwable t) {
        // The base method prints the stack trace before the view is told.
        super.onFailure(tag, t);
        mBaseView.onError(t);
    }
}
