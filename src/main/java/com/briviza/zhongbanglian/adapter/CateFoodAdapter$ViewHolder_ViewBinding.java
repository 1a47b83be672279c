/*
 * Binds the category goods holder to its layout: the constructor finds the cover, title, sale
 * price and original price views under the source, sets them on the holder, and sends item view
 * clicks to the holder's onClick through a debouncing listener. unbind clears those fields and
 * removes the listener, and it may run only once.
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

public class CateFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CateFoodAdapter.ViewHolder target;

    /**
     * Kept so that unbind can take the click listener back off the item view.
     */
    private View view2131231197;

    @UiThread
    public CateFoodAdapter$ViewHolder_ViewBinding(final CateFoodAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.id_sale_price_textView, "field 'mSalePriceTextView'", TextView.class);
        target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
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
        CateFoodAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a repeat call fails here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImageView = null;
        target.mTitleTextView = null;
        target.mSalePriceTextView = null;
        target.mOriginTextView = null;

        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }
}
