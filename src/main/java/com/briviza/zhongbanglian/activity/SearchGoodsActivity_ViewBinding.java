/*
 * Binds the views of SearchGoodsActivity's layout to its fields and sends clicks on the mode icon,
 * the all tab, the price tab and the sales tab to the activity's onClick. unbind undoes both. Each
 * lookup by id fails if the view is missing or has the wrong type. The sales tab gets a click
 * listener but is stored in no activity field. unbind may run only once, after binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.CustomRadioButton;
import com.briviza.zhongbanglian.widget.UITitleView;
import com.briviza.zhongbanglian.widget.sticknavlayout.StickyNavLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * The four clickable views are kept only so that unbind can clear their listeners.
   */
  private View view2131231311;

  private View view2131230904;

  private View view2131231414;

  private View view2131231518;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Searches from the window's decor view, so the content view must be set first, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mStickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_search_goods_stickyNavLayout, "field 'mStickyNavLayout'", StickyNavLayout.class);
    target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_tab_radioGroup, "field 'mTabRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.id_mode_imageView, "field 'mModeImageView' and method 'onClick'");
    target.mModeImageView = Utils.castView(view, R.id.id_mode_imageView, "field 'mModeImageView'", ImageView.class);
    view2131231311 = view;
    // Every listener here is debounced and passes the tapped view on, so onClick tells the
    // controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSortTabView = Utils.findRequiredViewAsType(source, R.id.id_store_goods_sort_tab_view, "field 'mSortTabView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_all_radioButton, "field 'mRadioButton' and method 'onClick'");
    target.mRadioButton = Utils.castView(view, R.id.id_all_radioButton, "field 'mRadioButton'", RadioButton.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_search_goods_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_price_radioButton, "field 'mPriceRadioButton' and method 'onClick'");
    target.mPriceRadioButton = Utils.castView(view, R.id.id_price_radioButton, "field 'mPriceRadioButton'", CustomRadioButton.class);
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTaokeRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_taoke_search_goods_recyclerView, "field 'mTaokeRecyclerView'", RecyclerView.class);
    // Only a listener is attached here, because the activity has no field for the sales tab.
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
    SearchGoodsActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mStickyNavLayout = null;
    target.mTabRadioGroup = null;
    target.mModeImageView = null;
    target.mSortTabView = null;
    target.mRadioButton = null;
    target.mRecyclerView = null;
    target.mPriceRadioButton = null;
    target.mTaokeRecyclerView = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
  }
}
