/*
 * Looks up payment info for an order number with the user's auth token and hands PayCodeData to
 * the view. A not-ok reply is shown as a toast with the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.PayCodeData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.PayCodeViewTask;

import me.pelsatix.android.util.Toaster;

public class PayCodePresenter extends ManagePresenter<PayCodeViewTask> {

    private static final String GET_PAY_CODE_TASK = "GET_PAY_CODE_TASK"; //扫码获取支付信息

    public PayCodePresenter(Context context, PayCodeViewTask payCodeViewTask) {
        super(context, payCodeViewTask);
    }

    public void obtainPayCodeTask(String order_sn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("order_sn", order_sn);
        executeTask(mApiService.obtainPayCode(params.query()), GET_PAY_CODE_TASK);
    }

    /**
     * No onFailure override here, so transport errors reach only the base method. It prints the
     * stack trace and leaves the view without a callback.
     */
    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_PAY_CODE_TASK)) {
                PayCodeData payCodeData = (PayCodeData) result.getData();
                mBaseView.updatePayCodeDataTask(payCodeData);
            }
        } else {
            Toaster.show(mContext,result.getMsg());
        }
    }
}
