/*
 * Binds a PickerTimeFragment to its layout with ButterKnife. The time wheel field is looked up,
 * and both the cancel and confirm buttons forward clicks to onItemClickEvent, which branches on
 * view id. unbind nulls the wheel field, removes both listeners, and throws if the binding was
 * already cleared.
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

public class PickerTimeFragment_ViewBinding implements Unbinder {
  private PickerTimeFragment target;

  /**
   * This and the next field hold the cancel and confirm buttons only so unbind can detach their
   * listeners.
   */
  private View view2131230996;

  private View view2131231026;

  @UiThread
  public PickerTimeFragment_ViewBinding(final PickerTimeFragment target, View source) {
    this.target = target;

    View view;
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.id_wheel_time, "field 'mTimeView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.id_cancel_button, "method 'onItemClickEvent'");
    view2131230996 = view;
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
    PickerTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.mTimeView = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
