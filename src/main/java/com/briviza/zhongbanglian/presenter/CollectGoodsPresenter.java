/*
 * Loads one page of the user's favourite goods using auth and a page number. The view receives the
 * raw list together with the server's is_end flag, and a non-ok result toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CollectGoodsTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * 收藏商品
 */
public class CollectGoodsPresenter extends ManagePresenter<CollectGoodsTask> {

    private static final String COLLECT_GOODS_DATA_TASK = "COLLECT_GOODS_DATA_TASK";

    public CollectGoodsPresenter(Context context, CollectGoodsTask baseView) {
        super(context, baseView);
    }

    public void obtainCollectGoodsDataTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // The int page is sent as a decimal string, so page 3 is sent as "3".
        params.addParam("page", page + "");
        executeTask(mApiService.obtainCollectGoodsData(params.query()), COLLECT_GOODS_DATA_TASK);
    }


    @Override
    public void onSuccess(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(COLLECT_GOODS_DATA_TASK)) {
                // The data is handed over as a raw List with no element type checked. is_end lets
                // the view stop asking for more pages.
                mBaseView.updateCollectGoodsTask((List) result.getData(), result.is_end());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
