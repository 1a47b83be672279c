/*
 * Loads check-in status and performs a daily check-in for the signed-in user. Both requests send
 * only the auth token, under different tags. For the status reply the payload is cast to String
 * and sent with the current check-in value, then a second callback gets total consumption and
 * expiry date from the same result; the check-in reply forwards only the reward. A not-ok result
 * is shown as a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SineInTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 获取签到数据接口
 *
 */
public class SineInPresenter extends ManagePresenter<SineInTask>{
    private static final String SINE_IN = "SINE_IN";
    private static final String SINE_IN_DATA = "SINE_IN_DATA";

    public SineInPresenter(Context context, SineInTask view) {
        super(context, view);
    }

    /**
     * 获取签到信息
     */
    public void obtionSineInDataTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSineInData(params.query()), SINE_IN_DATA);
    }
    /**
     * 获取签到
     */
    public void obtionSineInTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSineIn(params.query()), SINE_IN);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if( result.isOk() ) {
            if (tag == SINE_IN_DATA) {
                // Several values come from HttpResult fields beside data, so this reply carries
                // more than the payload.
                mBaseView.updateDateDataTask(((String) result.getData()),result.getCurrCheckin());
                mBaseView.updateSineDataTask(result.getTotalConsume(),result.getExpiryDate());
            } else if (tag == SINE_IN) {
                mBaseView.updateSineInTask(result.getReward());

            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
