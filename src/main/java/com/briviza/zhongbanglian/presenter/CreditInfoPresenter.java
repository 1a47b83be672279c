/*
 * Fetches the signed-in user's credit information and hands it to the view: obtainCreditInfoTask
 * sends the auth value in the query under the CREDIT_INFO_TASK tag, and onSuccess passes the
 * response on when it comes back with that tag.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.CreditInfoData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CreditInfoTask;

import java.sql.SQLException;

public class CreditInfoPresenter extends ManagePresenter<CreditInfoTask> {

    private final static String CREDIT_INFO_TASK = "CREDIT_INFO_TASK";

    public CreditInfoPresenter(Context context, CreditInfoTask baseView) {
        super(context, baseView);
    }

    public void obtainCreditInfoTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainCreditInfo(params.query()), CREDIT_INFO_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {
        super.onSuccess(action, result);
        // The base class sees every result first. A result that is not ok, or that carries another
        // tag, goes no further, and the view gets no callback or error for it.
        if (result.isOk() && action.equalsIgnoreCase(CREDIT_INFO_TASK)) {

            mBaseView.obtainCreditInfoTask((CreditInfoData) result.getData());
        }
    }
}
