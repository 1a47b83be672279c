/*
 * Reports a usage event to the server. Each call to setAddLogUserEvent sends the source name, the
 * platform, the user id, a new random UUID and an imei value. The result is only written to the
 * debug log and is never passed to the view. thisActivity is kept so the success log can name the
 * source that was reported.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddLogUserEventTask;

import java.sql.SQLException;
import java.util.UUID;

import me.pelsatix.android.log.DebugLog;

public class AddLogUserEventPresenter extends ManagePresenter<AddLogUserEventTask> {
    private static final String ADD_LOG_USER_EVENT = "ADD_LOG_USER_EVENT";
    private Context mContext;
    private TelephonyManager tm;
    private String imei;
    private String uuid;
    private String thisActivity;
    public AddLogUserEventPresenter(Context mContext, AddLogUserEventTask view) {
        super(mContext, view);
        // The TelephonyManager is looked up once here and is used only below API 23.
        tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setAddLogUserEvent(String thisActivity){

        // A new UUID is made on every call, so two events from the same screen carry different
        // ids.
        uuid = UUID.randomUUID().toString();
        // From API 23 (M) on, the device id is not read from TelephonyManager.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            imei = "";
        }else{
             imei = tm.getDeviceId();
        }
        DebugLog.i("setAddLogUserEvent*--->>",imei+" *-* uuid= " + uuid);
        // Stored for the success log in onSuccess; a later call replaces it, so the log names the
        // most recent source.
        this.thisActivity = thisActivity;
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("source",thisActivity);
        mRequestParams.addParam("type","android");
        mRequestParams.addParam("uid",mUserData.getUid());
        mRequestParams.addParam("uuid",uuid);
        mRequestParams.addParam("imei",imei);
        executeTask(mApiService.addLogUserEvent(mRequestParams.query()),ADD_LOG_USER_EVENT);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if(result.isOk()){
            if(taskName.equals(ADD_LOG_USER_EVENT)){
                DebugLog.i("setAddLogUserEvent--->>","统计成功= " + thisActivity);
            }
        }else{
            DebugLog.i("setAddLogUserEvent--->>","统计失败");

        }
    }
}
