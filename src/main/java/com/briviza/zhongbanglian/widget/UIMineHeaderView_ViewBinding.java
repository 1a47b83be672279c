/*
 * Binds the views of the header layout to fields of a UIMineHeaderView and routes their clicks to
 * its handler methods. The constructor looks up each required view by id in the source view, casts
 * it where a type is needed and assigns it to the target. For clickable views it keeps the view in
 * a click field and installs a debouncing listener that calls one of startLoginTask, managerView,
 * onStoreClick, onItemClick or onOrderClick. Several views share a handler, so most handlers
 * receive the clicked view and must tell the views apart by it. unbind reverses all of this
 * exactly once: it clears the target's fields, detaches each listener and drops the stored views.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIMineHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been cleared; the
   * anonymous listeners capture the constructor's target parameter, not this field.
   */
  private UIMineHeaderView target;

  /**
   * The click fields exist only so unbind can remove the listeners installed here; views bound
   * purely as fields, such as the grid layout and the count text views, have no entry.
   */
  private View clickAvatarImageView;
  private View clickNickNameTextView;
  private View clickManagerStar;
  private View clickUpStoreTextView;
  private View clickDownStoreTextView;
  private View clickElectronicTokenTextView;
  private View clickAwardCouponsTextView;
  private View clickAwardPointTextView;
  private View clickAwardPointLabelView;
  private View clickAllBtn;
  private View clickWaitPayBtn;

  private View clickWaitSendBtn;
  private View clickWaitReceivedBtn;
  private View clickWaitCommentBtn;
  private View clickReturnedBtn;
  private View clickElectronicTokenLabelView;
  private View clickElectronicCouponsLabelView;

  /**
   * Must run on the UI thread. Each findRequiredView throws if the id is absent from source, so
   * the layout must contain every id below or construction fails part-way.
   */
  @UiThread
  public UIMineHeaderView_ViewBinding(final UIMineHeaderView target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing;
    // castView throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'startLoginTask'");
    target.mAvatarImageView = Utils.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    clickAvatarImageView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously accepted
    // click has been let through on the main thread, so rapid double taps do not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Avatar and nickname both call startLoginTask without the view, so tapping either one
        // behaves identically.
        target.startLoginTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_nickName_textView, "field 'mNickNameTextView' and method 'startLoginTask'");
    target.mNickNameTextView = Utils.castView(view, R.id.id_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    clickNickNameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLoginTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_manager_star, "field 'mManagerStar' and method 'managerView'");
    target.mManagerStar = Utils.castView(view, R.id.id_manager_star, "field 'mManagerStar'", TextView.class);
    clickManagerStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // managerView receives the clicked view.
        target.managerView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_main_header_up_store_textView, "field 'mHeardUpStore' and method 'onStoreClick'");
    target.mHeardUpStore = Utils.castView(view, R.id.id_main_header_up_store_textView, "field 'mHeardUpStore'", TextView.class);
    clickUpStoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The up-store and down-store views both go to onStoreClick; the handler must use p0 to
        // tell which one was tapped.
        target.onStoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_main_header_down_store_textView, "field 'mHeardDownStore' and method 'onStoreClick'");
    target.mHeardDownStore = Utils.castView(view, R.id.id_main_header_down_store_textView, "field 'mHeardDownStore'", TextView.class);
    clickDownStoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    // Bound as a field only, with no listener. The cast is to the support-library GridLayout, so
    // the layout must use that class or the lookup throws.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.id_award_point_itemView, "field 'mGridLayout'", GridLayout.class);
    // The token, coupons, award-point and award-point-label views, and later the two label views,
    // all share onItemClick, which gets p0 to distinguish them.
    view = Utils.findRequiredView(source, R.id.id_electronic_token_textView, "field 'mElectricTokenTextView' and method 'onItemClick'");
    target.mElectricTokenTextView = Utils.castView(view, R.id.id_electronic_token_textView, "field 'mElectricTokenTextView'", TextView.class);
    clickElectronicTokenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_award_coupons_textView, "field 'mElectricCouponsTextView' and method 'onItemClick'");
    target.mElectricCouponsTextView = Utils.castView(view, R.id.id_award_coupons_textView, "field 'mElectricCouponsTextView'", TextView.class);
    clickAwardCouponsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_award_point_textView, "field 'mAwardPointTextView' and method 'onItemClick'");
    target.mAwardPointTextView = Utils.castView(view, R.id.id_award_point_textView, "field 'mAwardPointTextView'", TextView.class);
    clickAwardPointTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_award_point_labelView, "field 'mAwardPointlableTextView' and method 'onItemClick'");
    target.mAwardPointlableTextView = Utils.castView(view, R.id.id_award_point_labelView, "field 'mAwardPointlableTextView'", TextView.class);
    clickAwardPointLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The break view and order item view are kept as plain View with no cast, so any view type in
    // the layout is accepted.
    target.mAwardPointbreakView01 = Utils.findRequiredView(source, R.id.id_award_point_break01, "field 'mAwardPointbreakView01'");
    target.mOrderItemView = Utils.findRequiredView(source, R.id.id_order_itemView, "field 'mOrderItemView'");
    // The five count text views are display-only fields; their clicks come through the matching
    // buttons below.
    target.mWaitPayCountTextView = Utils.findRequiredViewAsType(source, R.id.id_item_waitPay_count_textView, "field 'mWaitPayCountTextView'", TextView.class);
    target.mWaitSendCountTextView = Utils.findRequiredViewAsType(source, R.id.id_item_waitSend_count_textView, "field 'mWaitSendCountTextView'", TextView.class);
    target.mWaitReceivedCountTextView = Utils.findRequiredViewAsType(source, R.id.id_item_waitReceived_count_textView, "field 'mWaitReceivedCountTextView'", TextView.class);
    target.mWaitCommentCountTextView = Utils.findRequiredViewAsType(source, R.id.id_item_waitComment_count_textView, "field 'mWaitCommentCountTextView'", TextView.class);
    target.mReturnedCountTextView = Utils.findRequiredViewAsType(source, R.id.id_item_returned_count_textView, "field 'mReturnedCountTextView'", TextView.class);
    // The order buttons are not stored on the target, so the description names only the method;
    // all six share onOrderClick and are told apart by p0.
    view = Utils.findRequiredView(source, R.id.id_item_all_btn, "method 'onOrderClick'");
    clickAllBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_waitPay_btn, "method 'onOrderClick'");
    clickWaitPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_waitSend_btn, "method 'onOrderClick'");
    clickWaitSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_waitReceived_btn, "method 'onOrderClick'");
    clickWaitReceivedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_waitComment_btn, "method 'onOrderClick'");
    clickWaitCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_item_returned_btn, "method 'onOrderClick'");
    clickReturnedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    // The token and coupons label views get no target field, only a click route to onItemClick.
    view = Utils.findRequiredView(source, R.id.id_electronic_token_labelView, "method 'onItemClick'");
    clickElectronicTokenLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_electronic_coupons_labelView, "method 'onItemClick'");
    clickElectronicCouponsLabelView = view;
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
    UIMineHeaderView target = this.target;
    // A second call throws instead of silently doing nothing, since every field below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the inflated views be released even while the target
    // object lives on.
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mManagerStar = null;
    target.mHeardUpStore = null;
    target.mHeardDownStore = null;
    target.mGridLayout = null;
    target.mElectricTokenTextView = null;
    target.mElectricCouponsTextView = null;
    target.mAwardPointTextView = null;
    target.mAwardPointlableTextView = null;
    target.mAwardPointbreakView01 = null;
    target.mOrderItemView = null;
    target.mWaitPayCountTextView = null;
    target.mWaitSendCountTextView = null;
    target.mWaitReceivedCountTextView = null;
    target.mWaitCommentCountTextView = null;
    target.mReturnedCountTextView = null;

    // The listeners capture the target, so leaving them attached would keep the target reachable
    // from the views; each one is detached before its field is dropped.
    clickAvatarImageView.setOnClickListener(null);
    clickAvatarImageView = null;
    clickNickNameTextView.setOnClickListener(null);
    clickNickNameTextView = null;
    clickManagerStar.setOnClickListener(null);
    clickManagerStar = null;
    clickUpStoreTextView.setOnClickListener(null);
    clickUpStoreTextView = null;
    clickDownStoreTextView.setOnClickListener(null);
    clickDownStoreTextView = null;
    clickElectronicTokenTextView.setOnClickListener(null);
    clickElectronicTokenTextView = null;
    clickAwardCouponsTextView.setOnClickListener(null);
    clickAwardCouponsTextView = null;
    clickAwardPointTextView.setOnClickListener(null);
    clickAwardPointTextView = null;
    clickAwardPointLabelView.setOnClickListener(null);
    clickAwardPointLabelView = null;
    clickAllBtn.setOnClickListener(null);
    clickAllBtn = null;
    clickWaitPayBtn.setOnClickListener(null);
    clickWaitPayBtn = null;
    clickWaitSendBtn.setOnClickListener(null);
    clickWaitSendBtn = null;
    clickWaitReceivedBtn.setOnClickListener(null);
    clickWaitReceivedBtn = null;
    clickWaitCommentBtn.setOnClickListener(null);
    clickWaitCommentBtn = null;
    clickReturnedBtn.setOnClickListener(null);
    clickReturnedBtn = null;
    clickElectronicTokenLabelView.setOnClickListener(null);
    clickElectronicTokenLabelView = null;
    clickElectronicCouponsLabelView.setOnClickListener(null);
    clickElectronicCouponsLabelView = null;
  }
}
