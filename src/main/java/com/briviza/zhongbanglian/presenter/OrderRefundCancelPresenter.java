/*
 * Cancels a refund for an order. order_sn goes as a form field and auth as a query parameter. An
 * ok reply tagged ORDER_REFUND_CANACEL triggers the view's refund-cancel callback.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.OrderRefundCancelTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class OrderRefundCancelPresenter extends ManagePresenter<OrderRefundCancelTask> {

    public OrderRefundCancelPresenter(Context context, OrderRefundCancelTask orderRefundCancelTask) {
        super(context, orderRefundCancelTask);
    }

    private static final String ORDER_REFUND_CANACEL = "ORDER_REFUND_CANACEL";

    public void obtionRefundCancel(String orderSn){
        RequestParams params = new RequestParams();
        params.addField("order_sn",orderSn);
        params.addParam("auth",mUserData.getAuth());
        executeTask(mApiService.obtionrefundcancel(params.fields(),params.query()),ORDER_REFUND_CANACEL);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        // A not-ok reply only shows the server message as a toast. With no onFailure override,
        // transport failures just print a stack trace through the base class.
        if (result.isOk()) {
            if (tag.equals(ORDER_REFUND_CANACEL)) {
                mBaseView.callBackRefundCancelTask();
            }
        } else {
            Toaster.show(mContext,result.getMsg());
        }
    }
}
