/*
 * Connects an IntegralAddListAdapter.ViewHolder to its row. The constructor stores the eight text
 * views found by ID in the holder's fields, and unbind sets them back to null so the holder no
 * longer refers to the row's views. Binding must happen before the holder's fields are used, and
 * unbind can run only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralAddListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAddListAdapter.ViewHolder target;

  @UiThread
  public IntegralAddListAdapter$ViewHolder_ViewBinding(IntegralAddListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the layout or the view is not a TextView, and
    // the quoted field name appears in that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mCoinsTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_textView, "field 'mCoinsTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_origin_text_textView, "field 'mOriginTextView'", TextView.class);
    target.mBforeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_before_textView, "field 'mBforeTextView'", TextView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_balance_textView, "field 'mBalanceTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_state_text_textView, "field 'mStateTextView'", TextView.class);
    target.mCreateTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_create_time_textView, "field 'mCreateTimeTextView'", TextView.class);
    target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_add_textView, "field 'mAddTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAddListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCoinsTextView = null;
    target.mOriginTextView = null;
    target.mBforeTextView = null;
    target.mBalanceTextView = null;
    target.mStateTextView = null;
    target.mCreateTimeTextView = null;
    target.mAddTextView = null;
  }
}
