/*
 * Loads all seller-store data for a given auth string and hands it to the view as
 * BusinessJoinData. Unlike most sibling presenters, the caller supplies auth rather than it being
 * read from the stored user. onSuccess first runs the inherited handler, then casts and forwards
 * the payload for an ok result with the matching tag; otherwise it toasts the server message.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SellerStoreTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 拼店接口
 */
public class SellerStorePresenter extends ManagePresenter<SellerStoreTask> {
    private static final String SELLER_STORE_ALL_TASK = "SELLER_STORE_ALL_TASK";

    private Context mContext;

    public SellerStorePresenter(Context context, SellerStoreTask view) {
        super(context, view);
        mContext = context;
    }

    /**
     * 拼店全部数据接口
     *  @param auth
     */

    public void sellerStoreAllTask(String auth) {

        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        executeTask(mApiService.sellerStoreAll(params.query()), SELLER_STORE_ALL_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);

        if (result.isOk()) {
            if (tag.equalsIgnoreCase(SELLER_STORE_ALL_TASK)) {
                mBaseView.callBackSellerStoreAllTask( (BusinessJoinData)result.getData());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }

}
