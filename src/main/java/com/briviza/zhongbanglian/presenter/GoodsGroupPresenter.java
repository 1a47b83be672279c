/*
 * Fetches goods categories of a given type and passes the returned list to the view, or toasts the
 * server message on failure.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.GoodsGroupTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class GoodsGroupPresenter extends ManagePresenter<GoodsGroupTask> {

    private static final String GET_CATEGORY_DATA_TASK = "GET_CATEGORY_DATA_TASK";

    public GoodsGroupPresenter(Context context, GoodsGroupTask baseView) {
        super(context, baseView);
    }

    public void obtainCategoryDataTask(String type) {
        RequestParams params = new RequestParams();
        // The type string is sent unchanged as the only query value, with no auth.
        params.addParam("type", type);
        executeTask(mApiService.obtainCategoryData(params.query()),
                GET_CATEGORY_DATA_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_CATEGORY_DATA_TASK)) {
                // Results with any other tag are dropped, since this presenter issues only
                // GET_CATEGORY_DATA_TASK.
                mBaseView.updateGoodsGroupTask((List) result.getData());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }

    }
}
