/*
 * Wires a QualityListAdapter.ViewHolder to its item layout. The constructor looks up six required
 * child views by id, casts them into the holder's fields and sends debounced clicks on the item
 * view to the holder's onClick. unbind undoes all of this. It may run only once, after the
 * constructor.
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

public class QualityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualityListAdapter.ViewHolder target;

  /**
   * Keeps the clicked item view so unbind can detach its listener.
   */
  private View view2131231197;

  @UiThread
  public QualityListAdapter$ViewHolder_ViewBinding(final QualityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the source layout, and the quoted text names
    // the field or method in the error message.
    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_ImageView, "field 'mCornerImageView'", ImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
    target.mStroeTextView = Utils.findRequiredViewAsType(source, R.id.id_homepage_store_textView, "field 'mStroeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view2131231197 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap starts one navigation.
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
    QualityListAdapter.ViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mSalePriceTextView = null;
    target.mOriginTextView = null;
    target.mStroeTextView = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
