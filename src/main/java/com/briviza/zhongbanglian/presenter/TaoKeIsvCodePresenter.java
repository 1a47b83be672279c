/*
 * Requests a code from the server and hands the view the "code" value from the JSON string it
 * returns. Auth comes from the ApplicationModule singleton's user data. onSuccess runs the base
 * class handling first, then either parses the data or reports the server message through onError.
 * Transport failures also reach onError after the base handling.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.TaoKeIsvCodeTask;

import java.sql.SQLException;

public class TaoKeIsvCodePresenter extends ManagePresenter<TaoKeIsvCodeTask> {


    private static final String GET_ISV_CODE_TASK = "GET_ISV_CODE_TASK";


    public TaoKeIsvCodePresenter(Context context, TaoKeIsvCodeTask task) {
        super(context, task);
    }

    public void obtainIsvCodeTask() {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", ApplicationModule.getInstance().getUserData().getAuth());

        executeTask(mApiService.obtainIsvCode(requestParams.query()), GET_ISV_CODE_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {
        super.onSuccess(action, result);

        if (result.isOk()) {

            if (action.equalsIgnoreCase(GET_ISV_CODE_TASK)) {

                // The data is expected to be a JSON string; if it has no "code" key, fastjson's
                // getString returns null and the view receives null.
                JSONObject jsonObject = JSON.parseObject((String) result.getData());

                mBaseView.callbackTaoKeIsvCodeTask(jsonObject.getString("code"));
            }

        } else {

            RuntimeException error = new RuntimeException(result.getMsg());
            mBaseView.onError(error);
        }


    }

    @Override
    public void onFailure(String action, Throwable error) {
        super.onFailure(action, error);

        mBaseView.onError(error);
    }
}
