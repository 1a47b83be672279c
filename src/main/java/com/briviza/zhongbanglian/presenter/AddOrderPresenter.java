/*
 * Handles order checkout: it verifies the pay password and creates the goods order, passing each
 * result to the AddOrderTask view. Both requests carry the auth token in the query, and onSuccess
 * matches the task name to choose the callback. A not-ok result is not toasted here; it becomes a
 * RuntimeException passed to the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddOrderTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddOrderPresenter extends ManagePresenter<AddOrderTask>{


    private static final String CHECK_PASSWORD_TASK = "CHECK_PASSWORD_TASK";
    private static final String CREATE_ORDER_DATA_TASK = "CREATE_ORDER_DATA_TASK";

    public AddOrderPresenter(Context mContext, AddOrderTask mBaseView) {
        super(mContext, mBaseView);
    }

    public void checkPayPasswordTask(String password) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        mRequestParams.addField("password", password);
        // The password goes as a form field, which keeps it out of the query string.
        executeTask(mApiService.checkPayPassword(mRequestParams.fields(), mRequestParams.query()), CHECK_PASSWORD_TASK);
    }

    public void createGoodsOrderTask(String data) {
        // The order payload is sent twice: as the text/plain body and as the data query parameter.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("data", data);
        mRequestParams.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.createGoodsOrder(mRequestBody, mRequestParams.query()), CREATE_ORDER_DATA_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(CHECK_PASSWORD_TASK)) {
                // The server's data is handed to the view in its string form.
                mBaseView.callBackCheckPayPwdTask(result.getData().toString());
            } else if (taskName.equals(CREATE_ORDER_DATA_TASK)) {
                // The result's jump value is handed to the view once the order is created.
                mBaseView.callBackAddOrderSuccessTask(result.getJump());
            }
        } else {
            RuntimeException mRuntimeException = new RuntimeException(result.getMsg());
            mBaseView.onError(mRuntimeException);
        }
    }

}
