/*
 * Fetches a store order's details and submits the store's answer to a refund request, reporting to
 * a StoreRefundMessageTask. Each request carries a tag that onSuccess compares to choose the
 * callback. A non-ok reply shows the server message as a toast and does not reach the view. There
 * is no onFailure override here, so transport errors get only ManagePresenter's handling.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.StoreRefundMessageTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class StoreRefundMessagePresenter extends ManagePresenter<StoreRefundMessageTask> {

    private static String STORE_REFUND_AGREE = "STORE_REFUND_AGREE";
    private static String STORE_ORDER_DETAIL = "STORE_ORDER_DETAIL";

    public StoreRefundMessagePresenter(Context context, StoreRefundMessageTask task) {
        super(context, task);
    }

    public void obtainOrderDetailTask(String order_sn) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", mUserData.getAuth());
        requestParams.addParam("order_sn", order_sn);

        executeTask(mApiService.obtainStoreOrdeDetailrData(requestParams.query()), STORE_ORDER_DETAIL);
    }


    public void obtainRefundAgreeTask(String order_sn,String type,String remark) {

        RequestParams builder = new RequestParams();
        // order_sn, type and remark go in as form fields and auth in the query; type and remark
        // are passed on unchanged.
        builder.addField("order_sn", order_sn);
        builder.addField("type", type);
        builder.addField("remark", remark);
        builder.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.obtionAgreeRefund(builder.fields(), builder.query()), STORE_REFUND_AGREE);
    }

    @Override
    public void onSuccess(String action, HttpResult result) throws SQLException {

        if (result.isOk()) {

            if (action.equals(STORE_ORDER_DETAIL)) {

                mBaseView.callBackOrderDetailTask((OrderDetail) result.getData());

            } else if (action.equals(STORE_REFUND_AGREE)) {

                // The agree callback carries no data, and the reply body is not read.
                mBaseView.callBackRefundAgreeTask();

            }


        } else {

            Toaster.show(mContext, result.getMsg());
        }


    }
}
