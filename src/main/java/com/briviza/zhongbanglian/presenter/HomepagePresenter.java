/*
 * Drives the homepage feeds and reports them to a HomepageViewTask: curated, national, local and
 * nearby listings, nearby shops, and the city for the device's current position. The position
 * comes from GlobalContext's location pair, whose first element is sent as lat and second as lng.
 * obtainCityDataTask also caches that position in lat and lng, and nearShopDataTask reads the
 * cache, so the city request has to run first. Four feed requests share one tag and all land in
 * updateIndexDataTask. onSuccess ignores results that are not ok.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.briviza.zhongbanglian.app.GlobalContext;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.HomepageViewTask;

import java.sql.SQLException;

import me.pelsatix.android.log.DebugLog;

public class HomepagePresenter extends ManagePresenter<HomepageViewTask> {

    //首页数据标记
    private static final String GET_INDEX_DATA_TASK = "GET_INDEX_DATA_TASK";
    //首页当前位置请求数据标记
    private static final String GET_LBS_CITY_TASK = "GET_LBS_CITY_TASK";
    //附近商家
    private static final String GET_INDEX_SHOP_TASK = "GET_INDEX_SHOP_TASK";
    /**
     * 定位当前位置经纬度
     */
    private String lat;
    /**
     * Like lat, this is written only by obtainCityDataTask and read only by nearShopDataTask. Both
     * stay null until obtainCityDataTask has run.
     */
    private String lng;

    public HomepagePresenter(Context context, HomepageViewTask task) {
        super(context, task);
    }

    /**
     * 首页-精选请求
     *
     * @param page
     */
    public void obtainIndexDataTask(int page) {
        //从门户全局取出定位信息
        Pair position = GlobalContext.getInstance()
                .getLocation();

        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        // String.valueOf renders each element of the pair, so a null element becomes the text
        // "null" in the query.
        params.addParam("lat", String.valueOf(position.first));
        params.addParam("lng", String.valueOf(position.second));

        DebugLog.i("location---->>", String.valueOf(position));
        executeTask(mApiService.obtainIndexData(params.query()), GET_INDEX_DATA_TASK);
    }

    /**
     * 首页-国货推荐请求
     *
     * @param page
     */
    public void obtainNationDataTask(int page) {
        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        // Sent without any location, so the national feed depends only on page. It reuses the
        // curated feed's tag and reaches the view through the same callback.
        executeTask(mApiService.obtainNationData(params.query()), GET_INDEX_DATA_TASK);
    }

    /**
     * 首页-本地特色请求
     *
     * @param page
     */
    public void obtainLocalDataTask(int localId, int page) {
        RequestParams params = new RequestParams();
        params.addParam("city_id", String.valueOf(localId));
        params.addParam("page", String.valueOf(page));
        executeTask(mApiService.obtainLocalData(params.query()), GET_INDEX_DATA_TASK);
    }

    //附近本地特色
    public void nearLocalDataTask(int cityId, int page) {
        RequestParams params = new RequestParams();
        params.addParam("city_id", String.valueOf(cityId));
        params.addParam("page", String.valueOf(page));

        // Longitude and latitude are fixed at "0.0" here rather than taken from the stored
        // location.
        params.addParam("lng", "0.0");
        params.addParam("lat", "0.0");

        executeTask(mApiService.localIndexNearData(params.query()), GET_INDEX_DATA_TASK);
    }

    //附近优质商家请求
    public void nearShopDataTask(int cityId, int page) {
        RequestParams params = new RequestParams();
        params.addParam("city_id", String.valueOf(cityId));
        params.addParam("page", String.valueOf(page));
        // Reads the coordinates cached by obtainCityDataTask. Before that call both fields are
        // null and go out as the text "null".
        params.addParam("lng", String.valueOf(lng));
        params.addParam("lat", String.valueOf(lat));

        executeTask(mApiService.localIndexShopData(params.query()), GET_INDEX_SHOP_TASK);

    }

    /**
     * 首页客户端定位请求数据
     */
    public void obtainCityDataTask() {
        //从门户全局取出定位信息
        Pair position = GlobalContext.getInstance()
                .getLocation();

        RequestParams params = new RequestParams();
        params.addParam("lat", String.valueOf(position.first));
        params.addParam("lng", String.valueOf(position.second));
        DebugLog.i("经纬度坐标dingwei --->>", position.first + "------" + position.second);
        // Caching the same position that is sent lets a later nearShopDataTask reuse it without
        // reading GlobalContext again.
        lat = String.valueOf(position.first);
        lng = String.valueOf(position.second);
        executeTask(mApiService.obtainLbsCityData(params.query()), GET_LBS_CITY_TASK);
    }


    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (taskName.equals(GET_INDEX_DATA_TASK)) {
                // Every feed request tagged GET_INDEX_DATA_TASK ends here, so the view receives
                // curated, national and local pages through one callback.
                mBaseView.updateIndexDataTask((IndexData) result.getData(), result.is_end());
            } else if (taskName.equals(GET_LBS_CITY_TASK)) {
                mBaseView.callBackLocationTask((CityData) result.getData());
            } else if (taskName.equals(GET_INDEX_SHOP_TASK)) {
                mBaseView.updateIndexShopTask((IndexData) result.getData(), result.is_end());
            }
        }
    }

}
