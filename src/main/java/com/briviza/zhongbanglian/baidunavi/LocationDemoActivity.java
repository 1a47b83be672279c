/*
 * Reads the shop name, address and position from the launching intent, fills the two text lines,
 * and centres the map on a marker at the parsed position. onCreate takes the position from
 * "mShopPostion" and falls back to "_data", hands the text to parsePosition, and closes the screen
 * with a message when that gives null. The map view is torn down in onDestroy.
 */
package com.briviza.zhongbanglian.baidunavi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

import me.pelsatix.android.util.Toaster;

/**
 * Shows a shop on the map: its name and address, and a marker at its position. StoreListActivity
 * passes "mShopTittle", "mShopAddress" and "mShopPostion"; JumpUtils.startRoutePlanAction passes
 * only the position, as "_data". The position is the shop's "postion" text, "longitude,latitude".
 */
public class LocationDemoActivity extends BaseToolBarActivity {

    @BindView(R.id.id_location_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.id_location_address_textView)
    TextView mAddressTextView;
    @BindView(R.id.id_location_mapView)
    TextureMapView mMapView;

    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_demo_view);
        // Must follow setContentView: the binding searches the views already in the window, so
        // before it the three fields are still null.
        ButterKnife.bind(this);
        setTitle("店铺位置");

        Intent intent = getIntent();
        // A missing extra, as on the "_data" path, leaves the line without text.
        mTitleTextView.setText(intent.getStringExtra("mShopTittle"));
        mAddressTextView.setText(intent.getStringExtra("mShopAddress"));
        String position = intent.getStringExtra("mShopPostion");
        if (position == null) {
            position = intent.getStringExtra("_data");
        }

        mBaiduMap = mMapView.getMap();
        LatLng latLng = parsePosition(position);
        if (latLng == null) {
            // Without a position there is nothing to show.
            Toaster.show(this, R.string.string_store_list_position_info_error_text);
            // finish alone does not stop onCreate, so the return keeps the marker code from
            // running with a null LatLng.
            finish();
            return;
        }
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera is centred on the marker's own point at zoom 18.
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * "117.27,31.86" gives LatLng(31.86, 117.27). Null, empty or malformed text gives null.
     */
    private LatLng parsePosition(String position) {
        if (position == null) {
            return null;
        }
        // The text holds longitude first: "117.27,31.86" splits into ["117.27", "31.86"]. "117.27"
        // (no comma), "1,2,3" and "117.27," all fail the count check, the last because split drops
        // the trailing empty part.
        String[] values = position.split(",");
        if (values.length != 2) {
            return null;
        }
        try {
            // trim lets "117.27, 31.86" parse; a part such as "abc" throws and lands in the catch
            // below.
            double longitude = Double.parseDouble(values[0].trim());
            double latitude = Double.parseDouble(values[1].trim());
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
