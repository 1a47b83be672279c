/*
 * Binds six views of a business row onto DownBusinessAdapter.ViewHolder and sends clicks on
 * id_item_view to its onClick through a debouncing listener. The constructor fills target and
 * keeps the clicked view in view2131231197. Unbind reverses this once and throws if called again.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class DownBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownBusinessAdapter.ViewHolder target;

  private View view2131231197;

  @UiThread
  public DownBusinessAdapter$ViewHolder_ViewBinding(final DownBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the layout lacks that id or holds
    // another view type, so the six ids plus id_item_view must all exist in the row layout.
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_ImageView, "field 'mCornerImageView'", ImageView.class);
    target.mImangeView = Utils.findRequiredViewAsType(source, R.id.id_down_business_imageView, "field 'mImangeView'", ImageView.class);
    target.mTittletextView = Utils.findRequiredViewAsType(source, R.id.id_down_business_tittle_textView, "field 'mTittletextView'", TextView.class);
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.id_down_business_distance_textView, "field 'mDistanceTextView'", TextView.class);
    target.mCityTextView = Utils.findRequiredViewAsType(source, R.id.id_down_business_city_textView, "field 'mCityTextView'", TextView.class);
    target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.id_down_business_sure_textView, "field 'mSureTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view2131231197 = view;
    // Repeated taps in quick succession are filtered out before they reach target.onClick, which
    // starts navigation on each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownBusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the stored view lets the holder's views be released; the click
    // listener is cleared separately below.
    target.mCornerImageView = null;
    target.mImangeView = null;
    target.mTittletextView = null;
    target.mDistanceTextView = null;
    target.mCityTextView = null;
    target.mSureTextView = null;

    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
