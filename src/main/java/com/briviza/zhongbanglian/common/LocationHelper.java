package com.briviza.zhongbanglian.common;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.briviza.zhongbanglian.app.GlobalContext;

/**
 * 定位帮助类：每次定位结果存入 GlobalContext，请求时由 getLocation() 取出
 */
public class LocationHelper {

    private LocationClient mLocationClient;

    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // No fix: the last known location is kept.
            if (location == null) {
                return;
            }
            GlobalContext.getInstance().setLocation(location.getLatitude(), location.getLongitude());
        }
    };

    public LocationHelper(Context context) {
        // The application context, so the client does not hold the screen that made it.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocationClient.setLocOption(option);
    }

    /**
     * Starts the client if needed and asks for a fresh fix, so a second call (pull to refresh)
     * locates again.
     */
    public void startLocation() {
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    public void stopLocation() {
        mLocationClient.stop();
    }

    public void unregister() {
        mLocationClient.unRegisterLocationListener(mLocationListener);
    }
}
