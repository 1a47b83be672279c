/*
 * Stand-in for the Baidu map SDK's MapPoi: a labelled place tapped on the map. The stand-in map
 * shows no labels, so none is ever made; the type exists for BaiduMap.OnMapClickListener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    private final LatLng mPosition;

    MapPoi(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
