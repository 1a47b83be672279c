/*
 * Handles pay codes. handleScanCodeTask looks up a scanned code and gives the view the resulting
 * CheckCodeData. handleUseCodeTask redeems by order number and reports only success. A non-ok
 * result toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.CheckCodeData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CheckPayCodeTask;

import me.pelsatix.android.util.Toaster;

public class CheckPayCodePresenter extends ManagePresenter<CheckPayCodeTask> {


    private static final String HANDLE_SCAN_CODE_TASK = "HANDLE_SCAN_CODE_TASK";
    private static final String HANDLE_USER_CODE_TASK = "HANDLE_USER_CODE_TASK";

    public CheckPayCodePresenter(Context context, CheckPayCodeTask baseView) {
        super(context, baseView);

    }

    /**
     * 处理扫码数据
     *
     * @param sn
     */
    public void handleScanCodeTask(String sn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("code", sn);
        executeTask(mApiService.handleScanCode(params.query()), HANDLE_SCAN_CODE_TASK);
    }

    /**
     * 处理核销数据
     *
     * @param sn
     */
    public void handleUseCodeTask(String sn) {
        // order_sn is added with addParam, so it goes in the query, and nothing is ever added to
        // the params.fields() passed as the body.
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("order_sn", sn);
        executeTask(mApiService.handleUseCode(params.fields(), params.query()), HANDLE_USER_CODE_TASK);
    }


    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(HANDLE_SCAN_CODE_TASK)) {
                mBaseView.updateScanCodeDataTask((CheckCodeData) result.getData());
            } else if (tag.equals(HANDLE_USER_CODE_TASK)) {
                mBaseView.callBackPayCodeDataTask();
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
