/*
 * Connects StorePaycostActivity's tip text field and its one button to the layout. The text view
 * is found and cast into the activity's field, and the button gets a debounced listener that
 * forwards to onClick. unbind clears both, removes the listener, and throws if it runs a second
 * time.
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

public class StorePaycostActivity_ViewBinding implements Unbinder {

    private StorePaycostActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View loginButtonView;

    @UiThread
    public StorePaycostActivity_ViewBinding(StorePaycostActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StorePaycostActivity_ViewBinding(final StorePaycostActivity target, View view) {
        this.target = target;
        target.mTipTextView = Utils.findRequiredViewAsType(view, R.id.id_coupon_edittext,
                "field 'mTipTextView'", TextView.class);
        // The button has no field in the activity, so the description names only the click method.
        View view_login = Utils.findRequiredView(view, R.id.id_login_button,
                "method 'onClick'");
        loginButtonView = view_login;
        view_login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePaycostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.mTipTextView = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;

    }
}
