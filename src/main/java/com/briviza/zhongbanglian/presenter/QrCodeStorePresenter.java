/*
 * Fetches the current user's QR code info. obtainQrCodeTask sends the auth token under
 * QR_CODE_TASK, and onSuccess parses the returned data, which arrives as JSON text, into a
 * fastjson JSONObject for the view. Results that are not ok get no view callback from this class.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.QrCodeStoreTask;

import java.sql.SQLException;

/**
 * QrCode store presenter
 */
public class QrCodeStorePresenter extends ManagePresenter<QrCodeStoreTask> {

    private static final String QR_CODE_TASK = "QR_CODE_TASK";

    public QrCodeStorePresenter(Context context, QrCodeStoreTask baseView) {
        super(context, baseView);
    }

    public void obtainQrCodeTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.obtainQrCodeInfo(params.query()), QR_CODE_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        super.onSuccess(taskName, result);
        if (result.isOk()) {
            if (taskName.equalsIgnoreCase(QR_CODE_TASK)) {
                // The data payload is cast to String, so it must arrive as JSON text; any other
                // type throws ClassCastException here.
                String resultString = (String) result.getData();
                JSONObject dataObject = JSON.parseObject(resultString);
                mBaseView.callbackQrCodeTask(dataObject);
            }
        }
    }
}
