/*
 * Binds StoreAttrActivity's four text views, the three attribute options and the login button, and
 * sends a click on any of them to onClickEvent, which tells them apart by view ID. The constructor
 * looks each view up by ID and stores it in the activity field and in a private click-target
 * field. unbind clears the activity fields, detaches every listener and can run only once.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreAttrActivity_ViewBinding implements Unbinder {

    private StoreAttrActivity target;
    /**
     * Kept only so unbind can remove the listener after the activity's own field has been cleared.
     */
    private View onlineCheckClickTarget;
    private View offlineCheckClickTarget;
    private View storeCheckClickTarget;
    private View loginBtnClickTarget;

    @UiThread
    public StoreAttrActivity_ViewBinding(StoreAttrActivity target) {
        // Starts the lookup at the window's decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreAttrActivity_ViewBinding(final StoreAttrActivity target, View source) {
        this.target = target;

        // Fails with the given description if the ID is not in the layout; castView then fails if
        // the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.id_store_attr_online_check,
                "field 'mOnlineCheck' and method 'onClickEvent'");
        target.mOnlineCheck = Utils.castView(view, R.id.id_store_attr_online_check, "field " +
                "'mOnlineCheck'", TextView.class);
        onlineCheckClickTarget = view;
        // Each view gets its own debouncing listener that forwards the clicked view, so
        // onClickEvent can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_store_attr_offline_check,
                "field 'mOfflineCheck' and method 'onClickEvent'");
        target.mOfflineCheck = Utils.castView(view, R.id.id_store_attr_offline_check,
                "field 'mOfflineCheck'", TextView.class);
        offlineCheckClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_store_attr_store_check,
                "field 'mStoreCheck' and method 'onClickEvent'");
        target.mStoreCheck = Utils.castView(view, R.id.id_store_attr_store_check, "field" +
                " 'mStoreCheck'", TextView.class);
        storeCheckClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_store_attr_login_btn,
                "field 'mLoginBtn' and method 'onClickEvent'");
        target.mLoginBtn = Utils.castView(view, R.id.id_store_attr_login_btn, "field " +
                "'mLoginBtn'", TextView.class);
        loginBtnClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAttrActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOnlineCheck = null;
        target.mOfflineCheck = null;
        target.mStoreCheck = null;
        target.mLoginBtn = null;

        // Detaching listeners keeps clicks after unbind from reaching onClickEvent, which would
        // then use the nulled fields.
        onlineCheckClickTarget.setOnClickListener(null);
        onlineCheckClickTarget = null;
        offlineCheckClickTarget.setOnClickListener(null);
        offlineCheckClickTarget = null;
        storeCheckClickTarget.setOnClickListener(null);
        storeCheckClickTarget = null;
        loginBtnClickTarget.setOnClickListener(null);
        loginBtnClickTarget = null;
    }
}
