/*
 * Connects IntegralSoonActivity's recycler view and refresh layout fields to layout views by id,
 * and clears them on unbind. The one-argument constructor looks them up in the window's decor
 * view. Each lookup requires its id to be present with the stated type.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class IntegralSoonActivity_ViewBinding implements Unbinder {
    private IntegralSoonActivity target;

    @UiThread
    public IntegralSoonActivity_ViewBinding(IntegralSoonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralSoonActivity_ViewBinding(IntegralSoonActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralSoonActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
