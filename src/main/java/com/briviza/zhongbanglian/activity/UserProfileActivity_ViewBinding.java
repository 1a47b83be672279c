/*
 * Binds UserProfileActivity's avatar and nickname views and attaches debouncing click listeners
 * for avatar picking, logout and nickname editing. Each clickable view is kept in a field so
 * unbind can detach its listener, and unbind can run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
    private UserProfileActivity target;

    /**
     * Each of these three fields holds one clicked view, so that unbind can remove its listener.
     */
    private View view2131230913;

    private View view2131231228;

    private View view2131231335;

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        // With no explicit root, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click target, so it is found once and then cast
        // to ImageView.
        view = Utils.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onPickImageView'");
        target.mAvatarImageView = Utils.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onPickImageView takes the clicked view, so p0 is passed through.
                target.onPickImageView(p0);
            }
        });
        // The nickname text is only a field and has no click handler.
        target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.id_nickName_textView, "field 'mNickNameTextView'", TextView.class);
        // startUserLogoutTask takes no arguments, so the clicked view is not forwarded.
        view = Utils.findRequiredView(source, R.id.id_logout_button, "method 'startUserLogoutTask'");
        view2131231228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startUserLogoutTask();
            }
        });
        // The clickable nickname row is a separate view from the nickname text.
        view = Utils.findRequiredView(source, R.id.id_nickName_itemView, "method 'onEditNickNameTask'");
        view2131231335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditNickNameTask();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserProfileActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarImageView = null;
        target.mNickNameTextView = null;

        // Listeners are removed so the views no longer point back to the activity.
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
        view2131231335.setOnClickListener(null);
        view2131231335 = null;
    }
}
