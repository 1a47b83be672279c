/*
 * Fetches two security-center payloads for the signed-in user, each sent with the stored auth
 * token under its own tag. onSuccess tells the replies apart by tag, turns each payload's string
 * form into a fastjson JSONObject and passes it to the matching view callback. A not-ok result
 * shows the server message instead.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SecureCenterTask;

import me.pelsatix.android.util.Toaster;

/**
 * 安全中心主页面
 *
 */
public class SecureCenterPresenter extends ManagePresenter<SecureCenterTask> {
    /**
     * These tags route each reply in onSuccess; they must differ so the two requests stay apart.
     */
    private static final String GET_SECURE_DATA_TASK = "GET_SECURE_DATA_TASK";
    private static final String GET_SECURITY_INFO_TASK = "GET_SECURITY_INFO_TASK";


    public SecureCenterPresenter(Context context, SecureCenterTask view) {
        super(context, view);
    }

    public void obtainSecureCenterDataTask() {

        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSecureCenterData(params.query()),GET_SECURE_DATA_TASK);

    }

    public void obtainSecurityInfoTask() {

        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSecurityInfo(params.query()),GET_SECURITY_INFO_TASK);

    }



    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_SECURE_DATA_TASK)) {
             // The payload is converted with toString and reparsed, so the view receives a generic
             // JSONObject rather than a typed model.
             mBaseView.updateSecureDataTask( JSON.parseObject(result.getData().toString()));
            }else if (tag.equalsIgnoreCase(GET_SECURITY_INFO_TASK)){
                mBaseView.updateSecurityInfoTask( JSON.parseObject(result.getData().toString()));
            }
        }else {
            Toaster.show(mContext,result.getMsg());
        }
    }
}
