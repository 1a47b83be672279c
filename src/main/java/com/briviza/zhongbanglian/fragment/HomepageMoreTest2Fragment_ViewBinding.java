/*
 * Binds five views from a fragment's inflated layout onto that fragment's fields, and later clears
 * them. The constructor looks up each view by id under the source view, casts it to the expected
 * type and assigns it. After that, unbind may succeed only once, leaving every bound field null.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UITitleView;

public class HomepageMoreTest2Fragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind. Null marks the bindings as already cleared.
     */
    private HomepageMoreTest2Fragment target;

    @UiThread
    public HomepageMoreTest2Fragment_ViewBinding(HomepageMoreTest2Fragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent from source.
        target.mTitleView =
                Utils.findRequiredViewAsType(
                        source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);

        target.mRecyclerView =
                Utils.findRequiredViewAsType(
                        source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.id_refreshLayout, "field 'mRefreshLayout'",SwipeRefreshLayout.class);

        target.mEditTextBack = Utils.findRequiredViewAsType(source,
                R.id.id_search_editText, "field 'mEditTextBack'", EditText.class);

        target.mSearchImageView = Utils.findRequiredViewAsType(source,
                R.id.id_scan_code_imageView, "field 'mSearchImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageMoreTest2Fragment fragment = target;
        // A repeated unbind reaches this check with a null target and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any later call fail the check above.
        target = null;

        // Nulling each field stops the fragment holding references to these views.
        fragment.mTitleView = null;
        fragment.mRecyclerView = null;
        fragment.mRefreshLayout = null;
        fragment.mEditTextBack = null;
        fragment.mSearchImageView = null;
    }
}
