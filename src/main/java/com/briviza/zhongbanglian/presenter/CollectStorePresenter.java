/*
 * Loads one page of the user's favourite stores using auth and a page number. The view receives
 * the raw list and the is_end flag, and a non-ok result toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CollectStoreTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

public class CollectStorePresenter extends ManagePresenter<CollectStoreTask> {


    private static final String COLLECT_STORE_DATA_TASK = "COLLECT_STORE_DATA_TASK";

    public CollectStorePresenter(Context context, CollectStoreTask baseView) {
        super(context, baseView);
    }

    public void obtainCollectStoreDataTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addParam("page", page + "");
        // The endpoint called is obtainCollectShopData, even though the tag and callback names say
        // store.
        executeTask(mApiService.obtainCollectShopData(params.query()), COLLECT_STORE_DATA_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(COLLECT_STORE_DATA_TASK)) {
                // The data is an unchecked raw List. is_end tells the view whether later pages
                // exist.
                mBaseView.updateCollectStoreTask((List) result.getData(),result.is_end());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
