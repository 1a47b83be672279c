/*
 * Connects a HotBusinessNewAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up each required view by ID, stores it in the holder's fields and installs the row click
 * listener, and unbind later undoes all of it. The constructor must run before the holder's fields
 * are read. unbind can run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HotBusinessNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotBusinessNewAdapter.ViewHolder target;

  private View itemView;

  @UiThread
  public HotBusinessNewAdapter$ViewHolder_ViewBinding(final HotBusinessNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_imageView, "field 'mCornerImageView'", ImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.id_name_textview, "field 'mNameTextView'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.id_business_distance_textview, "field 'tvDistance'", TextView.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.id_location_textview, "field 'mLocationTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.id_details_textview, "field 'mDetailsTextView'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.id_customer_number_textview, "field 'tvCustomerNumber'", TextView.class);
    target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.id_customer_discount_textview, "field 'mDiscountTextView'", TextView.class);
    target.mDiscountll = Utils.findRequiredViewAsType(source, R.id.id_customer_discount_layout, "field 'mDiscountll'", LinearLayout.class);
    // The row view is found under the description of the click method rather than a field, and it
    // is kept in itemView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    itemView = view;
    // The debouncing listener suppresses a second click that arrives right after the first, so a
    // fast double tap reaches target.onClick only once.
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
    HotBusinessNewAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes any later call fail here instead of touching a
    // holder whose views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
    target.mCoverImageView = null;
    target.mNameTextView = null;
    target.tvDistance = null;
    target.mLocationTextView = null;
    target.mDetailsTextView = null;
    target.tvCustomerNumber = null;
    target.mDiscountTextView = null;
    target.mDiscountll = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
