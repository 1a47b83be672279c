/*
 * Checks the user's payment password and submits a withdrawal, passing results to a WithDrawTask.
 * Both requests put auth in the query and the user input in form fields. onSuccess picks the
 * callback by the request's tag. Non-ok replies show the server message as a toast and never reach
 * the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.WithDrawTask;

import me.pelsatix.android.util.Toaster;

public class WithDrawPresenter extends ManagePresenter<WithDrawTask> {

    private static final String CHECK_PASSWORD_TASK = "CHECK_PASSWORD_TASK";
    private static final String WITH_DRAW_MONEY_TASK = "WITH_DRAW_MONEY_TASK";

    public WithDrawPresenter(Context context, WithDrawTask task) {
        super(context, task);
    }

    public void checkPayPasswordTask(String password) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", mUserData.getAuth());
        requestParams.addField("password", password);

        executeTask(mApiService.checkPayPassword(requestParams.fields(), requestParams.query()), CHECK_PASSWORD_TASK);
    }


    public void withDrawTokenTask(String account, String money) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", mUserData.getAuth());
        // The account argument is sent under the field name token, along with money as given.
        requestParams.addField("token", account);
        requestParams.addField("money", money);

        executeTask(mApiService.withDrawToken(requestParams.fields(), requestParams.query()), WITH_DRAW_MONEY_TASK);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String action, HttpResult result) {

        if (result.isOk()) {

            if (action.equals(CHECK_PASSWORD_TASK)) {

                // The reply data is converted with toString, so the view receives its text form
                // whatever its type.
                mBaseView.callBackCheckPayPwdTask(result.getData().toString());

            } else if (action.equals(WITH_DRAW_MONEY_TASK)) {


                mBaseView.callBackWithDrawSuccessTask();

            }


        } else {

            Toaster.show(mContext, result.getMsg());
        }

    }
}
