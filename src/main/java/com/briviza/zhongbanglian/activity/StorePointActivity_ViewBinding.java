/*
 * Binds the point-summary screen's nine text views to the activity's fields. It also wires six row
 * layouts so that a tap on any of them reaches the activity's onItemClick with the tapped view.
 * The one-argument constructor searches the window's decor view and delegates to the two-argument
 * one, which does the real work. unbind clears the activity fields, detaches the row listeners and
 * drops the row references, and it can run only once per binding. Each lookup uses ButterKnife's
 * Utils, which throws if a required view is missing or is of the wrong type.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StorePointActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StorePointActivity target;

  /**
   * The row views are kept only so unbind can later remove their click listeners; the five row
   * fields below serve the same purpose.
   */
  private View frozenConsumeLayout;

  private View frozenSellLayout;

  private View waitConsumeLayout;

  private View waitSellLayout;
  private View waitSellPromoteLayout;
  private View frozenSellPromoteLayout;

  @UiThread
  public StorePointActivity_ViewBinding(StorePointActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePointActivity_ViewBinding(final StorePointActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView; the quoted description
    // names the field in that error.
    target.tvPointWait = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_wait_textView, "field 'tvPointWait'", TextView.class);
    target.tvPointWaitSell = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_wait_sell_textView, "field 'tvPointWaitSell'", TextView.class);
    target.tvPointWaitConsume = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_wait_consume_textView, "field 'tvPointWaitConsume'", TextView.class);

    target.tvPointFrozend = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_frozened_textView, "field 'tvPointFrozend'", TextView.class);
    target.tvPointFrozendSell = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_frozened_sell_textView, "field 'tvPointFrozendSell'", TextView.class);
    target.tvPointFrozendConsume = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_frozened_consume_textView, "field 'tvPointFrozendConsume'",
        TextView.class);
    target.tvPointWaitPromote = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_wait_promote_textView, "field 'tvPointWaitPromote'", TextView.class);
    target.tvPointFrozendPromote = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_frozened_promote_textView, "field 'tvPointFrozendPromote'",
        TextView.class);
    target.tvPointExchange = Utils.findRequiredViewAsType(source,
        R.id.id_store_point_exchange_point_textView, "field 'tvPointExchange'", TextView.class);

    // The single local view is reused for each row: it is found, saved to its field, then given a
    // listener.
    view = Utils.findRequiredView(source,
        R.id.id_store_point_frozened_consume_linearLayout, "method 'onItemClick'");
    frozenConsumeLayout = view;
    // DebouncingOnClickListener drops a rapid repeat tap that follows too closely on the previous
    // one, so a double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same handler, so onItemClick must tell the rows apart by the view
        // it is passed.
        target.onItemClick(p0);
      }
    });

    view = Utils.findRequiredView(source,
        R.id.id_store_point_frozened_sell_linearLayout, "method 'onItemClick'");
    frozenSellLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });

    view = Utils.findRequiredView(source,
        R.id.id_store_point_wait_consume_linearLayout, "method 'onItemClick'");
    waitConsumeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });

    view = Utils.findRequiredView(source,
        R.id.id_store_point_wait_sell_linearLayout, "method 'onItemClick'");
    waitSellLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });

    view = Utils.findRequiredView(source,
        R.id.id_store_point_wait_sell_promote_linearLayout, "method 'onItemClick'");
    waitSellPromoteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });

    view = Utils.findRequiredView(source,
        R.id.id_store_point_frozened_sell_promote_linearLayout, "method 'onItemClick'");
    frozenSellPromoteLayout = view;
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
    // Copies the field to a local before nulling it, so the clears below can still reach the
    // activity.
    StorePointActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointWait = null;
    target.tvPointWaitSell = null;
    target.tvPointWaitConsume = null;

    target.tvPointFrozend = null;
    target.tvPointFrozendSell = null;
    target.tvPointFrozendConsume = null;
    target.tvPointWaitPromote = null;
    target.tvPointFrozendPromote = null;
    target.tvPointExchange = null;

    // Removes the listener before dropping the reference, so the view no longer holds the
    // anonymous listener that captures the activity.
    frozenConsumeLayout.setOnClickListener(null);
    frozenConsumeLayout = null;

    frozenSellLayout.setOnClickListener(null);
    frozenSellLayout = null;

    waitConsumeLayout.setOnClickListener(null);
    waitConsumeLayout = null;

    waitSellLayout.setOnClickListener(null);
    waitSellLayout = null;

    waitSellPromoteLayout.setOnClickListener(null);
    waitSellPromoteLayout = null;

    frozenSellPromoteLayout.setOnClickListener(null);
    frozenSellPromoteLayout = null;
  }
}
