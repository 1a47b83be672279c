/*
 * Requests the region list with no parameters. When the result is ok, onSuccess calls the base
 * class and then passes the data, cast to a raw List, to the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.RegionDataTask;

import java.sql.SQLException;
import java.util.List;

/**
 * Region presenter
 */
public class RegionPresenter extends ManagePresenter<RegionDataTask> {

    private static final String GET_REGION_DATA_TASK 	= "GET_REGION_DATA_TASK";

    public RegionPresenter(Context context, RegionDataTask baseView) {
        super(context, baseView);
    }

    public void obtainRegionDataTask() {
        // The params are empty, but query() is still passed to the API call.
        RequestParams params = new RequestParams();

        executeTask(mApiService.obtainRegionData(params.query()), GET_REGION_DATA_TASK);
    }


    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        super.onSuccess(taskName, result);
        if(result.isOk()){
            if (taskName.equalsIgnoreCase(GET_REGION_DATA_TASK)) {
                // The element type depends on how HttpResult's data was deserialized. Data that is
                // not a List throws ClassCastException.
                mBaseView.updateRegionListTask((List) result.getData());
            }
        }
    }

}
