/*
 * Binds AttributionCityActivity's region label and the layout shown after a pick. It routes clicks
 * on the region row to OnCkick and clicks on the confirm button to onSureClick, each through a
 * debouncing listener that passes the clicked view along. The one-argument constructor looks views
 * up from the window's decor view. unbind may run only once: it clears both fields and both
 * listeners, and a later call throws IllegalStateException.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AttributionCityActivity_ViewBinding implements Unbinder {
  private AttributionCityActivity target;

  /**
   * The region row, kept so that unbind can remove its listener.
   */
  private View view2131230912;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131230908;

  @UiThread
  public AttributionCityActivity_ViewBinding(AttributionCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttributionCityActivity_ViewBinding(final AttributionCityActivity target, View source) {
    this.target = target;

    View view;
    target.mAttributtonTextView = Utils.findRequiredViewAsType(source, R.id.id_address_attribution_textView, "field 'mAttributtonTextView'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_attribution_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    // The description names the target method in the error raised if the row id is missing.
    view = Utils.findRequiredView(source, R.id.id_attributton_linearLayout, "method 'OnCkick'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCkick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_attribution_button, "method 'onSureClick'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributionCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttributtonTextView = null;
    target.mRelativeLayout = null;

    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
