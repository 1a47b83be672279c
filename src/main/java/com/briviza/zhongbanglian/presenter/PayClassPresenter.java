/*
 * Fetches the list of pay classes for an out_trade_no and passes the raw List to the view. No auth
 * token is sent. Not-ok replies and failures produce no view callback; failures only print the
 * base stack trace.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.PayClassTask;

import java.sql.SQLException;
import java.util.List;

public class PayClassPresenter extends ManagePresenter<PayClassTask> {

    private static final String PAY_CLASS_PRESENTER = "PAY_CLASS_PRESENTER";

    public PayClassPresenter(Context context, PayClassTask payClassTask) {
        super(context, payClassTask);
    }

    public void obtionPayClass(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("out_trade_no", outTradeNo);
        executeTask(mApiService.obtainPayClassData(params.query()), PAY_CLASS_PRESENTER);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals(PAY_CLASS_PRESENTER)) {
                // The list is passed without an element type; its contents are set by the response
                // parsing.
                List payClassList = (List) result.getData();
                mBaseView.updatePayClassTask(payClassList);
            }
        }
    }
}
