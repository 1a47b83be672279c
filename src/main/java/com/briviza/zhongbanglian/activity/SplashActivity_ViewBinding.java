/*
 * Connects SplashActivity's three views to its fields and routes clicks on the advert image and
 * the skip button to onClickListener. The constructor looks each view up by ID and fails if one is
 * missing or of the wrong type. It keeps the clicked views so unbind can detach their listeners
 * and clear the fields, after which a second unbind throws.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;
    private View adImageViewClickTarget;
    private View jumpBtnClickTarget;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the whole window from its decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.mAdvertsView = Utils.findRequiredViewAsType(source, R.id.id_splash_adverts_view, "field 'mAdvertsView'",
                FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.id_splash_adverts_imageView,
                "field 'mAdImageView' and method 'onClickListener'");
        target.mAdImageView = Utils.castView(view, R.id.id_splash_adverts_imageView, "field 'mAdImageView'",
                ImageView.class);
        adImageViewClickTarget = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
        // does not queue two messages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_splash_adverts_jump_btn, "field 'mJumpBtn' and " +
                "method 'onClickListener'");
        target.mJumpBtn = Utils.castView(view, R.id.id_splash_adverts_jump_btn, "field 'mJumpBtn'", TextView.class);
        jumpBtnClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Calling unbind a second time is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdvertsView = null;
        target.mAdImageView = null;
        target.mJumpBtn = null;

        // Removing listeners stops later clicks from reaching an activity whose view fields are
        // now null.
        adImageViewClickTarget.setOnClickListener(null);
        adImageViewClickTarget = null;
        jumpBtnClickTarget.setOnClickListener(null);
        jumpBtnClickTarget = null;
    }
}
