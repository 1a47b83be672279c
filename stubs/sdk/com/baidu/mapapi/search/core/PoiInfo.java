/*
 * Stand-in for the Baidu search SDK's PoiInfo: one place found by a POI search. The stand-in
 * search finds no places, so none is ever made.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String city;
    public LatLng location;
}
