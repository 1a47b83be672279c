/*
 * Asks the server for a payment's data by out_trade_no and flag, and hands the WxPayData to a
 * WxPayTask view. All parameters, auth included, go in the query string. Only an ok reply under
 * the WX_PAY_DATA_PRESENTER tag reaches the view. Every reply is logged through DebugLog, and
 * failures are logged after the base class handling.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.WxPayData;
import com.briviza.zhongbanglian.view.WxPayTask;

import java.sql.SQLException;

import me.pelsatix.android.log.DebugLog;

public class WxPayDataPresenter extends ManagePresenter<WxPayTask>{

    private static final String WX_PAY_DATA_PRESENTER="WX_PAY_DATA_PRESENTER";

    public WxPayDataPresenter(Context context, WxPayTask task) {
        super(context, task);
    }

    public void checkWxPayDataTask(String out_trade_no, String flag){

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("out_trade_no", out_trade_no);
        requestParams.addParam("auth", mUserData.getAuth());
        requestParams.addParam("flag", flag);
        DebugLog.i("WxPayData","qingqiu ");
        executeTask(mApiService.handleWxPayData(requestParams.query()), WX_PAY_DATA_PRESENTER);
    }

    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {
        DebugLog.i("WxPayData",result.isOk()+"   "+result.getMsg());
        if(result.isOk()){
            if (action.equals(WX_PAY_DATA_PRESENTER)){
                mBaseView.callBackWxPayTask((WxPayData) result.getData());
            }
        }

    }

    @Override
    public void onFailure(String action, Throwable error) {
        // After the base handling the failure is only logged; no view callback runs.
        super.onFailure(action, error);
        DebugLog.i("WxPayData","onFailure ");
    }
}
