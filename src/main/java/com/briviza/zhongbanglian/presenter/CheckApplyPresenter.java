/*
 * Checks two approval states: a merchant join application, looked up by token and phone, and a
 * store application, looked up by auth. Both requests send only query parameters. onSuccess casts
 * the response data to String and passes it to the callback that matches the tag, and errors go to
 * onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CheckApplyTask;

import java.sql.SQLException;

public class CheckApplyPresenter extends ManagePresenter<CheckApplyTask> {

    private static final String CHECK_APPLY_TASK = "CHECK_APPLY_TASK";
    private static final String GET_STORE_CHECK_STATUS_TASK = "GET_STORE_CHECK_STATUS_TASK";
    private Context mContext;

    public CheckApplyPresenter(Context context, CheckApplyTask baseView) {
        super(context, baseView);
        this.mContext = context;
    }

    public void checkApplyTask(String token, String phone) {
        RequestParams params = new RequestParams();
        params.addParam("token", token);
        params.addParam("phone", phone);
        executeTask(mApiService.checkSellerApply(params.query()), CHECK_APPLY_TASK);
    }

    /**
     * Auth is taken from the caller here, not read from mUserData as most other requests in these
     * presenters are.
     */
    public void checkStoreApplyTask(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        executeTask(mApiService.checkStoreApply(params.query()), GET_STORE_CHECK_STATUS_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);
        if (result.isOk()) {
            if (tag.equalsIgnoreCase(CHECK_APPLY_TASK)) {
                // The cast assumes the server returns a plain string; any other data type would
                // throw ClassCastException here.
                mBaseView.callbackCheckJoinApply((String) result.getData());
            } else if (tag.equalsIgnoreCase(GET_STORE_CHECK_STATUS_TASK)) {
                mBaseView.callbackCheckStoreApply((String) result.getData());
            }
        } else {
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {
        super.onFailure(tag, error);
        mBaseView.onError(error);
    }
}
