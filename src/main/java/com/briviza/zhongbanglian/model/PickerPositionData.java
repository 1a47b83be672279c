/*
 * Holds a position picked on a map: the province, city and district names, a free-text address,
 * and latitude and longitude as doubles. All fields are filled through setters.
 */
package com.briviza.zhongbanglian.model;

/**
 * A picked map position with its address. 0 for both coordinates means no position.
 */
public class PickerPositionData {

    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * A double field starts at 0, so a position whose coordinates were never set already counts as
     * no position.
     */
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
