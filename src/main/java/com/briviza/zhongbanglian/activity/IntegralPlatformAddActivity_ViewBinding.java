/*
 * Connects IntegralPlatformAddActivity's three view fields to their layout views by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches a given root. Each lookup requires the id to exist with the stated
 * type, and the quoted field name is used in the error if it does not.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralPlatformAddActivity_ViewBinding implements Unbinder {
    private IntegralPlatformAddActivity target;

    @UiThread
    public IntegralPlatformAddActivity_ViewBinding(IntegralPlatformAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralPlatformAddActivity_ViewBinding(IntegralPlatformAddActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mPointView = Utils.findRequiredViewAsType(source, R.id.id_integral_point_text_view, "field 'mPointView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralPlatformAddActivity target = this.target;
        // Bindings can be cleared only once, because target is nulled below and a second call
        // finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mPointView = null;
    }
}
