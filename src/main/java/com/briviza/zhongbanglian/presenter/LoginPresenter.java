/*
 * Handles three kinds of sign-in (by phone, by seller account and by scanned token) and reports
 * the outcome to a LoginViewTask. Phone and seller logins send their credentials as form fields.
 * On success the returned UserData is stored through ApplicationModule, and the userLogin and
 * registerPush EventBus events are posted before the view is told. A scan login only notifies the
 * view. A not-ok result with code 6000 or 6001 goes to onLoginSuccessTask with the server message
 * and false; any other rejection, and any transport failure, goes to onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.view.LoginViewTask;

import de.greenrobot.event.EventBus;

public class LoginPresenter extends ManagePresenter<LoginViewTask> {

    private static final String USER_LOGIN_TASK = "USER_LOGIN_TASK";
    private static final String USER_SCAN_LOGIN_TASK = "USER_SCAN_LOGIN_TASK";
    private static final String USER_LOGIN_SELLER_TASK = "USER_LOGIN_SELLER_TASK";

    public LoginPresenter(Context context, LoginViewTask task) {
        super(context, task);
    }

    /**
     * 用户登录请求
     *
     * @param username
     * @param password
     */
    public void userLoginTask(String username, String password) {
        RequestParams params = new RequestParams();
        params.addField("phone", username);
        params.addField("password", password);
        // Credentials travel as form fields, and the query part from params.query() is passed
        // alongside them.
        executeTask(mApiService.userLogin(params.fields(), params.query()), USER_LOGIN_TASK);
    }

    /**
     * 商家账号登录请求
     *
     * @param username
     * @param password
     */
    public void userLoginSellerTask(String username, String password) {
        RequestParams params = new RequestParams();
        params.addField("account", username);
        params.addField("password", password);
        executeTask(mApiService.userLoginSeller(params.fields(), params.query()), USER_LOGIN_SELLER_TASK);
    }

    /**
     * 用户扫码登录请求
     *
     * @param token
     */
    public void userScanLoginTask(String token) {
        RequestParams params = new RequestParams();
        // The scan request is authorised with the stored auth value, so mUserData must already
        // hold a user record.
        params.addParam("auth", mUserData.getAuth());
        params.addParam("token", token);
        executeTask(mApiService.userScanLogin(params.query()), USER_SCAN_LOGIN_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(USER_LOGIN_TASK) || taskName.equalsIgnoreCase(USER_LOGIN_SELLER_TASK)) {
                UserData userData = (UserData) result.getData();
                // Storing happens before either event is posted and before the view is notified,
                // so anything reacting to those events runs after the store.
                ApplicationModule.getInstance().storeUserDataTask(userData);
                EventBus.getDefault().post(new EventData("userLogin"));

                EventBus.getDefault().post(new EventData("registerPush"));

                // Only seller logins look at sellerservicesmoney. "0" sends "paycost", and any
                // other value sends null. The view is notified exactly once.
                if(!TextUtils.isEmpty(userData.getSellerservicesmoney()) && taskName.equalsIgnoreCase(USER_LOGIN_SELLER_TASK)){
                    if (TextUtils.equals(userData.getSellerservicesmoney(), "0")) {
                        mBaseView.onLoginSuccessTask("paycost", result.isOk());
                    } else {
                        mBaseView.onLoginSuccessTask(null, result.isOk());
                    }
                }else{
                    mBaseView.onLoginSuccessTask(null, result.isOk());
                }

            } else if (taskName.equalsIgnoreCase(USER_SCAN_LOGIN_TASK)) {
                mBaseView.onLoginSuccessTask(null, result.isOk());
            }
        } else {
            // Codes 6000 and 6001 are delivered the same way: through the success callback, with
            // the server message and false, so the view decides how to present them.
            if (result.getCode().equals("6000")) {
                mBaseView.onLoginSuccessTask(result.getMsg(), result.isOk());
            } else if (result.getCode().equals("6001")) {
                mBaseView.onLoginSuccessTask(result.getMsg(), result.isOk());
            }else{
                // Other rejections are wrapped in a RuntimeException carrying the server message,
                // so the view handles them like the transport errors passed on by onFailure.
                RuntimeException e = new RuntimeException(result.getMsg());
                mBaseView.onError(e);
            }

        }
    }

    @Override
    public void onFailure(String taskName, Throwable e) {
        super.onFailure(taskName, e);
        mBaseView.onError(e);
    }
}
