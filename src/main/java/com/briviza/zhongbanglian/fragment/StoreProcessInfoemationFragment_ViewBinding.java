/*
 * Binds the fragment's two view fields: the constructor looks up the recycler view and refresh
 * layout by id in the inflated view and assigns them, and unbind sets them back to null.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class StoreProcessInfoemationFragment_ViewBinding implements Unbinder {
    private StoreProcessInfoemationFragment target;

    @UiThread
    public StoreProcessInfoemationFragment_ViewBinding(StoreProcessInfoemationFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreProcessInfoemationFragment target = this.target;
        // The target reference is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
