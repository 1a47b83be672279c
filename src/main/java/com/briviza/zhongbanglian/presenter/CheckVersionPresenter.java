/*
 * Asks the server for version information and passes the response data to the view as a parsed
 * fastjson object. A non-ok result toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CheckVersionTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class CheckVersionPresenter extends ManagePresenter<CheckVersionTask> {

    private static final String HANDLE_CHECK_VERSION_TASK = "HANDLE_CHECK_VERSION_TASK";

    public CheckVersionPresenter(Context context, CheckVersionTask baseView) {
        super(context, baseView);
    }

    /**
     * The request carries no parameters, so an empty query is sent.
     */
    public void checkVersonTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.checkVersion(params.query()), HANDLE_CHECK_VERSION_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals(HANDLE_CHECK_VERSION_TASK)) {
                // The data is turned back into text with toString and parsed again by fastjson
                // into a JSONObject; null data would throw NullPointerException here.
                mBaseView.callBackCheckVersionTask(JSON.parseObject(result.getData().toString()));
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
