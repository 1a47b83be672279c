/*
 * Requests one page of the user's orders filtered by type and hands the list, plus the reply's end
 * flag, to the view for paging. Only ok replies with the matching tag reach the view. Transport
 * failures go to onError after the base method prints the trace.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.OrderViewTask;

import java.util.List;

public class OrderListPresenter extends ManagePresenter<OrderViewTask> {

    private static final String GET_ORDER_DATA_TASK = "GET_ORDER_DATA_TASK";  //订单列表获取

    public OrderListPresenter(Context context, OrderViewTask orderViewTask) {
        super(context, orderViewTask);
    }

    public void obtainOrderDataTask(String type, int page) {
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainOrderData(params.query()), GET_ORDER_DATA_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_ORDER_DATA_TASK)) {
                // Raw List cast: the element type is whatever the response parsing put in
                // getData().
                List orderList = (List) result.getData();
                mBaseView.updateOrderListTask(orderList, result.is_end());
            }
        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {
        super.onFailure(tag, error);
        mBaseView.onError(error);
    }
}
