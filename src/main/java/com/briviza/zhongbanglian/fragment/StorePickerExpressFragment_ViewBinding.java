/*
 * Binds a StorePickerExpressFragment to its layout with ButterKnife. The express wheel field is
 * looked up, and the cancel and confirm buttons forward clicks to onItemClickEvent, which branches
 * on view id. unbind reverses this and throws when called a second time.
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

public class StorePickerExpressFragment_ViewBinding implements Unbinder {
  private StorePickerExpressFragment target;

  /**
   * This and the next field keep the two buttons only so unbind can remove their listeners.
   */
  private View view2131231612;

  private View view2131231614;

  @UiThread
  public StorePickerExpressFragment_ViewBinding(final StorePickerExpressFragment target,
      View source) {
    this.target = target;

    View view;
    target.mExpressView = Utils.findRequiredViewAsType(source, R.id.id_store_picker_company_textView, "field 'mExpressView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.id_store_picker_cancel_button, "method 'onItemClickEvent'");
    view2131231612 = view;
    // Debounced, so a quick double tap on confirm delivers a single pick to the host.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_store_picker_confirm_button, "method 'onItemClickEvent'");
    view2131231614 = view;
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
    StorePickerExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressView = null;

    // Detaching the listeners drops the views' references to the fragment, along with the field
    // references cleared above.
    view2131231612.setOnClickListener(null);
    view2131231612 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
  }
}
