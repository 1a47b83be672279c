/*
 * Looks up delivery tracking for one order: obtainExpressDataTask sends the order number and auth,
 * and onSuccess passes the ExpressData result to the view or toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.ExpressData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ExpressViewTask;

import me.pelsatix.android.util.Toaster;

public class ExpressPresenter extends ManagePresenter<ExpressViewTask> {

    private static final String GET_EXPRESS_DATA_TASK = "GET_EXPRESS_DATA_TASK";


    public ExpressPresenter(Context context, ExpressViewTask baseView) {
        super(context, baseView);
    }

    public void obtainExpressDataTask(String orderSn) {
        RequestParams params = new RequestParams();
        params.addParam("order_sn", orderSn);
        params.addParam("auth",mUserData.getAuth());
        executeTask(mApiService.obtainExpressData(params.query()),
                GET_EXPRESS_DATA_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_EXPRESS_DATA_TASK)) {
                // The data is cast straight to ExpressData, so it must already be that type, or
                // the cast throws ClassCastException.
                mBaseView.updateExpressDataTask((ExpressData) result.getData());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
