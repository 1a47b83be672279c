/*
 * Changes the account's login password, pay password, bound QQ, phone or email. Each method puts
 * auth from mUserData in the query and sends the request with its own tag. onSuccess ignores the
 * tag and reports every ok result through the single callBackChangeSuccessTask, so the view has to
 * remember which change it started. Non-ok results and failures both reach onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ChangeAccountPasswordTask;

import java.sql.SQLException;

public class ChangeAccountPasswordPresenter extends ManagePresenter<ChangeAccountPasswordTask> {

    /**
     * These tags are passed to executeTask, but onSuccess in this class never compares them.
     */
    private static String CHANGE_LOGIN_PASSWORD_PRESENTER = "CHANGE_LOGIN_PASSWORD_PRESENTER";
    private static String CHANGE_PAY_PASSWORD_PRESENTER = "CHANGE_PAY_PASSWORD_PRESENTER";
    private static String CHANGE_BIND_QQ_PRESENTER = "CHANGE_BIND_QQ_PRESENTER";
    private static String CHANGE_PHONE_PRESENTER = "CHANGE_PHONE_PRESENTER";
    private static String CHANGE_EMAIL_PRESENTER = "CHANGE_EMAIL_PRESENTER";

    public ChangeAccountPasswordPresenter(Context context, ChangeAccountPasswordTask baseView) {
        super(context, baseView);

    }

    /**
     * The token and both passwords go in the form body. Only auth is in the query string.
     */
    public void obtainChangeLoginPassword(String token, String old_password, String new_password) {
        RequestParams params = new RequestParams();
        params.addField("token", token);
        params.addField("old_password", old_password);
        params.addField("new_password", new_password);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainChangeLoginPassword(params.fields(), params.query()), CHANGE_LOGIN_PASSWORD_PRESENTER);
    }

    /**
     * The first argument is sent under the "token" key, in the form body with the password. The
     * bind-QQ, phone and email methods send their old value under "token" in the query string.
     */
    public void obtainChangePayPassword(String old_password, String new_password) {
        RequestParams params = new RequestParams();
        params.addField("token", old_password);
        params.addField("password", new_password);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainChangePayPassword(params.fields(), params.query()), CHANGE_PAY_PASSWORD_PRESENTER);
    }

    /**
     * The old and new QQ values and auth all go in the query string, and the API call receives no
     * body.
     */
    public void obtainChangeChangeBindQQ(String oldqq, String newqq) {
        RequestParams params = new RequestParams();
        params.addParam("token", oldqq);
        params.addParam("qq", newqq);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainChangeBindQQ(params.query()), CHANGE_BIND_QQ_PRESENTER);
    }


    /**
     * Follows the bind-QQ pattern: the old phone goes under "token" and the new one under "phone",
     * both in the query.
     */
    public void obtainChangeChangePhone(String oldphone, String newphone) {
        RequestParams params = new RequestParams();
        params.addParam("token", oldphone);
        params.addParam("phone", newphone);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainChangePhone(params.query()), CHANGE_PHONE_PRESENTER);
    }

    /**
     * Follows the same query-only pattern, with the old email under "token" and the new one under
     * "email".
     */
    public void obtainChangeChangeEmail(String oldemail, String newemail) {
        RequestParams params = new RequestParams();
        params.addParam("token", oldemail);
        params.addParam("email", newemail);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainChangeEmail(params.query()), CHANGE_EMAIL_PRESENTER);
    }


    /**
     * Does not call super.onSuccess, while onFailure does call its super method.
     */
    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            mBaseView.callBackChangeSuccessTask();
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
