/*
 * Stand-in for the Baidu map SDK's BaiduMap: the map behind a TextureMapView. Nothing is drawn;
 * the map keeps what the app sets (markers, status, my-location data, click listener) and turns a
 * tap on its view into onMapClick with the point under the finger, worked out from the current
 * centre and zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    static final float DEFAULT_ZOOM = 12f;
    /**
     * The map opens over the same place the stand-in location client reports by default.
     */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.915, 116.404);
    /**
     * Ground metres per pixel at zoom 18; each level below doubles it.
     */
    private static final double METRES_PER_PIXEL_AT_18 = 1.0;
    private static final double METRES_PER_DEGREE = 111320.0;

    private final List<MarkerOptions> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMapClickListener mOnMapClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mOverlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
    }

    /**
     * A status without a target keeps the current centre.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.mStatus;
        LatLng target = status.mTarget != null ? status.mTarget : mMapStatus.mTarget;
        mMapStatus = new MapStatus(target, status.mZoom);
    }

    /**
     * A tap at (x, y) on a view of the given size: the view's centre shows the map's target.
     */
    void performMapClick(float x, float y, int width, int height) {
        if (mOnMapClickListener == null) {
            return;
        }
        LatLng target = mMapStatus.mTarget;
        double metresPerPixel = METRES_PER_PIXEL_AT_18 * Math.pow(2, 18 - mMapStatus.mZoom);
        double north = (height / 2f - y) * metresPerPixel;
        double east = (x - width / 2f) * metresPerPixel;
        double latitude = target.latitude + north / METRES_PER_DEGREE;
        double longitude = target.longitude
                + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(target.latitude)));
        mOnMapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);

        /**
         * The stand-in map shows no labelled places, so this is never called.
         */
        boolean onMapPoiClick(MapPoi mapPoi);
    }
}
