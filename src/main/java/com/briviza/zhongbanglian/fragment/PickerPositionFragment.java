/*
 * A bottom dialog that lets the user pick a place on a Baidu map and hands the resulting
 * PickerPositionData to a host Context that implements OnEnterPositionListener. Callers may seed
 * it first with an existing position, a city and district, or a city and address. initPosition
 * uses the first of these that applies to place the marker; without any seed, the first device
 * location fix fills in the position. The user then refines the choice by tapping the map (reverse
 * geocoding), by keyword search in mCity (POI search shown as a list), or by picking a list entry,
 * and each path writes mPositionData and redraws the marker and result label. The flags
 * isFirstLoc, isGeoCoder and isPoiCity keep the repeating location fixes from overriding a
 * position that a seed or search has already set.
 */
package com.briviza.zhongbanglian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.briviza.zhongbanglian.adapter.PositionSearchResultAdapter;
import com.briviza.zhongbanglian.model.PickerPositionData;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

public class PickerPositionFragment extends SinkBottomDialogFragment
        implements AdapterView.OnItemClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = "PickerPositionFragment";
    @BindView(R.id.id_local_position_mapView)
    TextureMapView mapView;

    @BindView(R.id.id_local_position_search_address_et)
    EditText mSearchAddressEt;

    @BindView(R.id.id_local_position_search_result_tv)
    TextView mSearchResultTv;

    @BindView(R.id.id_picker_position_search_result_listView)
    ListView mPoiSearchResultListview;

    @BindView(R.id.id_local_position_search_result_layout)
    LinearLayout mSearchResultLayout;

    /**
     * Created and started in initPosition and stopped in onDestroy.
     */
    private LocationClient mLocClient;

    private PositionSearchResultAdapter mAdapter;
    /**
     * The selection returned on confirm; it is updated in place by geocoding and location
     * callbacks, and replaced by the entry object when a list item is picked.
     */
    private PickerPositionData mPositionData;
    /**
     * The same list instance is given to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the list view.
     */
    private List<PickerPositionData> mAdapterData;

    private BaiduMap mBaiduMap;
    private BitmapDescriptor mCurrentMarker;
    private PoiSearch mPoiSearch;
    private GeoCoder mGeoCoder;

    private MySearchResultListener mySearchResultListener;
    private OnEnterPositionListener mListener;

    private Context mContext;

    /**
     * mCity is the search city, from a seed or from the first location fix. mAddress is the seed
     * address, the typed search keyword, or the district during a city-level seed search.
     */
    private String mCity, mAddress, mDistrict;
    /**
     * Only the first usable fix may move the camera and write the position; cleared once that
     * happens or once a city-level seed search has centered the map.
     */
    private boolean isFirstLoc = true;
    /**
     * True while a seeded position or forward geocode owns the map; cleared when a geocode fails
     * so a later location fix can take over.
     */
    private boolean isGeoCoder = false;
    /**
     * True while the city-level seed search is pending; its result then only centers the map
     * instead of filling the list.
     */
    private boolean isPoiCity = false;

    /**
     * isAdded is already true while the dialog is showing, so a second call does nothing instead
     * of adding the fragment twice.
     */
    public void showFragment(FragmentManager fragmentManager) {
        if (this.isAdded())
            return;
        this.show(fragmentManager, TAG);
    }

    /**
     * Like the other setters, this must be called before the dialog reaches onActivityCreated,
     * because initPosition reads the seeds only once.
     */
    public void setCityDistrict(String city, String district) {
        this.mCity = city;
        this.mDistrict = district;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setPickerPositionData(PickerPositionData pickerPositionData) {
        this.mPositionData = pickerPositionData;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host Context does not implement the listener, confirming just closes the dialog
        // without reporting a position.
        if (context instanceof OnEnterPositionListener) {
            mListener = (OnEnterPositionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PositionDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_picker_position, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // An empty object is created when none was seeded, so the geocoding and location callbacks
        // always have something to write into.
        if (mPositionData == null) {
            mPositionData = new PickerPositionData();
        }

        mSearchResultLayout.setVisibility(View.GONE);
        Utils.hideSoftInputFromWindow(mSearchAddressEt);

        mAdapterData = new ArrayList<>();
        mAdapter = new PositionSearchResultAdapter(mContext);
        mAdapter.setDataList(mAdapterData);
        mPoiSearchResultListview.setAdapter(mAdapter);
        mPoiSearchResultListview.setOnItemClickListener(this);

        // Loaded once and reused by updateMapState for every marker.
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reset before initPosition so a seeded position or geocode can set it again.
        isGeoCoder = false;

        initPosition();

    }

    /**
     * Creates the map listener, location client and both search services before reading the seeds,
     * because the seed branches below call mGeoCoder and searchAddress at once.
     */
    private void initPosition() {

        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapClickListener(this);

        // 定位初始化
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setPriority(1); // 设置定位优先级
        // Requests a fix every 1000 ms, so MyLocationListener runs repeatedly and its flags limit
        // camera moves to the first fix.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // These two options reach the client through the second setLocOption call below.
        option.setIsNeedAddress(true);
        option.disableCache(true);

        mLocClient.setLocOption(option);
        mLocClient.start();
        mLocClient.requestLocation();

        mPoiSearch = PoiSearch.newInstance();
        mySearchResultListener = new MySearchResultListener();
        mPoiSearch.setOnGetPoiSearchResultListener(mySearchResultListener);

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);

        // A latitude greater than 0 counts as an existing position; with latitude 0 the seed is
        // treated as absent.
        if (mPositionData != null && mPositionData.getLatitude() > 0) {
            isGeoCoder = true;
            updateMapState(new LatLng(mPositionData.getLatitude(), mPositionData.getLongitude()));
            mSearchResultTv.setText(mPositionData.getAddress());
            mSearchResultLayout.setVisibility(View.VISIBLE);
        } else if (mCity != null && (mAddress == null || mAddress.isEmpty())) {
            isPoiCity = true;
            mAddress = mDistrict;
            searchAddress();
        } else if (mCity != null && mAddress != null && mAddress.length() > 0) {
            isGeoCoder = true;
            mGeoCoder.geocode(new GeoCodeOption().city(mCity).address(mAddress));
        }
    }

    @OnClick({R.id.id_position_search_back_btn,
            R.id.id_local_position_search_clear_btn,
            R.id.id_local_position_enter_search_result_btn,
            R.id.id_local_position_enter_search_btn})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.id_local_position_enter_search_btn:
                // The keyword is trimmed; a blank entry only hides the keyboard and starts no
                // search.
                mAddress = mSearchAddressEt.getText().toString().trim();
                Utils.hideSoftInputFromWindow(mSearchAddressEt);
                if (mAddress.length() > 0)
                    searchAddress();
                break;
            case R.id.id_local_position_enter_search_result_btn:
                // Hands back whatever mPositionData holds at this moment, whether it came from a
                // seed, a fix, a map tap or a list entry.
                dismiss();
                if (mListener != null)
                    mListener.onPosition(mPositionData);
                break;
            case R.id.id_position_search_back_btn:
                dismiss();
                break;
            case R.id.id_local_position_search_clear_btn:
                // Clearing hides only the result label; the marker and mPositionData are kept.
                mSearchAddressEt.setText("");
                mSearchResultLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void searchAddress() {
        // Asks for the first page of at most 5 POIs that match mAddress in mCity; results arrive
        // in MySearchResultListener.
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(mCity);
        option.keyword(mAddress);
        option.pageCapacity(5);
        option.pageNum(1);
        mPoiSearch.searchInCity(option);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The entry object becomes the selection, so it carries only the address, city and
        // coordinates set when the list was built.
        mPositionData = mAdapterData.get(position);
        mSearchResultLayout.setVisibility(View.VISIBLE);
        mSearchResultTv.setText(mPositionData.getAddress());
        mPoiSearchResultListview.setVisibility(View.GONE);
        mSearchAddressEt.setText(mPositionData.getAddress());
        Utils.hideSoftInputFromWindow(mSearchAddressEt);
        updateMapState(new LatLng(mPositionData.getLatitude(), mPositionData.getLongitude()));
    }

    /**
     * Clearing all overlays first keeps exactly one marker on the map; the camera centers on it at
     * zoom 18, and a null point changes nothing.
     */
    private void updateMapState(LatLng latLng) {
        if (latLng != null) {
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(mCurrentMarker));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The address for the tapped point arrives in onGetReverseGeoCodeResult.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapPoi.getPosition()));
        return false;
    }

    /**
     * Stops location updates, releases both search services and ends the map view's own lifecycle
     * along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null)
            mLocClient.stop();
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        if (mGeoCoder != null)
            mGeoCoder.destroy();
        mapView.onDestroy();
    }

    /**
     * Only the city-plus-address seed starts a forward geocode; on success it moves the marker and
     * writes address and coordinates.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            LatLng latLng = geoCodeResult.getLocation();
            updateMapState(latLng);
            mPositionData.setAddress(geoCodeResult.getAddress());
            mPositionData.setLatitude(latLng.latitude);
            mPositionData.setLongitude(latLng.longitude);
            mSearchResultLayout.setVisibility(View.VISIBLE);
            mSearchResultTv.setText(geoCodeResult.getAddress());
        } else {
            isGeoCoder = false;
            Toaster.show(mContext, "抱歉，未能找到结果");
        }
    }

    /**
     * Answers map and POI taps: fills province, city, district, address and coordinates from the
     * tapped point and moves the marker there.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
            mPositionData.setProvince(addressComponent.province);
            mPositionData.setCity(addressComponent.city);
            mPositionData.setDistrict(addressComponent.district);
            mPositionData.setAddress(reverseGeoCodeResult.getAddress());

            LatLng latLng = reverseGeoCodeResult.getLocation();
            updateMapState(latLng);
            mPositionData.setLatitude(latLng.latitude);
            mPositionData.setLongitude(latLng.longitude);
            mSearchResultLayout.setVisibility(View.VISIBLE);
            mSearchResultTv.setText(reverseGeoCodeResult.getAddress());
        } else {
            isGeoCoder = false;
            Toaster.show(mContext, "抱歉，未能找到结果");
        }
    }

    /**
     * Every fix updates the my-location indicator; only the first fix, and only when no seed or
     * search owns the map, moves the camera and writes the position.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;

            MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(data);

            if (isFirstLoc && !isGeoCoder && !isPoiCity) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom((float) 18.0);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                mPositionData.setLatitude(location.getLatitude());
                mPositionData.setLongitude(location.getLongitude());

                // The address label comes from the fix only when no address was seeded or typed.
                if (mAddress == null || mAddress.length() == 0) {
                    mSearchResultLayout.setVisibility(View.VISIBLE);
                    Address address = location.getAddress();
                    // City, district, street and street number are joined without separators.
                    String addressStr = String.format("%s%s%s%s", address.city,
                            address.district, address.street, address.streetNumber);
                    mSearchResultTv.setText(addressStr);
                    mPositionData.setAddress(addressStr);
                }

                // Saved so later keyword searches run in the device's current city.
                mCity = location.getCity();
            }

        }
    }

    public class MySearchResultListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> poiInfoList = poiResult.getAllPoi();

                // Result of the city-level seed search: the map only centers on the first POI, and
                // isFirstLoc is cleared so later fixes leave the camera alone.
                if (isPoiCity) {
                    isPoiCity = false;
                    isFirstLoc = false;
                    LatLng latLng = poiInfoList.get(0).location;
                    updateMapState(latLng);
                } else {
                    // A user keyword search rebuilds the list and removes the current marker until
                    // an entry is picked.
                    mBaiduMap.clear();
                    mAdapterData.clear();
                    mPoiSearchResultListview.setVisibility(View.VISIBLE);
                    for (PoiInfo poiInfo : poiInfoList) {
                        PickerPositionData pickerPositionData = new PickerPositionData();
                        // The list label is the POI's city and name joined directly, with no
                        // separator.
                        pickerPositionData.setAddress(poiInfo.city + poiInfo.name);
                        pickerPositionData.setCity(poiInfo.city);
                        LatLng latLng = poiInfo.location;

                        pickerPositionData.setLatitude(latLng.latitude);
                        pickerPositionData.setLongitude(latLng.longitude);
                        mAdapterData.add(pickerPositionData);
                    }
                    // The result label stays hidden while the list is shown; onItemClick shows it
                    // again.
                    mSearchResultLayout.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // On failure the list is hidden and isPoiCity is cleared, so the next location fix
                // may center the map.
                mPoiSearchResultListview.setVisibility(View.GONE);
                isPoiCity = false;
                Toaster.show(mContext, "无结果");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    /**
     * Implemented by the host Context; onAttach picks it up and the confirm button calls it with
     * the selection.
     */
    public interface OnEnterPositionListener {
        void onPosition(PickerPositionData positionModel);
    }
}
