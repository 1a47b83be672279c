/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker. The stand-in map
 * draws nothing, so it only names the drawable resource.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
