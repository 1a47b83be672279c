/*
 * Connects a FooterHolder to its footer layout: it finds the remark EditText and the transport fee
 * row and label in the source view, stores them in the holder's fields, and attaches a TextWatcher
 * that passes each text change to the holder. unbind reverses this by clearing the fields and
 * detaching the watcher, so it must come after the constructor and may run once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class OrderDetailAdapter$FooterHolder_ViewBinding implements Unbinder {
	private OrderDetailAdapter.FooterHolder target;

	private View view2131231696;

	/**
	 * Kept so unbind can remove this same watcher instance, since removeTextChangedListener needs
	 * the object that was added.
	 */
	private TextWatcher view2131231696TextWatcher;

	@UiThread
	public OrderDetailAdapter$FooterHolder_ViewBinding(final OrderDetailAdapter.FooterHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.id_user_remark_editText, "field 'mUserRemarkEditText' and method 'afterTextChanged'");
		target.mUserRemarkEditText = Utils.castView(view, R.id.id_user_remark_editText, "field 'mUserRemarkEditText'", EditText.class);
		view2131231696 = view;
		// Only onTextChanged does work: the changed text is cast to Editable and handed to the
		// holder's afterTextChanged, so the holder sees the text after every edit; the other two
		// callbacks are empty.
		view2131231696TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.afterTextChanged((Editable) Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(view2131231696TextWatcher);
		target.mTransportFeeItemView = Utils.findRequiredView(source, R.id.id_transport_fee_itemView, "field 'mTransportFeeItemView'");
		target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderDetailAdapter.FooterHolder target = this.target;
		// target is nulled just below, so a second unbind fails here instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mUserRemarkEditText = null;
		target.mTransportFeeItemView = null;
		target.mTransportFeeTextView = null;

		((TextView)view2131231696).removeTextChangedListener(view2131231696TextWatcher);
		view2131231696TextWatcher = null;
		view2131231696 = null;
	}
}
