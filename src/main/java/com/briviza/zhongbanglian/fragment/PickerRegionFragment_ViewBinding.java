/*
 * Binds a PickerRegionFragment to its layout with ButterKnife. The three wheel fields are filled
 * from the view tree, and the cancel and confirm buttons both forward clicks to onItemClickEvent,
 * which tells them apart by id. unbind clears the wheel fields, detaches both listeners and marks
 * the binding as used, so a second call throws.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

public class PickerRegionFragment_ViewBinding implements Unbinder {
  private PickerRegionFragment target;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View view2131230996;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view2131231026;

  @UiThread
  public PickerRegionFragment_ViewBinding(final PickerRegionFragment target, View source) {
    this.target = target;

    View view;
    target.mProvinceView = Utils.findRequiredViewAsType(source, R.id.id_wheel_province, "field 'mProvinceView'", WheelView.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.id_wheel_city, "field 'mCityView'", WheelView.class);
    target.mAreaView = Utils.findRequiredViewAsType(source, R.id.id_wheel_area, "field 'mAreaView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.id_cancel_button, "method 'onItemClickEvent'");
    view2131230996 = view;
    // Debounced, so a quick double tap on confirm reports the pick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_confirm_button, "method 'onItemClickEvent'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerRegionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceView = null;
    target.mCityView = null;
    target.mAreaView = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
