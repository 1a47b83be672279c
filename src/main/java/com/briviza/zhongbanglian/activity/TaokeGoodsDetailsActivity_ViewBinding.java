/*
 * Binds TaokeGoodsDetailsActivity's RecyclerView field and connects the back image to onClickEvent
 * through a debouncing click listener. unbind reverses both and can run only once per binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class TaokeGoodsDetailsActivity_ViewBinding implements Unbinder {
    private TaokeGoodsDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view2131230924;

    @UiThread
    public TaokeGoodsDetailsActivity_ViewBinding(TaokeGoodsDetailsActivity target) {
        // With no explicit root, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaokeGoodsDetailsActivity_ViewBinding(final TaokeGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The "required" lookup fails when the id is missing from the layout, instead of leaving
        // the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_back_imageView, "method 'onClickEvent'");
        view2131230924 = view;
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
        TaokeGoodsDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131230924.setOnClickListener(null);
        view2131230924 = null;
    }
}
