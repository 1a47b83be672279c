/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map status, applied by
 * BaiduMap.setMapStatus.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
