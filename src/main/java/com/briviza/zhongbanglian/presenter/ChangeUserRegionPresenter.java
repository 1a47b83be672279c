/*
 * Saves the account's region. The province, city and district ids go in the form body and auth
 * goes in the query. On the response the view callback or onError runs first, and then a fixed
 * Chinese toast reports success or failure.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.ChangeUserRegionTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 修改账户的地址
 */
public class ChangeUserRegionPresenter extends ManagePresenter<ChangeUserRegionTask> {

    private static final String CHANG_USER_REGION_PRESENTER = "CHANG_USER_REGION_PRESENTER";
    /**
     * This field hides the inherited mContext, and the toasts in this class use this copy, which
     * is set from the constructor argument.
     */
    private Context mContext;

    public ChangeUserRegionPresenter(Context context, ChangeUserRegionTask baseView) {
        super(context, baseView);
        this.mContext = context;
    }

    public void obtionUserRegionTask(String province_id, String city_id, String district_id) {
        RequestParams params = new RequestParams();
        params.addField("province_id", province_id);
        params.addField("city_id", city_id);
        params.addField("district_id", district_id);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.changeUserRegion(params.fields(), params.query()), CHANG_USER_REGION_PRESENTER);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        // The view is told before the success toast is shown.
        if (result.isOk()) {
            mBaseView.callBackUserRegionTask();
            Toaster.show(mContext, "设置成功");
        } else {
            // A server rejection both reaches onError and shows the fixed failure toast, so the
            // view should not show a toast of its own as well.
            RuntimeException exception = new RuntimeException(result.getMsg());
            mBaseView.onError(exception);
            Toaster.show(mContext, "设置失败");

        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {

        // The base onFailure is called, and the view gets an exception wrapping the original error.
        super.onFailure(tag, error);
        final RuntimeException exception = new RuntimeException(error.getMessage(), error);
        mBaseView.onError(exception);
    }
}
