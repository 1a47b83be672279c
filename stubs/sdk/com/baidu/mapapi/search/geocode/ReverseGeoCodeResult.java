/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng mLocation;
    private final String mAddress;
    private final AddressComponent mAddressDetail;

    ReverseGeoCodeResult(SearchResult.ERRORNO error, LatLng location, String address,
                         AddressComponent addressDetail) {
        this.error = error;
        mLocation = location;
        mAddress = address;
        mAddressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mAddress;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    /**
     * Only province, city and district here; the Baidu SDK's component also has street and street
     * number.
     */
    public static class AddressComponent {

        public String province;
        public String city;
        public String district;
    }
}
