/*
 * Fetches order counts for the auth token passed in by the caller, not the stored user data, and
 * delivers OrderNumsData to the view. A not-ok reply is shown as a toast with the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.OrderNumsData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.OrderNumCountTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class OrderNumCountPresenter extends ManagePresenter<OrderNumCountTask> {

    private static final String ORDER_NUM_COUNT_TASK = "ORDER_NUM_COUNT_TASK";

    public OrderNumCountPresenter(Context context, OrderNumCountTask orderNumCountTask) {
        super(context, orderNumCountTask);
    }

    public void obtainOrderNumsCountTask(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        executeTask(mApiService.obtainOrderNums(params.query()), ORDER_NUM_COUNT_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);
        if (!result.isOk()) {
            Toaster.show(mContext,result.getMsg());
        }else{
            // The tag is compared case-insensitively. There is no onFailure override, so failures
            // reach only the base method, which prints the stack trace.
            if(tag.equalsIgnoreCase(ORDER_NUM_COUNT_TASK)){
                OrderNumsData orderNumsData = (OrderNumsData) result.getData();
                mBaseView.callBackOrderNumCount(orderNumsData);
            }
        }
    }
}
