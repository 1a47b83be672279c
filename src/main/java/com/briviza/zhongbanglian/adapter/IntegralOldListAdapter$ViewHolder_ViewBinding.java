/*
 * Fills the seven TextView fields of an IntegralOldListAdapter.ViewHolder from one inflated row,
 * then clears them on unbind. The constructor keeps the holder in target so unbind can reach it,
 * and unbind empties target before the fields, which turns any later unbind into an error.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralOldListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralOldListAdapter.ViewHolder target;

  @UiThread
  public IntegralOldListAdapter$ViewHolder_ViewBinding(IntegralOldListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not a TextView; nothing here handles that, so a missing view stops row creation.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mCoinsTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_textView, "field 'mCoinsTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_origin_text_textView, "field 'mOriginTextView'", TextView.class);
    target.mBforeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_before_textView, "field 'mBforeTextView'", TextView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_balance_textView, "field 'mBalanceTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_state_text_textView, "field 'mStateTextView'", TextView.class);
    target.mCreateTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_create_time_textView, "field 'mCreateTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOldListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the holder even if the binding object is kept
    // around.
    this.target = null;

    target.mTitleTextView = null;
    target.mCoinsTextView = null;
    target.mOriginTextView = null;
    target.mBforeTextView = null;
    target.mBalanceTextView = null;
    target.mStateTextView = null;
    target.mCreateTimeTextView = null;
  }
}
