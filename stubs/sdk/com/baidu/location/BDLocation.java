/*
 * Stand-in for the Baidu location SDK's BDLocation: one location fix, made by the stand-in
 * LocationClient from the location settings.
 */
package com.baidu.location;

public class BDLocation {

    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final Address mAddress;

    BDLocation(double latitude, double longitude, float radius, Address address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Accuracy of the fix in metres.
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * Never null; its fields are null when the option did not ask for the address.
     */
    public Address getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mAddress.city;
    }
}
