/*
 * Creates payment orders for a cash-receipt flow. handleReceiveCashTask sends its data string both
 * as a plain-text request body and as a query parameter. handlePriceChangeTask posts shop, user
 * and amount as body fields to get a coupon pay order. onSuccess dispatches by task name: an order
 * result passes JumpData to the view, and a coupon result passes the platform money. Results that
 * are not ok and transport failures both end in the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ReceiveCashTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Receive cash presenter
 */
public class ReceiveCashPresenter extends ManagePresenter<ReceiveCashTask> {


    private static final String CREATE_ORDER_DATA_TASK = "CREATE_ORDER_DATA_TASK";
    private static final String CREATE_COUPON_DATA_TASK = "CREATE_COUPON_DATA_TASK";

    public ReceiveCashPresenter(Context context, ReceiveCashTask baseView) {
        super(context, baseView);
    }

    public void handleReceiveCashTask(String data) {
        // The "text/plain" media type sends the data string as raw text in the body. The same
        // string is also added as the data query parameter.
        MediaType type = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(type, data);
        RequestParams params = new RequestParams();
        params.addParam("data", data);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.handleReceiveCash(body, params.query()), CREATE_ORDER_DATA_TASK);
    }

    public void handlePriceChangeTask(String storeId,String money) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // Auth goes in the query, while shop_id, user_id (taken from the stored user data) and
        // money go in the body fields.
        params.addField("shop_id", storeId);
        params.addField("user_id",mUserData.getUid());
        params.addField("money",money);
        executeTask(mApiService.obtainCouponPayOrder(params.fields(), params.query()), CREATE_COUPON_DATA_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        // This override does not call super.onSuccess, so the base class's success handling is not
        // run for these tasks.
        if (result.isOk()) {
            if (taskName.equals(CREATE_ORDER_DATA_TASK)) {
                final com.briviza.zhongbanglian.model.JumpData jump = result.getJump();
                mBaseView.callBackReceiveCashTask(jump);
            }else if(taskName.equals(CREATE_COUPON_DATA_TASK)){
                mBaseView.callBackCouponPayTask(result.getPaltformMoney());
            }
        } else {
            // The server message becomes the exception text, so the view shows the server's reason
            // for the refusal.
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String taskName, Throwable error) {
        super.onFailure(taskName, error);
        mBaseView.onError(error);
    }


}
