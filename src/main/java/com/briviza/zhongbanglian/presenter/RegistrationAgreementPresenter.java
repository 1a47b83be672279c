/*
 * Fetches registration agreement content for a given type. On an ok result the data is turned into
 * text, parsed as a JSON object and passed to the view; otherwise the server message is shown as a
 * toast. onSuccess does not call the base class.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.RegistrationAgreementTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class RegistrationAgreementPresenter extends ManagePresenter<RegistrationAgreementTask> {

    private static final String HANDLE_REGISTATION_AGREEMENT_TASK = "HANDLE_REGISTATION_AGREEMENT_TASK";

    public RegistrationAgreementPresenter(Context context, RegistrationAgreementTask baseView) {
        super(context, baseView);
    }

    public void registrationAgreementTask(String type) {
        RequestParams params = new RequestParams();
        // The type is the only parameter and is sent in the query.
        params.addParam("type", type);
        executeTask(mApiService.registrationAgreement(params.query()), HANDLE_REGISTATION_AGREEMENT_TASK);
    }


    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {

        if (result.isOk()) {
            if (taskName.equals(HANDLE_REGISTATION_AGREEMENT_TASK)) {
                // The data is turned into text and parsed as a JSON object; null data throws
                // NullPointerException.
                mBaseView.callBackRegistrationAgreementTask(JSON.parseObject(result.getData().toString()));
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
