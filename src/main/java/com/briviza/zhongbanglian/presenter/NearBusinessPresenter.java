/*
 * Loads one page of nearby businesses for a city, around the device location taken from
 * GlobalContext. It passes the NearBusinessData and the reply's end flag to the view, which can
 * use the flag to stop paging. Replies that are not ok become a RuntimeException with a fixed
 * message, and failures are forwarded unchanged.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.NearBusinessTask;

import java.sql.SQLException;

public class NearBusinessPresenter extends ManagePresenter<NearBusinessTask> {

    private static final String GET_NEAR_DATA_TASK = "GET_NEAR_DATA_TASK";

    public NearBusinessPresenter(Context context, NearBusinessTask businessTask) {
        super(context, businessTask);
    }

    public void localIndexNearDataV11(int cityId, int page, String near_shop_type) {
        // The raw Pair holds latitude in first and longitude in second, sent as lat and lng
        // through String.valueOf. A null element would be sent as the text null.
        Pair location = GlobalContext.getInstance().getLocation();
        RequestParams params = new RequestParams();
        params.addParam("page", page + "");
        params.addParam("city_id", cityId + "");
        params.addParam("lat", String.valueOf(location.first));
        params.addParam("lng", String.valueOf(location.second));
        // The shop type filter is optional: null leaves the parameter out of the query entirely.
        if(near_shop_type!=null){
            params.addParam("near_shop_type",near_shop_type);
        }
        executeTask(mApiService.localIndexNearDataV11(params.query()), GET_NEAR_DATA_TASK);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        super.onSuccess(tag, result);
        if (result.isOk()) {
            if (GET_NEAR_DATA_TASK.equalsIgnoreCase(tag)) {
                NearBusinessData nearBusinessData = (NearBusinessData) result.getData();
                mBaseView.updateNearBusinessDataTask(nearBusinessData, result.is_end());
            }
        } else {
            RuntimeException exception = new RuntimeException("获取失败");
            mBaseView.onError(exception);
        }
    }

    @Override
    public void onFailure(String tag, Throwable error) {
        super.onFailure(tag, error);
        mBaseView.onError(error);
    }
}
