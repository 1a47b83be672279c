/*
 * Fetches lottery information, either general or for a given user, and runs a draw for a user,
 * reporting to a LotteryDrawTask view. Each request has its own tag. The two information requests
 * both end in callbackLotteryInfo with LotteryData, so the view cannot tell them apart. A draw
 * result arrives as a JSON object parsed from the data string. A not-ok result becomes a
 * RuntimeException with the server message, passed to onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.LotteryData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.LotteryDrawTask;

import java.sql.SQLException;

public class LotteryDrawPresenter extends ManagePresenter<LotteryDrawTask> {

    //用户抽奖基本信息
    private static final String USER_DRAW_INFO_TASK = "USER_DRAW_INFO_TASK";
    private static final String DRAW_INFO_TASK = "DRAW_INFO_TASK";
    //用户抽奖
    private static final String LOTTERY_DRAW_TASK = "LOTTERY_DRAW_TASK";



    public LotteryDrawPresenter(Context context, LotteryDrawTask task) {
        super(context, task);
    }


    /**
     * 用户齐家币抽奖信息
     */
    public void obtainUserDrawInfoTask(String auth) {
        RequestParams params = new RequestParams();
        // The auth value comes from the caller here, not from mUserData.
        params.addParam("auth", auth);
        executeTask(mApiService.obtainUserDrawInfo(params.query()),
                USER_DRAW_INFO_TASK);
    }

    public void obtainDrawInfoTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.obtainDrawInfo(params.query()),
                DRAW_INFO_TASK);
    }

    /**
     * 用户齐家币抽奖
     *
     * @param auth
     */
    public void obtainLotteryDrawTask(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        executeTask(mApiService.obtainLotteryDraw(params.query()),
                LOTTERY_DRAW_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        // The base handler runs before the ok check, for every result.
        super.onSuccess(taskName, result);
        if (result.isOk()) {
            if (taskName.equalsIgnoreCase(USER_DRAW_INFO_TASK)) {
                mBaseView.callbackLotteryInfo((LotteryData) result.getData());
            } else if (taskName.equalsIgnoreCase(DRAW_INFO_TASK)) {
                mBaseView.callbackLotteryInfo((LotteryData) result.getData());
            } else if (taskName.equalsIgnoreCase(LOTTERY_DRAW_TASK)) {
                // The draw response data must be a String for this cast. Any other type makes the
                // cast throw ClassCastException.
                mBaseView.callbackLotteryDraw(JSON.parseObject((String) result.getData()));
            }
        } else {
            RuntimeException e = new RuntimeException(result.getMsg());
            mBaseView.onError(e);
        }
    }
}
