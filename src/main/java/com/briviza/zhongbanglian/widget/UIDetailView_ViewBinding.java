/*
 * Wires a UIDetailView to the views inside a source view, and later detaches it. The constructor
 * finds each required view by resource id, casts it to the field's type and stores it straight
 * into the target's fields. Five of these views also get a debounced click listener that forwards
 * to target.onClickEvent. Those five views are also kept in this object's own fields, so unbind
 * can remove their listeners after it clears every target field. The constructor must run on the
 * UI thread, and unbind may be called only once.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;

public class UIDetailView_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind. A null value here is how a second unbind call
	 * is detected.
	 */
	private UIDetailView target;

	/**
	 * Each of these fields holds a view that got a click listener, kept so unbind can detach it.
	 * Each is the same object as the matching target field; for example, view2131231516 is the
	 * view stored in mSelectGoodsTextView.
	 */
	private View view2131231516;

	private View view2131231532;

	private View view2131231527;

	private View view2131231824;

	private View view2131231826;

	@UiThread
	public UIDetailView_ViewBinding(final UIDetailView target, View source) {
		this.target = target;

		View view;
		// Each lookup throws IllegalStateException if the id is missing from source or the view
		// has a different type, and the message names the field. So the layout must contain every
		// id bound here.
		target.mActionSloganLayout = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_action_slogan_layout, "field 'mActionSloganLayout'", RelativeLayout.class);
		target.mActionTimeLayout = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_action_time_layout, "field 'mActionTimeLayout'", RelativeLayout.class);
		target.mActionStartTimeTv = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_action_start_time_tv, "field 'mActionStartTimeTv'", TextView.class);
		target.mActionContentTv = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_action_content_tv, "field 'mActionContentTv'", TextView.class);
		target.mActionIconIv = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_action_icon_iv, "field 'mActionIconIv'", ImageView.class);
		target.mImageSlideshow = Utils.findRequiredViewAsType(source, R.id.id_cover_imageSlideshow, "field 'mImageSlideshow'", ImageSlideshow.class);
		target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
		target.mRemarkTextView = Utils.findRequiredViewAsType(source, R.id.id_remark_textView, "field 'mRemarkTextView'", TextView.class);
		target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
		target.mOrigionPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOrigionPriceTextView'", TextView.class);
		target.mTransportFeeTextView = Utils.findRequiredViewAsType(source, R.id.id_transport_fee_textView, "field 'mTransportFeeTextView'", TextView.class);
		target.mSoldCountTextView = Utils.findRequiredViewAsType(source, R.id.id_sold_count_textView, "field 'mSoldCountTextView'", TextView.class);
		target.mCityTextView = Utils.findRequiredViewAsType(source, R.id.id_city_textView, "field 'mCityTextView'", TextView.class);
		target.mRefundGoodsIndate = Utils.findRequiredViewAsType(source, R.id.id_refund_goods_indate, "field 'mRefundGoodsIndate'", TextView.class);
		// Clickable views are first found as a plain View, so the same object can be cast into the
		// field and also receive the listener. The description names both the field and the
		// method, for the error message.
		view = Utils.findRequiredView(source, R.id.id_select_goods_textView, "field 'mSelectGoodsTextView' and method 'onClickEvent'");
		target.mSelectGoodsTextView = Utils.castView(view, R.id.id_select_goods_textView, "field 'mSelectGoodsTextView'", TextView.class);
		view2131231516 = view;
		// Butter Knife's debouncing listener drops a click that arrives before the previous one
		// has been dispatched, so a fast double tap calls onClickEvent once. The raw View is
		// passed on, so onClickEvent has to tell the five sources apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		target.mDatailPointTextView = Utils.findRequiredViewAsType(source, R.id.id_add_datail_point_textView, "field 'mDatailPointTextView'", TextView.class);
		target.mCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_num_item_linearLayout, "field 'mCountLinearLayout'", RelativeLayout.class);
		target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.id_num_goods_textView, "field 'mNumTextView'", TextView.class);
		target.mShoppingCountLayout = Utils.findRequiredViewAsType(source, R.id.id_shopping_count_layout, "field 'mShoppingCountLayout'", LinearLayout.class);
		target.mNum = Utils.findRequiredViewAsType(source, R.id.shopping_list_item_num, "field 'mNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.shopping_list_item_add, "field 'mAddbutton' and method 'onClickEvent'");
		target.mAddbutton = Utils.castView(view, R.id.shopping_list_item_add, "field 'mAddbutton'", Button.class);
		view2131231824 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shopping_list_item_reduce, "field 'mReducebutton' and method 'onClickEvent'");
		target.mReducebutton = Utils.castView(view, R.id.shopping_list_item_reduce, "field 'mReducebutton'", Button.class);
		view2131231826 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_shop_item_view, "field 'mShopView' and method 'onClickEvent'");
		// No cast is needed here because mShopView is a plain View.
		target.mShopView = view;
		view2131231532 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		target.mShopIconImageView = Utils.findRequiredViewAsType(source, R.id.id_shop_icon_imageView, "field 'mShopIconImageView'", ImageView.class);
		target.mShopTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_title_textView, "field 'mShopTitleTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.id_shop_chat_qq_btn, "field 'mShopChatQQBtn' and method 'onClickEvent'");
		target.mShopChatQQBtn = Utils.castView(view, R.id.id_shop_chat_qq_btn, "field 'mShopChatQQBtn'", ImageView.class);
		view2131231527 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		target.mShopScoreTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_score_textView, "field 'mShopScoreTextView'", TextView.class);
		target.mShopGoodsCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_goods_count_textView, "field 'mShopGoodsCountTextView'", TextView.class);
		target.mShopSoldCountTextView = Utils.findRequiredViewAsType(source, R.id.id_shop_sold_count_textView, "field 'mShopSoldCountTextView'", TextView.class);
		target.mStockTextView = Utils.findRequiredViewAsType(source, R.id.id_stock_count_textView, "field 'mStockTextView'", TextView.class);
		target.mCouponRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_coupon_relativeLayout, "field 'mCouponRelativeLayout'", RelativeLayout.class);
		target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.id_goods_detail_coupon_textview, "field 'mCouponTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is read into a local and the field is cleared first. A second call then hits
		// the null check and throws instead of clearing twice.
		UIDetailView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing these fields drops the target's references to the layout's views. Any use of
		// them on the target after this point sees null.
		target.mActionSloganLayout = null;
		target.mActionTimeLayout = null;
		target.mActionStartTimeTv = null;
		target.mActionContentTv = null;
		target.mActionIconIv = null;
		target.mImageSlideshow = null;
		target.mTitleTextView = null;
		target.mRemarkTextView = null;
		target.mSalePriceTextView = null;
		target.mOrigionPriceTextView = null;
		target.mTransportFeeTextView = null;
		target.mSoldCountTextView = null;
		target.mCityTextView = null;
		target.mRefundGoodsIndate = null;
		target.mSelectGoodsTextView = null;
		target.mDatailPointTextView = null;
		target.mCountLinearLayout = null;
		target.mNumTextView = null;
		target.mShoppingCountLayout = null;
		target.mNum = null;
		target.mAddbutton = null;
		target.mReducebutton = null;
		target.mShopView = null;
		target.mShopIconImageView = null;
		target.mShopTitleTextView = null;
		target.mShopChatQQBtn = null;
		target.mShopGoodsCountTextView = null;
		target.mShopScoreTextView = null;
		target.mShopSoldCountTextView = null;
		target.mStockTextView = null;
		target.mCouponRelativeLayout = null;
		target.mCouponTextView = null;

		// Listeners are removed because each anonymous listener holds the target, and the views
		// may outlive this binding. The five cached views are non-null here, since the constructor
		// set all of them.
		view2131231516.setOnClickListener(null);
		view2131231516 = null;
		view2131231824.setOnClickListener(null);
		view2131231824 = null;
		view2131231826.setOnClickListener(null);
		view2131231826 = null;
		view2131231532.setOnClickListener(null);
		view2131231532 = null;
		view2131231527.setOnClickListener(null);
		view2131231527 = null;
	}
}
