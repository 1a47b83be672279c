/*
 * Connects a ViewHolder to one ordered-goods row: it finds the cover image and the title, spec,
 * count and price labels, stores them in the holder's fields, and sends clicks on id_item_view
 * through a debouncing listener to the holder's onClick. unbind clears those fields and the click
 * listener; a second call throws IllegalStateException.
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

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
	private OrderDetailAdapter.ViewHolder target;

	private View view2131231197;

	@UiThread
	public OrderDetailAdapter$ViewHolder_ViewBinding(final OrderDetailAdapter.ViewHolder target, View source) {
		this.target = target;

		View view;
		target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
		target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
		target.mAttrTextView = Utils.findRequiredViewAsType(source, R.id.id_attr_textView, "field 'mAttrTextView'", TextView.class);
		target.mGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_count_textView, "field 'mGoodsCountTextView'", TextView.class);
		target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_price_textView, "field 'mPriceTextView'", TextView.class);
		// No field receives this view; only its click is wired, so the reference exists just for
		// unbind to remove the listener.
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
		OrderDetailAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCoverImageView = null;
		target.mTitleTextView = null;
		target.mAttrTextView = null;
		target.mGoodsCountTextView = null;
		target.mPriceTextView = null;

		// Removing the listener drops the anonymous class's hold on target, so the holder is not
		// reachable through the view after unbind.
		view2131231197.setOnClickListener(null);
		view2131231197 = null;
	}
}
