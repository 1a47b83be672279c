/*
 * Stand-in for the Baidu location SDK's LocationClient. There is no positioning device here: the
 * fix comes from settings, the system properties shop.location.lat, shop.location.lng,
 * shop.location.city, shop.location.district, shop.location.street and
 * shop.location.streetNumber (read at each fix), each with a plain default. Fixes reach the
 * registered listeners on the main thread: one on the next turn of the main loop after start()
 * and after requestLocation(), then one every scan span while started (when the span is at least
 * 1000 ms).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String DEFAULT_LAT = "39.915";
    private static final String DEFAULT_LNG = "116.404";
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_DISTRICT = "东城区";
    private static final String DEFAULT_STREET = "东长安街";
    private static final String DEFAULT_STREET_NUMBER = "";
    /**
     * Accuracy reported with every fix, in metres.
     */
    private static final float RADIUS = 30f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mScanTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            deliverFix();
            if (mOption.mScanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    private final Runnable mSingleTask = new Runnable() {
        @Override
        public void run() {
            if (mStarted) {
                deliverFix();
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mScanTask);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mScanTask);
        mHandler.removeCallbacks(mSingleTask);
    }

    /**
     * Asks for one extra fix; ignored while the client is not started.
     */
    public void requestLocation() {
        if (mStarted) {
            mHandler.post(mSingleTask);
        }
    }

    private void deliverFix() {
        double latitude = Double.parseDouble(System.getProperty("shop.location.lat", DEFAULT_LAT));
        double longitude = Double.parseDouble(System.getProperty("shop.location.lng", DEFAULT_LNG));
        Address address;
        if (mOption.mIsNeedAddress) {
            address = new Address(System.getProperty("shop.location.city", DEFAULT_CITY),
                    System.getProperty("shop.location.district", DEFAULT_DISTRICT),
                    System.getProperty("shop.location.street", DEFAULT_STREET),
                    System.getProperty("shop.location.streetNumber", DEFAULT_STREET_NUMBER));
        } else {
            address = new Address(null, null, null, null);
        }
        BDLocation location = new BDLocation(latitude, longitude, RADIUS, address);
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
