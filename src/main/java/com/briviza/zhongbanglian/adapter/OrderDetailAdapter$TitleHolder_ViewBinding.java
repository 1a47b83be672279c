/*
 * Connects a TitleHolder to the shop title row: it finds the shop name label, QQ icon and status
 * label, stores them in the holder, and routes clicks on the QQ icon and on id_item_view to the
 * holder's single onClick, which tells them apart by view id. unbind clears the fields and both
 * click listeners and may run only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
	private OrderDetailAdapter.TitleHolder target;

	private View view2131231607;

	private View view2131231197;

	@UiThread
	public OrderDetailAdapter$TitleHolder_ViewBinding(final OrderDetailAdapter.TitleHolder target, View source) {
		this.target = target;

		View view;
		target.mShopTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_title_textView, "field 'mShopTitleTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImageView' and method 'onClick'");
		target.mStoreQQImageView = Utils.castView(view, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImageView'", ImageView.class);
		view2131231607 = view;
		// DebouncingOnClickListener from ButterKnife suppresses rapid repeat clicks, so a quick
		// double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.id_status_textView, "field 'mStatusTextView'", TextView.class);
		// This view fills no holder field; only its click is wired, and the reference is kept so
		// unbind can remove the listener.
		view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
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
		OrderDetailAdapter.TitleHolder target = this.target;
		// target was nulled by the first call, so unbinding twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mShopTitleTextView = null;
		target.mStoreQQImageView = null;
		target.mStatusTextView = null;

		view2131231607.setOnClickListener(null);
		view2131231607 = null;
		view2131231197.setOnClickListener(null);
		view2131231197 = null;
	}
}
