/*
 * Finds the list and refresh layout in the inflated view and writes them into
 * CollectStoreFragment's bound fields. unbind nulls those fields and forgets the target.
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

public class CollectStoreFragment_ViewBinding implements Unbinder {
    private CollectStoreFragment target;

    @UiThread
    public CollectStoreFragment_ViewBinding(CollectStoreFragment target, View source) {
        this.target = target;

        // Required lookups: a layout lacking either id fails at bind time instead of leaving a
        // null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectStoreFragment target = this.target;
        // A repeated unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
