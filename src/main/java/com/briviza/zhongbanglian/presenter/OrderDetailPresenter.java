/*
 * Fetches one order's detail, confirms receipt, and submits a refund request for an order number.
 * Each uses the current auth token and its own tag. onSuccess routes ok replies for the detail and
 * receipt tags to the view. A not-ok reply for any tag shows the server message as a toast, while
 * transport failures go to the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.OrderDetailTask;

import me.pelsatix.android.util.Toaster;

public class OrderDetailPresenter extends ManagePresenter<OrderDetailTask> {

    private static final String GET_ORDER_DATA_TASK = "GET_ORDER_DATA_TASK";   //订单详情获取
    private static final String CONFIRM_ORDER_RECEIVED_TASK = "CONFIRM_ORDER_RECEIVED_TASK"; //确认该订单已收货
    private static final String HANDLE_REFUND_ORDER_TASK = "HANDLE_REFUND_ORDER_TASK"; //申请退款

    public OrderDetailPresenter(Context context, OrderDetailTask orderDetailTask) {
        super(context, orderDetailTask);
    }

    public void obtainOrderDetailTask(String orderSn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("order_sn", orderSn);
        executeTask(mApiService.obtainOrderDetail(params.query()), GET_ORDER_DATA_TASK);
    }

    public void confirmOrderReceivedTask(String order_sn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("order_sn", order_sn);
        executeTask(mApiService.confirmOrderReceived(params.query()), CONFIRM_ORDER_RECEIVED_TASK);
    }

    public void handleRefundOrderTask(String order_sn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // Here order_sn and an empty remark go in as form fields through params.fields(), while
        // auth stays in the query. The two requests above are query-only.
        params.addField("order_sn",order_sn);
        params.addField("remark","");
        executeTask(mApiService.handleRefundOrder(params.fields(),params.query()),HANDLE_REFUND_ORDER_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_ORDER_DATA_TASK)) {
                OrderDetail orderDetail = (OrderDetail) result.getData();
                mBaseView.updateOrderDetailTask(orderDetail);
            } else if (tag.equals(CONFIRM_ORDER_RECEIVED_TASK)) {
                mBaseView.callBackOrderReceivedTask();
            }
        } else {
            // The toast uses the context kept by BasePresenter and the message from the reply; the
            // view itself gets no callback in this case.
            Toaster.show(mContext,result.getMsg());
        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {
        // The base method prints the stack trace, then the raw Throwable is passed to the view.
        super.onFailure(tag, error);
        mBaseView.onError(error);
    }
}
