/*
 * Binds the integral goods holder's six view fields by id and forwards taps on the item view to
 * the holder's onClick. Construction happens on the UI thread against the inflated row. Any
 * missing id or wrong view type throws, and the message names the field or method. unbind clears
 * every field and detaches the listener, and it refuses a second call.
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

public class QualityIntegralListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. Unbind sets it to null so that a repeated call is caught.
     */
    private QualityIntegralListAdapter.ViewHolder target;

    /**
     * The clickable view, kept so that unbind removes the listener from the same view.
     */
    private View itemView;

    @UiThread
    public QualityIntegralListAdapter$ViewHolder_ViewBinding(final QualityIntegralListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.id_corner_ImageView, "field 'mCornerImageView'", ImageView.class);
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_imageView, "field 'mCoverImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mConvertPriceTextView = Utils.findRequiredViewAsType(source, R.id.id_convert_price_textView, "field 'mConvertPriceTextView'", TextView.class);
        target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.id_origion_price_textView, "field 'mOriginTextView'", TextView.class);
        target.mStoreTextView = Utils.findRequiredViewAsType(source, R.id.id_homepage_store_textView, "field 'mStoreTextView'", TextView.class);
        // Reassigning source to the item view is safe only because every field lookup above has
        // already searched the full row.
        source = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
        itemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Debounced taps arrive here and are passed straight to the holder's onClick with
                // the tapped view.
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityIntegralListAdapter.ViewHolder target = this.target;
        // Throws on a second unbind rather than touching a holder that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCornerImageView = null;
        target.mCoverImageView = null;
        target.mTitleTextView = null;
        target.mConvertPriceTextView = null;
        target.mOriginTextView = null;
        target.mStoreTextView = null;

        // Detaching the listener releases its captured reference to the holder.
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
