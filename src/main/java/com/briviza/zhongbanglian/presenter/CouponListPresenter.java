/*
 * Fetches the user's coupon list, sending only auth, and passes the raw list with its is_end flag
 * to the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.CouponListTask;

import java.sql.SQLException;
import java.util.List;

public class CouponListPresenter extends ManagePresenter<CouponListTask> {

    private static final String COUPON_LIST = "COUPON_LIST";

    public CouponListPresenter(Context context, CouponListTask baseView) {
        super(context, baseView);
    }

    public void obtionCouponDataTask() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        // No page parameter is sent, so each call asks for the same result.
        executeTask(mApiService.obtainCouponList(params.query()), COUPON_LIST);
    }

    /**
     * A non-ok result gets no branch and no toast, so the view receives no signal at all in that
     * case.
     */
    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals(COUPON_LIST)) {
                mBaseView.obtionCouponDataTask((List) result.getData(),result.is_end());
            }
        }
    }
}
