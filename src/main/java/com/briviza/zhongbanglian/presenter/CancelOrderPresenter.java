/*
 * Cancels an order. setCancelOrderTask puts the order number and the user's remark in the form
 * body and auth in the query. onSuccess calls the view back when the result is ok and toasts the
 * server message when it is not.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CancelOrderTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

public class CancelOrderPresenter extends ManagePresenter<CancelOrderTask> {

    private static final String CANCEL_ORDER_TASK = "cancel_order_task";

    public CancelOrderPresenter(Context context, CancelOrderTask baseView) {
        super(context, baseView);
    }

    public void setCancelOrderTask(String order_sn, String text) {
        RequestParams params = new RequestParams();
        params.addField("order_sn", order_sn);
        params.addField("user_remark", text);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.cancelOrder(params.fields(), params.query()), CANCEL_ORDER_TASK);
    }


    /**
     * Unlike some sibling presenters, this does not call super.onSuccess, and transport failures
     * are left to the inherited onFailure.
     */
    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals(CANCEL_ORDER_TASK)) {
                mBaseView.callBackCancelOrderTask();
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
