/*
 * Wires the eight text views of an EconsListAdapter.ViewHolder to views found under a source view,
 * and releases them again. The constructor looks up each id with Utils.findRequiredViewAsType and
 * stores the result in the matching holder field. unbind nulls the same fields. The binding keeps
 * the holder in target between the two calls, and unbind may run only once per binding.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class EconsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EconsListAdapter.ViewHolder target;

  @UiThread
  public EconsListAdapter$ViewHolder_ViewBinding(EconsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view found is not a
    // TextView. The quoted field name is used only in that failure message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mCoinsTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_textView, "field 'mCoinsTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_origin_text_textView, "field 'mOriginTextView'", TextView.class);
    target.mBeforeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_before_textView, "field 'mBeforeTextView'", TextView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_balance_textView, "field 'mBalanceTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_state_text_textView, "field 'mStateTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_add_textView, "field 'mTypeTextView'", TextView.class);
    target.mCreateTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_coins_create_time_textView, "field 'mCreateTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconsListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here, so fields are never cleared twice
    // through one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binding no longer references the
    // holder once unbind returns.
    this.target = null;

    target.mTitleTextView = null;
    target.mCoinsTextView = null;
    target.mOriginTextView = null;
    target.mBeforeTextView = null;
    target.mBalanceTextView = null;
    target.mStateTextView = null;
    target.mTypeTextView = null;
    target.mCreateTimeTextView = null;
  }
}
