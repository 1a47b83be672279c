/*
 * Files an after-sale request for an order and tells the AfterSaleTask view when the server
 * accepts it. The order number and remark go as form fields, with auth in the query. onSuccess
 * calls the view only for an ok result under this task name; otherwise it toasts the server
 * message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AfterSaleTask;

import me.pelsatix.android.util.Toaster;

public class AfterSalePresenter extends ManagePresenter<AfterSaleTask> {

    private static final String HANDLE_AFTER_SALE_TASK = "HANDLE_AFTER_SALE_TASK";

    public AfterSalePresenter(Context mContext, AfterSaleTask view) {
        super(mContext, view);
    }

    public void applyAfterSaleTask(String orderSn, String remark) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        mRequestParams.addField("order_sn", orderSn);
        // The remark is sent as given; nothing here checks it for empty text.
        mRequestParams.addField("remark", remark);
        executeTask(mApiService.applyAfterSale(mRequestParams.fields(), mRequestParams.query()), HANDLE_AFTER_SALE_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(HANDLE_AFTER_SALE_TASK)) {
                mBaseView.callBackAfterSaleTask();
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
