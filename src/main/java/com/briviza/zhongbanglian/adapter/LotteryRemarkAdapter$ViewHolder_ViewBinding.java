/*
 * Connects a LotteryRemarkAdapter.ViewHolder to its row layout by finding the info and date text
 * views in the source view and storing them in the holder; there is no click handling. unbind
 * clears both fields and may run only once, since a repeat call finds target already null and
 * throws.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class LotteryRemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRemarkAdapter.ViewHolder target;

  @UiThread
  public LotteryRemarkAdapter$ViewHolder_ViewBinding(LotteryRemarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, and names the field in the
    // message.
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.id_lottery_remark_board_info_textView, "field 'mInfoTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.id_lottery_remark_board_date_textView, "field 'mDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRemarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTextView = null;
    target.mDateTextView = null;
  }
}
