/*
 * Drives registration, password reset and phone-number checks. sendPhoneCodeTask and
 * userStatusByPhone send query parameters; the other requests send body fields. onSuccess routes
 * ok results by task name. For results that are not ok it branches on the server code before the
 * task name: 6004 goes to the no-user callback, 6003 only acts for classic registration, 6000 to
 * 6002 reuse the check-code callback, and anything else goes to onError. A successful classic
 * registration stores the user data and posts a userLogin event before notifying the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.view.RegisterViewTask;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.util.Toaster;

/**
 * Register presenter
 */
public class RegisterPresenter extends ManagePresenter<RegisterViewTask> {

    private static final String GET_PHONE_CODE_TASK 		= "GET_PHONE_CODE_TASK";
    private static final String CHECK_PHONE_CODE_TASK   	= "CHECK_PHONE_CODE_TASK";
    private static final String USER_REGISTER_TASK        	= "USER_REGISTER_TASK";
    private static final String USER_STATUS_BY_PHONE_TASK  	= "USER_STATUS_BY_PHONE_TASK";
    private static final String FORGET_PASSWORD_TASK  		= "FORGET_PASSWORD_TASK";
    private static final String SELLER_FORGET_PASSWORD_TASK = "SELLER_FORGET_PASSWORD_TASK";
    private static final String USER_REGISTER_V20_TASK      = "USER_REGISTER_V20_TASK";


    /**
     * Values meant for the type argument of sendPhoneCodeTask and checkPhoneCodeTask.
     */
    public static final String APP_MEMBER_TYPE      		= "app_forget";
    public static final String APP_SELLER_TYPE      		= "app_seller_forget";
    public static final String APP_SELLER_JOIN      		= "app_seller_join";
    public static final String APP_SELLER_JOIN_V21      	= "app_seller_join_v21";
    public static final String APP_REGISTER_TYPE    		= "app_register";
    public static final String APP_CHECK_SELLER_JOIN    	= "app_check_seller_join";






    public RegisterPresenter(Context context, RegisterViewTask baseView) {
        super(context, baseView);
    }

    public void sendPhoneCodeTask(String phone,String type) {
        RequestParams params = new RequestParams();
        params.addParam("phone", phone);
        params.addParam("type", type);
        executeTask(mApiService.obtainPhoneCode(params.query()), GET_PHONE_CODE_TASK);
    }

    public void checkPhoneCodeTask(String phone,String verify,String type) {
        RequestParams params = new RequestParams();

        params.addField("phone", phone);
        params.addField("verify", verify);
        params.addField("type", type);

        executeTask(mApiService.checkPhoneCode(params.fields(), params.query()), CHECK_PHONE_CODE_TASK);
    }

    public void userStatusByPhone(String phone,String mode){
        RequestParams params = new RequestParams();
        // Only the phone number is sent, as a query parameter.
        params.addParam("phone", phone);

        executeTask(mApiService.userStatusByPhone(params.query()), USER_STATUS_BY_PHONE_TASK);
    }


    /**
     * Arguments map to server fields as follows: invite goes to intro_code, joinStatus to
     * user_type, and registerType to is_agree.
     */
    public void userRegisterTask(String phone,String token,String password,String invite,String joinStatus, String registerType) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("token", token);
        params.addField("password", password);
        params.addField("intro_code", invite);
        params.addField("user_type", joinStatus);
        params.addField("is_agree", registerType);

        executeTask(mApiService.userRegister(params.fields(), params.query()), USER_REGISTER_TASK);
    }
    /**
     * Unlike userRegisterTask there is no user_type field, and its success branch only notifies
     * the view without storing user data.
     */
    public void userRegisterV20Task(String token,String phone,String password,String inviteCode,String isAgree) {
        RequestParams params = new RequestParams();
        params.addField("token", token);
        params.addField("phone", phone);
        params.addField("password", password);
        params.addField("intro_code", inviteCode);
        params.addField("is_agree", isAgree);
        executeTask(mApiService.userRegisterV20(params.fields(), params.query()), USER_REGISTER_V20_TASK);
    }
    public void forgetPwdTask(String phone,String token,String password,boolean memberForget) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("token", token);
        params.addField("password", password);
        // memberForget picks both the endpoint and the task name. Both paths send the same fields
        // and end in the same view callback.
        if (memberForget) {
            executeTask(mApiService.forgetPassword(params.fields(), params.query()), FORGET_PASSWORD_TASK);
        } else {
            executeTask(mApiService.sellerForgetPassword(params.fields(), params.query()), SELLER_FORGET_PASSWORD_TASK);
        }
    }
    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(USER_REGISTER_TASK)) {
                // The user data is stored before the userLogin event is posted and before the view
                // is called, so anything reacting to either runs after the data is stored.
                UserData info = (UserData)result.getData();
                ApplicationModule.getInstance().storeUserDataTask(info);
                EventBus.getDefault().post(new EventData("userLogin"));
                mBaseView.callbackUserRegisterTask();
            } else if (taskName.equals(GET_PHONE_CODE_TASK)) {
                mBaseView.callbackPhoneCodeTask();
            } else if (taskName.equals(CHECK_PHONE_CODE_TASK)) {
                // The token returned by the server is what userRegisterTask and forgetPwdTask
                // later send in their token field.
                mBaseView.callbackCheckCodeTask(result.getToken(),result.isOk());
            }else if (taskName.equals(FORGET_PASSWORD_TASK) || taskName.equalsIgnoreCase(SELLER_FORGET_PASSWORD_TASK)) {
                mBaseView.callbackForgetPwdTask();
            }else if (taskName.equalsIgnoreCase(USER_STATUS_BY_PHONE_TASK)) {
                // The status must arrive as a String; other data types throw ClassCastException.
                mBaseView.callbackUserStatusByPhoneTask((String) result.getData());
            }else if (taskName.equalsIgnoreCase(USER_REGISTER_V20_TASK)) {
                mBaseView.callbackUserRegisterV20Task();
            }
        } else {
            // The code is checked before the task name, so 6004 reaches callbackNoneUserTask
            // whichever task produced it. A result that is not ok must carry a code, or this line
            // throws NullPointerException.
            if (result.getCode().equalsIgnoreCase("6004")) {
                mBaseView.callbackNoneUserTask();
            } else if(result.getCode().equals("6003")) {
                // A 6003 code from any other task produces no view callback at all.
                if (taskName.equals(USER_REGISTER_TASK)) {
                    Toaster.show(mContext,result.getMsg());
                    // The data must be a non-null UserData here, so that its old list can reach
                    // the view.
                    UserData data = ((UserData)(result.getData()));
                    UserData.OldListBean old_list = data.getOld_list();
                    mBaseView.callbackCheckTask(old_list);
                }
            }else if (result.getCode().equals("6000") || result.getCode().equals("6001") || result.getCode().equals("6002")) {
               // For codes 6000 to 6002, the server message travels in the token argument with
               // isOk false, which lets the view tell it apart from a real token.
               mBaseView.callbackCheckCodeTask(result.getMsg(),result.isOk());
            }else {
                RuntimeException exception = new RuntimeException(result.getMsg());
                mBaseView.onError(exception);
            }

        }
    }

    @Override
    public void onFailure(String taskName, Throwable error) {
        // Transport failures skip the code branching and reach the view directly.
        super.onFailure(taskName, error);
        mBaseView.onError(error);
    }


}
