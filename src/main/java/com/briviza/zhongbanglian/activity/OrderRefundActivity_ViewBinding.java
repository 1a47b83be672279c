/*
 * Binds the views of OrderRefundActivity's layout to its fields and wires six clickable views to
 * its handlers, then undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one accepts any root view. Every lookup is required,
 * so a missing id or a view of another type throws, and the layout and the activity's fields must
 * stay in step. Views that get listeners are also kept in the view2131… fields so that unbind can
 * detach them, and unbind may run only once per binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.SquareImageView;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private OrderRefundActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; each is paired
   * with exactly one listener set in the constructor.
   */
  private View view2131231441;

  private View view2131231466;

  private View view2131231370;

  private View view2131231366;

  private View view2131231465;

  private View view2131231454;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Delegates with the decor view, so every id is searched across the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step; the
    // clickable ones below use findRequiredView and then castView, so the same uncast View can
    // also receive a listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_order_refund_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFillLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_widget_order_fill_linearLayout, "field 'mFillLinearLayout'", LinearLayout.class);
    target.mChoiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_order_choice_linearLayout, "field 'mChoiceLinearLayout'", LinearLayout.class);
    target.mExpressEditeLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_express_num_linearLayout, "field 'mExpressEditeLayout'", LinearLayout.class);
    // The company row, the reason row and both relative layouts all go to onChoice, which gets the
    // clicked view and so must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.id_refund_company_linearLayout, "field 'mExpressCompanyLayout' and method 'onChoice'");
    target.mExpressCompanyLayout = Utils.castView(view, R.id.id_refund_company_linearLayout, "field 'mExpressCompanyLayout'", LinearLayout.class);
    view2131231441 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap reaches onChoice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_refund_why_linearLayout, "field 'mRefundWhyLayout' and method 'onChoice'");
    target.mRefundWhyLayout = Utils.castView(view, R.id.id_refund_why_linearLayout, "field 'mRefundWhyLayout'", LinearLayout.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoice(p0);
      }
    });
    target.mRefundPriceLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_price_linearLayout, "field 'mRefundPriceLayout'", LinearLayout.class);
    target.mRefundInstructionsLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_instructions_linearLayout, "field 'mRefundInstructionsLayout'", LinearLayout.class);
    target.mRefundPhotoLayout = Utils.findRequiredViewAsType(source, R.id.id_refund_photo_linearLayout, "field 'mRefundPhotoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_order_refund_relativeLayout, "field 'mRefundRelativeLayout' and method 'onChoice'");
    target.mRefundRelativeLayout = Utils.castView(view, R.id.id_order_refund_relativeLayout, "field 'mRefundRelativeLayout'", RelativeLayout.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_refund_goods_relativeLayout, "field 'mRefundGoodsRelativeLayout' and method 'onChoice'");
    target.mRefundGoodsRelativeLayout = Utils.castView(view, R.id.id_order_refund_goods_relativeLayout, "field 'mRefundGoodsRelativeLayout'", RelativeLayout.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoice(p0);
      }
    });
    target.mExpressRegionTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_express_region_textView, "field 'mExpressRegionTextView'", TextView.class);
    target.mRefundWhyTextView = Utils.findRequiredViewAsType(source, R.id.id_refund_why_textView, "field 'mRefundWhyTextView'", TextView.class);
    target.mRefungdPriceAllTextView = Utils.findRequiredViewAsType(source, R.id.id_redund_order_price_all_textView, "field 'mRefungdPriceAllTextView'", TextView.class);
    target.mRefundPreceExpressTextView = Utils.findRequiredViewAsType(source, R.id.id_redund_order_price_express_textView, "field 'mRefundPreceExpressTextView'", TextView.class);
    target.mExpressNumEditText = Utils.findRequiredViewAsType(source, R.id.id_refund_express_num_editText, "field 'mExpressNumEditText'", EditText.class);
    target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_redund_order_price_textView, "field 'mOrderPriceTextView'", TextView.class);
    target.mRefundInstructionsEditText = Utils.findRequiredViewAsType(source, R.id.id_refund_instructions_editText, "field 'mRefundInstructionsEditText'", EditText.class);
    target.mRefundRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_widget_refungd_recyclerView, "field 'mRefundRecyclerView'", RecyclerView.class);
    // The confirm button is routed to onClickSure, with the clicked view passed through.
    view = Utils.findRequiredView(source, R.id.id_refund_sure_button, "field 'mRefundSureButton' and method 'onClickSure'");
    target.mRefundSureButton = Utils.castView(view, R.id.id_refund_sure_button, "field 'mRefundSureButton'", Button.class);
    view2131231465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_refund_order_credentials_imageView, "field 'mCredentialsImageView' and method 'onImageViewClick'");
    target.mCredentialsImageView = Utils.castView(view, R.id.id_refund_order_credentials_imageView, "field 'mCredentialsImageView'", SquareImageView.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onImageViewClick takes no arguments, so the clicked view p0 is not forwarded.
        target.onImageViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    // Nulling each field lets the views be released even while the activity object itself lives
    // on.
    target.mRecyclerView = null;
    target.mFillLinearLayout = null;
    target.mChoiceLinearLayout = null;
    target.mExpressEditeLayout = null;
    target.mExpressCompanyLayout = null;
    target.mRefundWhyLayout = null;
    target.mRefundPriceLayout = null;
    target.mRefundInstructionsLayout = null;
    target.mRefundPhotoLayout = null;
    target.mRefundRelativeLayout = null;
    target.mRefundGoodsRelativeLayout = null;
    target.mExpressRegionTextView = null;
    target.mRefundWhyTextView = null;
    target.mRefungdPriceAllTextView = null;
    target.mRefundPreceExpressTextView = null;
    target.mExpressNumEditText = null;
    target.mOrderPriceTextView = null;
    target.mRefundInstructionsEditText = null;
    target.mRefundRecyclerView = null;
    target.mRefundSureButton = null;
    target.mCredentialsImageView = null;

    // Each anonymous listener holds the final target, so leaving it attached would keep the
    // activity reachable from its views; the listener is removed before the reference is dropped.
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
  }
}
