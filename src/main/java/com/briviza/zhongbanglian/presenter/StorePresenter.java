/*
 * Loads a shop's goods page by page and toggles the user's collect state for that shop, passing
 * both results to a StoreViewTask. Both requests read the shop id from the same field, so
 * setmShopId must run before either one. Each request carries a tag constant, and onSuccess
 * matches that tag to pick the view callback. Server rejections and transport failures both reach
 * the view's onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.view.StoreViewTask;

public class StorePresenter extends ManagePresenter<StoreViewTask> {

    private static final String GET_STORE_DATA_TASK = "GET_STORE_DATA_TASK";
    private static final String HANDLE_COLLECT_SHOP_TASK = "HANDLE_COLLECT_SHOP_TASK";

    /**
     * Both requests use this value, and it stays 0 until setmShopId runs, so an early call sends
     * shop_id=0 or id=0.
     */
    private int mShopId;

    public StorePresenter(Context context, StoreViewTask task) {
        super(context, task);
    }

    public void setmShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public void obtainGoodsForShopTask(String q, String sortBy, int page) {

        RequestParams builder = new RequestParams();
        builder.addParam("shop_id", String.valueOf(mShopId));
        builder.addParam("page", String.valueOf(page));
        builder.addParam("sort_by", sortBy);
        builder.addParam("q", q);
        builder.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.obtainGoodsForShop(builder.query()), GET_STORE_DATA_TASK);
    }

    public void handleCollectShopTask() {

        RequestParams builder = new RequestParams();
        // The shop id goes in the form fields while auth stays in the query string.
        builder.addField("id", String.valueOf(mShopId));
        builder.addParam("auth", mUserData.getAuth());

        executeTask(mApiService.handleCollectShop(builder.fields(), builder.query()), HANDLE_COLLECT_SHOP_TASK);

    }

    @Override
    public void onSuccess(String action, HttpResult result) {
        if (result.isOk()) {
            if (action.equals(GET_STORE_DATA_TASK)) {
                mBaseView.updateStoreDataTask((StoreData) result.getData());
            } else if (action.equals(HANDLE_COLLECT_SHOP_TASK)) {
                mBaseView.callBackCollectShopTask((Boolean) result.getData());
            }
        } else {
            // A non-ok reply becomes an exception carrying the server message, so the view handles
            // it the same way as a network failure.
            RuntimeException error = new RuntimeException(result.getMsg());
            mBaseView.onError(error);
        }
    }

    @Override
    public void onFailure(String action, Throwable error) {
        super.onFailure(action, error);
        mBaseView.onError(error);
    }
}
