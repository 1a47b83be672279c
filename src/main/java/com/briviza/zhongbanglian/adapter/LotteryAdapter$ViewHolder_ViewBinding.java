/*
 * Wires a LotteryAdapter.ViewHolder to its layout. The constructor finds the draw button, the
 * notice flipper and the remark button in the source view, stores the first two in the holder's
 * fields, and sends clicks on both buttons to the holder's onClick. The two clicked views are kept
 * in fields so that unbind can remove their listeners later. unbind may run only once: a second
 * call finds target null and throws.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class LotteryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryAdapter.ViewHolder target;

  private View viewLotteryButton;

  private View viewLotteryRemark;

  @UiThread
  public LotteryAdapter$ViewHolder_ViewBinding(final LotteryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // If this id is missing, the lookup throws with a message naming both the field and the click
    // method, so a layout without this view fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.id_lottery_button_tv, "field 'mLotteryBtn' and method 'onClick'");
    target.mLotteryBtn = Utils.castView(view, R.id.id_lottery_button_tv, "field 'mLotteryBtn'", TextView.class);
    viewLotteryButton = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run, so a fast double tap triggers one draw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeBoardViewFlipper = Utils.findRequiredViewAsType(source, R.id.id_lottery_notice_board_viewFlipper, "field 'mNoticeBoardViewFlipper'", ViewFlipper.class);
    // The holder has no field for the remark button, so only its listener is attached, and
    // viewLotteryRemark is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.id_lottery_remark_button, "method 'onClick'");
    viewLotteryRemark = view;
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
    LotteryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.mLotteryBtn = null;
    target.mNoticeBoardViewFlipper = null;

    viewLotteryButton.setOnClickListener(null);
    viewLotteryButton = null;
    viewLotteryRemark.setOnClickListener(null);
    viewLotteryRemark = null;
  }
}
