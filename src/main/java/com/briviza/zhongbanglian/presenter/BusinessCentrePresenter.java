/*
 * Loads the seller's category list and sales figures for the BusinessCentreTask view. Both
 * requests send only the auth token. onSuccess first runs the inherited handling, then matches the
 * task name ignoring case to pick the view callback. Not-ok results and request failures both
 * reach the view through onError.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.BusinessCalSaleData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.BusinessCentreTask;

import java.sql.SQLException;

import me.pelsatix.android.log.DebugLog;

public class BusinessCentrePresenter extends ManagePresenter<BusinessCentreTask> {

    private static final String CATEGORY_LIST_TASK = "CATEGORY_LIST_TASK";
    private static final String GET_CALSALE_TASK = "GET_CALSALE_TASK";

    public BusinessCentrePresenter(Context mContext, BusinessCentreTask view) {
        super(mContext, view);
    }

    public void obtainSellerCategoryList() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSellerCategoryList(mRequestParams.query()), CATEGORY_LIST_TASK);
    }

    public void obtainSellerCalSale() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainSellerCalSale(mRequestParams.query()), GET_CALSALE_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        super.onSuccess(taskName, result);
        if (result.isOk()) {
            if (taskName.equalsIgnoreCase(CATEGORY_LIST_TASK)) {
                // The category data is passed as a string together with the result's title text.
                mBaseView.categoryListTask((String) result.getData(),result.getTitle_text());
                DebugLog.d("BusinessCentrePresenter", result.getTitle_text());
            } else if (taskName.equalsIgnoreCase(GET_CALSALE_TASK)) {
                mBaseView.callbackCalSaleTask((BusinessCalSaleData) result.getData());
            }
        } else {
            // A not-ok result is wrapped in a RuntimeException that carries the server message, so
            // the view handles it like a request failure.
            RuntimeException mRuntimeException = new RuntimeException(result.getMsg());
            mBaseView.onError(mRuntimeException);
        }
    }

    @Override
    public void onFailure(String taskName, Throwable e) {
        super.onFailure(taskName, e);
        // After the inherited failure handling, the same Throwable is passed on to the view.
        mBaseView.onError(e);
    }
}
