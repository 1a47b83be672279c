/*
 * Fetches the logged-in user's profile and stores it in the ApplicationModule singleton.
 * obtainUserDataTask sends the request only while a user is logged in, using the auth token kept
 * by the base class. The reply comes back to onSuccess under GET_USER_DATA_TASK.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.view.MainViewTask;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.log.DebugLog;

public class MainViewPresenter extends ManagePresenter<MainViewTask> {

    private static final String GET_USER_DATA_TASK = "GET_USER_DATA_TASK";

    private Context context;

    public MainViewPresenter(Context context, MainViewTask mainViewTask) {
        super(context, mainViewTask);
        this.context = context;
    }

    public void obtainUserDataTask() {
        if (ApplicationModule.getInstance().isUserLogin()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", mUserData.getAuth());
            executeTask(mApiService.obtainUserData(params.query()), GET_USER_DATA_TASK);
        }
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        // Any reply that is not ok, whatever its tag, logs the user out. It then posts a
        // userLogout EventData on the default EventBus so subscribers can react.
        if (result.isOk()) {
            if (tag.equals(GET_USER_DATA_TASK)) {
                UserData userData = (UserData) result.getData();
                ApplicationModule.getInstance().storeUserDataTask(userData);
                DebugLog.d("存储用户基本信息：" + userData);
            }
        } else {
            DebugLog.i("getMsg--->>","resultwrong");
            ApplicationModule.getInstance().logoutUserTask();
            EventBus.getDefault().post(new EventData("userLogout"));
        }
    }

    @Override
    public void onFailure(String tag, Throwable t) {
        // Failures are only logged: the base method is not called, so no stack trace is printed
        // and the view is not told.
        DebugLog.i("getMsg--->>","onFailure-------------");
    }
}
