/*
 * Requests the user's exchange-point data with the auth value and hands the parsed JSON object to
 * the view, or shows the server message as a toast when the result is not ok.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ExchangePointTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class ExchangePointPresenter extends ManagePresenter<ExchangePointTask> {

    private final static String EXCHANG_POINT_PRESENTER = "EXCHANG_POINT_PRESENTER";

    private Context mContext;


    public ExchangePointPresenter(Context context, ExchangePointTask baseView) {
        super(context, baseView);

        // Holds the context that onSuccess passes to the toast.
        mContext = context;
    }

    public void obtionExchangTasck() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainExchangePoint(params.query()), EXCHANG_POINT_PRESENTER);
    }


    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {


        // The action tag is not checked, because this presenter issues only one kind of request.
        if (result.isOk()) {
            mBaseView.callBackExchangePoint(JSON.parseObject(result.getData().toString()));
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
