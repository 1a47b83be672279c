/*
 * ButterKnife binding that fills LocationDemoActivity's title, address and map fields from its
 * layout and clears them again in unbind.
 */
package com.briviza.zhongbanglian.baidunavi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Binds the shop's name and address lines and the map. No click handlers are bound.
 */
public class LocationDemoActivity_ViewBinding implements Unbinder {
  private LocationDemoActivity target;

  @UiThread
  public LocationDemoActivity_ViewBinding(LocationDemoActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDemoActivity_ViewBinding(LocationDemoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is of another type;
    // the quoted field name goes into that error message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_location_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.id_location_address_textView, "field 'mAddressTextView'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.id_location_mapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDemoActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.mTitleTextView = null;
    target.mAddressTextView = null;
    target.mMapView = null;
  }
}
