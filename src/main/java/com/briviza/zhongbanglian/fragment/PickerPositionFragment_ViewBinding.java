/*
 * Binds a PickerPositionFragment to its inflated layout with ButterKnife. The constructor looks up
 * five views into the fragment's fields and attaches click handlers to four buttons, and unbind
 * undoes both steps. The back, clear, enter search and enter search result buttons all forward to
 * the same target.onClickListener, so that method has to tell them apart by view id. The button
 * views are kept in fields only so unbind can detach their listeners.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.baidu.mapapi.map.TextureMapView;

public class PickerPositionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private PickerPositionFragment target;

  private View view2131231410;

  private View view2131231220;

  private View view2131231216;

  private View view2131231217;

  @UiThread
  public PickerPositionFragment_ViewBinding(final PickerPositionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time rather than
    // later.
    target.mSearchAddressEt = Utils.findRequiredViewAsType(source, R.id.id_local_position_search_address_et, "field 'mSearchAddressEt'", EditText.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.id_local_position_search_result_layout, "field 'mSearchResultLayout'", LinearLayout.class);
    target.mSearchResultTv = Utils.findRequiredViewAsType(source, R.id.id_local_position_search_result_tv, "field 'mSearchResultTv'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.id_local_position_mapView, "field 'mapView'", TextureMapView.class);
    target.mPoiSearchResultListview = Utils.findRequiredViewAsType(source, R.id.id_picker_position_search_result_listView, "field 'mPoiSearchResultListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_position_search_back_btn, "method 'onClickListener'");
    view2131231410 = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_local_position_search_clear_btn, "method 'onClickListener'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_local_position_enter_search_btn, "method 'onClickListener'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_local_position_enter_search_result_btn, "method 'onClickListener'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerPositionFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchAddressEt = null;
    target.mSearchResultLayout = null;
    target.mSearchResultTv = null;
    target.mapView = null;
    target.mPoiSearchResultListview = null;

    // Listeners are removed as well as references, because the anonymous listeners hold the
    // fragment and would otherwise keep it reachable from the views.
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
  }
}
