/*
 * Binds the views of one category-list row holder to its fields and routes taps on the item view
 * to the holder's onItemClick. The constructor looks up each required view in the inflated row and
 * stores it in the target. The tapped view is kept in a field so that unbind can later remove its
 * listener. unbind clears the target before anything else, so a second call throws instead of
 * running twice.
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

public class BusinessCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessCategoryListAdapter.ViewHolder target;

  private View view2131230943;

  @UiThread
  public BusinessCategoryListAdapter$ViewHolder_ViewBinding(
      final BusinessCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_business_centre_item_imageView, "field 'mImageView'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.id_business_centre_item_group_name, "field 'mGroupName'", TextView.class);
    target.mSellNumber = Utils.findRequiredViewAsType(source, R.id.id_business_centre_item_sell_number, "field 'mSellNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_business_centre_item_view, "method 'onItemClick'");
    view2131230943 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not start two
    // jumps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mGroupName = null;
    target.mSellNumber = null;

    // Removing the listener drops the view's reference back to the unbound holder.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
