/*
 * Stand-in for the Baidu location SDK's LocationClientOption: the options of a LocationClient.
 * The stand-in client acts on the scan span and on whether the address is wanted; the other
 * options are kept only.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean mOpenGps;
    String mCoorType;
    int mPriority;
    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mDisableCache;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Milliseconds between fixes; below 1000 the client gives a single fix per start.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void disableCache(boolean disableCache) {
        mDisableCache = disableCache;
    }
}
