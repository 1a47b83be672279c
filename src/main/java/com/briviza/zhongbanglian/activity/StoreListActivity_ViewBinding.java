/*
 * Butter Knife binding for the store page. The constructor looks up the header views, tab controls
 * and the recycler view in the given root, and wires debounced click listeners to ten views. Four
 * of those listeners route to one onClick handler that receives the clicked view. Each clickable
 * view is also kept in its own field so unbind can detach its listener after nulling the
 * activity's view fields. The views are bound in the order the layout ids are listed.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UITitleView;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * One field for each view that gets a click listener, so unbind can clear exactly those
   * listeners.
   */
  private View view2131231020;

  private View view2131231430;

  private View view2131231533;

  private View view2131231607;

  private View view2131231606;

  private View view2131231414;

  private View view2131231311;

  private View view2131231525;

  private View view2131230904;

  private View view2131231518;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_shop_icon_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mShopTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_title_textView, "field 'mShopTitleTextView'", TextView.class);
    target.mShopScoreTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_score_textView, "field 'mShopScoreTextView'", TextView.class);
    target.mShopGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_goods_count_textView, "field 'mShopGoodsCountTextView'", TextView.class);
    target.mShopSoldCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_sold_count_textView, "field 'mShopSoldCountTextView'", TextView.class);
    target.mZheImageView = Utils.findRequiredViewAsType(source, R.id.id_shop_sold_zhe_textView, "field 'mZheImageView'", ImageView.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // a missing-view error points at either use.
    view = Utils.findRequiredView(source, R.id.id_collect_textView, "field 'mCollectTextView' and method 'startCollectClickTask'");
    // castView checks the type of the view that was already found, so no second lookup is done.
    target.mCollectTextView = Utils.castView(view, R.id.id_collect_textView, "field 'mCollectTextView'", TextView.class);
    view2131231020 = view;
    // The debounced listener ignores clicks that come too close together, so one tap triggers one
    // task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCollectClickTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_receive_cash_textView, "field 'mReceiveCashTextView' and method 'startReceiveCashTask'");
    target.mReceiveCashTextView = Utils.castView(view, R.id.id_receive_cash_textView, "field 'mReceiveCashTextView'", TextView.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startReceiveCashTask();
      }
    });
    target.mShopAdressCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_adress_count_textView, "field 'mShopAdressCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_shop_phone_count_textView, "field 'mShopPhoneCountTextView' and method 'callPhoneTask'");
    // This field is bound as an ImageView and its click runs callPhoneTask.
    target.mShopPhoneCountTextView = Utils.castView(view, R.id.id_shop_phone_count_textView, "field 'mShopPhoneCountTextView'", ImageView.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhoneTask();
      }
    });
    target.mShopTimeCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_time_count_textView, "field 'mShopTimeCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_store_info_chat_qq_image, "field 'mChatQQImage' and method 'startCallQQClickTask'");
    target.mChatQQImage = Utils.castView(view, R.id.id_store_info_chat_qq_image, "field 'mChatQQImage'", ImageView.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCallQQClickTask();
      }
    });
    target.mIntegralMultipleTv = Utils.findRequiredViewAsType(source, R.id.id_store_integral_multiple_tv, "field 'mIntegralMultipleTv'", TextView.class);
    // A LinearLayout field is bound here while its neighbour holds the matching TextView.
    target.mIntegralMultiplell = Utils.findRequiredViewAsType(source, R.id.id_customer_discount_layout, "field 'mIntegralMultiplell'", LinearLayout.class);
    target.mAddressImageView = Utils.findRequiredViewAsType(source, R.id.id_shop_adress_count_imageView, "field 'mAddressImageView'", ImageView.class);
    target.mBriefTextView = Utils.findRequiredViewAsType(source, R.id.id_store_textView, "field 'mBriefTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_store_imageView, "field 'mBriefImageView' and method 'imageOnclick'");
    target.mBriefImageView = Utils.castView(view, R.id.id_store_imageView, "field 'mBriefImageView'", ImageView.class);
    view2131231606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageOnclick();
      }
    });
    target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_tab_radioGroup, "field 'mTabRadioGroup'", RadioGroup.class);
    // The clicked view is passed through as p0, so the shared onClick can tell which control
    // fired.
    view = Utils.findRequiredView(source, R.id.id_price_radioButton, "field 'mPraiceRadioButton' and method 'onClick'");
    target.mPraiceRadioButton = Utils.castView(view, R.id.id_price_radioButton, "field 'mPraiceRadioButton'", RadioButton.class);
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The price button, the mode image and the all and sell buttons all land here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_mode_imageView, "field 'mModeImageView' and method 'onClick'");
    target.mModeImageView = Utils.castView(view, R.id.id_mode_imageView, "field 'mModeImageView'", ImageView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_goods_recylerView, "field 'mRecyclerView'", RecyclerView.class);
    // This row gets only a click handler and no field, so it appears only in the listener
    // bookkeeping.
    view = Utils.findRequiredView(source, R.id.id_shop_adress_count_linearLayout, "method 'gotoMap'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMap();
      }
    });
    // The all and sell radio buttons have no fields; they are bound only for the shared onClick.
    view = Utils.findRequiredView(source, R.id.id_all_radioButton, "method 'onClick'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_sell_radioButton, "method 'onClick'");
    view2131231518 = view;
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
    StoreListActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.mTitleView = null;
    target.mCoverImageView = null;
    target.mShopTitleTextView = null;
    target.mShopScoreTextView = null;
    target.mShopGoodsCountTextView = null;
    target.mShopSoldCountTextView = null;
    target.mZheImageView = null;
    target.mCollectTextView = null;
    target.mReceiveCashTextView = null;
    target.mShopAdressCountTextView = null;
    target.mShopPhoneCountTextView = null;
    target.mShopTimeCountTextView = null;
    target.mChatQQImage = null;
    target.mIntegralMultipleTv = null;
    target.mIntegralMultiplell = null;
    target.mAddressImageView = null;
    target.mBriefTextView = null;
    target.mBriefImageView = null;
    target.mTabRadioGroup = null;
    target.mPraiceRadioButton = null;
    target.mModeImageView = null;
    target.mRecyclerView = null;

    // Each listener is set to null before its reference is dropped.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
  }
}
