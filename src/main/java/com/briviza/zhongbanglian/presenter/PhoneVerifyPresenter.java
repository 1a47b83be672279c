/*
 * Drives the phone-code verification screens. Each public method builds a RequestParams and passes
 * the matching API call to executeTask under a private task-name constant. The inherited callback
 * path later calls onSuccess or onFailure with that same name. onSuccess first lets the base class
 * see the result, then routes it by name to the PhoneVerifyTask view. A result that is not ok
 * becomes a RuntimeException carrying the server message, which goes to the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.PhoneVerifyTask;

import java.sql.SQLException;

/**
 * Phone verify presenter
 */
public class PhoneVerifyPresenter extends ManagePresenter<PhoneVerifyTask> {

    /**
     * Task names are the only link between a request and its branch in onSuccess, so each must
     * stay distinct within this presenter.
     */
    private static final String GET_PHONE_CODE_TASK 		= "GET_PHONE_CODE_TASK";
    private static final String CHECK_PHONE_CODE_TASK   	= "CHECK_PHONE_CODE_TASK";
    private static final String CHECK_SECURITY_VERIFY_TASK  = "CHECK_SECURITY_VERIFY_TASK";

    /**
     * Values meant for the type argument of the send and check methods.
     */
    public static final String BIND_BANK_TYPE      			= "bind_bank";
    public static final String SECURITY_VERIFY_TYPE    	    = "app_security_verify";

    public PhoneVerifyPresenter(Context context, PhoneVerifyTask baseView) {
        super(context, baseView);
    }

    public void sendPhoneCodeTask(String phone, String type) {
        RequestParams params = new RequestParams();
        params.addParam("phone", phone);
        params.addParam("type", type);
        // Phone and type travel as query parameters here, not as body fields.
        executeTask(mApiService.obtainPhoneCode(params.query()), GET_PHONE_CODE_TASK);
    }

    public void checkPhoneCodeTask(String phone, String verify, String type) {
        RequestParams params = new RequestParams();

        params.addField("phone", phone);
        params.addField("verify", verify);
        params.addField("type", type);

        // Here phone, verify and type go as body fields, and params.query() is passed alongside
        // them.
        executeTask(mApiService.checkPhoneCode(params.fields(), params.query()), CHECK_PHONE_CODE_TASK);
    }

    public void checkSecurityVerify(String phone, String verify, String type) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", verify);
        params.addField("type", type);
        // Unlike checkPhoneCodeTask, this request also carries the logged-in user's auth token as
        // a query parameter.
        params.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.checkSecurityVerify(params.fields(), params.query()), CHECK_SECURITY_VERIFY_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        // The base class runs before the branch, so its handling applies to failed results as
        // well.
        super.onSuccess(taskName, result);
        if (result.isOk()) {
            if (taskName.equals(GET_PHONE_CODE_TASK)) {
                mBaseView.callbackPhoneCodeTask();
            } else if (taskName.equals(CHECK_PHONE_CODE_TASK)) {
                // Both check tasks report through the same view callback, so the view cannot tell
                // them apart by the callback alone. The isOk argument is always true, since this
                // branch only runs inside the isOk test.
                mBaseView.callbackCheckCodeTask(result.getToken(),result.getEnd_time(), result.isOk());
            }else if (taskName.equalsIgnoreCase(CHECK_SECURITY_VERIFY_TASK)) {
                mBaseView.callbackCheckCodeTask(result.getToken(),result.getEnd_time(),result.isOk());
            }
        } else {
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String taskName, Throwable error) {
        // On a transport failure the base handling runs first, then the throwable reaches the view
        // unchanged.
        super.onFailure(taskName, error);
        mBaseView.onError(error);
    }


}
