/*
 * Connects BannerItemFragment to its inflated layout. The constructor finds the required image
 * view, stores it in the fragment's field and attaches a debouncing click listener that forwards
 * to the fragment's onClick. unbind undoes each of these steps.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class BannerItemFragment_ViewBinding implements Unbinder {
    private BannerItemFragment target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View coverView;

    @UiThread
    public BannerItemFragment_ViewBinding(final BannerItemFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_imageView, "field 'mCoverImageView' and method 'onClick'");
        target.mCoverImageView = Utils.castView(view, R.id.id_imageView, "field 'mCoverImageView'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerItemFragment target = this.target;
        // A second unbind fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImageView = null;

        coverView.setOnClickListener(null);
        coverView = null;
    }
}
