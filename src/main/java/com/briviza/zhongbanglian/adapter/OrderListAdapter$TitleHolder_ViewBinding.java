/*
 * Binds the shop title row views to OrderListAdapter.TitleHolder and sends clicks on the QQ icon
 * and on the whole row to the holder's single onClick, which tells them apart by view id. The shop
 * name and status text views are only looked up. Each view that gets a listener is remembered so
 * that unbind can detach it. unbind may run once and throws on a second call.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderListAdapter$TitleHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.TitleHolder target;

  private View view2131231607;

  private View view2131231197;

  @UiThread
  public OrderListAdapter$TitleHolder_ViewBinding(final OrderListAdapter.TitleHolder target,
      View source) {
    this.target = target;

    View view;
    target.mShopTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_title_textView, "field 'mShopTitleTextView'", TextView.class);
    // The QQ icon and the row share one handler, so onClick must switch on the view id to pick the
    // action.
    view = Utils.findRequiredView(source, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImageView' and method 'onClick'");
    target.mStoreQQImageView = Utils.castView(view, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImageView'", ImageView.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.id_status_textView, "field 'mStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_item_view, "field 'mTitleLinearLayout' and method 'onClick'");
    target.mTitleLinearLayout = Utils.castView(view, R.id.id_item_view, "field 'mTitleLinearLayout'", LinearLayout.class);
    view2131231197 = view;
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
    OrderListAdapter.TitleHolder target = this.target;
    // The null check on target makes unbind single-use: after it runs, target is null and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopTitleTextView = null;
    target.mStoreQQImageView = null;
    target.mStatusTextView = null;
    target.mTitleLinearLayout = null;

    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
