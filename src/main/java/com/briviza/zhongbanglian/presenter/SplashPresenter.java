/*
 * Fetches splash-screen adverts without any parameters or auth token. onSuccess runs the inherited
 * handler first, then forwards the payload as SplashData when the result is ok and the tag
 * matches; nothing else is done for a not-ok result here.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.SplashData;
import com.briviza.zhongbanglian.view.SplashAdvertsTask;

import java.sql.SQLException;

public class SplashPresenter extends ManagePresenter<SplashAdvertsTask>{

    private static final String GET_ADVERTS_TASK = "GET_ADVERTS_TASK";

    public SplashPresenter(Context context, SplashAdvertsTask view) {
        super(context, view);
    }

    public void obtainAdverts(){
        RequestParams params = new RequestParams();
        // The query comes from a RequestParams with nothing added.
        executeTask(mApiService.obtainAdverts(params.query()), GET_ADVERTS_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);
        if (result.isOk()){
            if(tag.equalsIgnoreCase(GET_ADVERTS_TASK)){
                mBaseView.callbackAdvertsTask((SplashData) result.getData());
            }
        }
    }
}
