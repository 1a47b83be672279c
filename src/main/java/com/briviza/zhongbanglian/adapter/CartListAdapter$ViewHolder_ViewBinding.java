/*
 * Binds a cart goods-row holder to its layout: the constructor finds the check box, cover, title,
 * spec, price, quantity editor and score views under the source, casts each to its field type, and
 * sends item view clicks to the holder's onClick through a debouncing listener. unbind undoes
 * this, nulling every field and removing the listener; calling it a second time throws.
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
import com.briviza.zhongbanglian.widget.ComputeEditText;

public class CartListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CartListAdapter.ViewHolder target;

    /**
     * Held only so that unbind can clear the item view's click listener.
     */
    private View view2131231197;

    @UiThread
    public CartListAdapter$ViewHolder_ViewBinding(final CartListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.mGoodsAllCheckBox = Utils.findRequiredViewAsType(source, R.id.id_selectAll_checkbox, "field 'mGoodsAllCheckBox'", ImageView.class);
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mRemarkTextView = Utils.findRequiredViewAsType(source, R.id.id_remark_textView, "field 'mRemarkTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_price_textView, "field 'mPriceTextView'", TextView.class);
        // The quantity field is cast to the project's ComputeEditText, so the layout must use that
        // widget under this id or the typed lookup fails.
        target.mComputeEditText = Utils.findRequiredViewAsType(source, R.id.id_compute_editText, "field 'mComputeEditText'", ComputeEditText.class);
        target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.id_shopcart_score_texyView, "field 'mScoreTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
        view2131231197 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once.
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
        CartListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsAllCheckBox = null;
        target.mCoverImageView = null;
        target.mTitleTextView = null;
        target.mRemarkTextView = null;
        target.mPriceTextView = null;
        target.mComputeEditText = null;
        target.mScoreTextView = null;

        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }
}
