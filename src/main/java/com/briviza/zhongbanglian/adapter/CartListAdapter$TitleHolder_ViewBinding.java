/*
 * Wires a cart shop-header holder to its layout: the constructor finds the check box, title and QQ
 * icon under the given source view, stores them in the holder's fields, and sends clicks on the QQ
 * icon and on the item view to the holder's onClick through debouncing listeners. The two
 * clickable views are kept so that unbind can detach their listeners, and unbind may run only once
 * after construction.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CartListAdapter$TitleHolder_ViewBinding implements Unbinder {
    private CartListAdapter.TitleHolder target;

    /**
     * Kept only so that unbind can remove the QQ icon's click listener.
     */
    private View view2131231607;

    private View view2131231197;

    @UiThread
    public CartListAdapter$TitleHolder_ViewBinding(final CartListAdapter.TitleHolder target, View source) {
        this.target = target;

        View view;
        target.mStoreCheckBox = Utils.findRequiredViewAsType(source, R.id.id_store_selectAll_checkbox, "field 'mStoreCheckBox'", ImageView.class);
        target.mStoreTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_store_title_textView, "field 'mStoreTitleTextView'", TextView.class);
        // The view is looked up once and used both as the field value and as the click target; if
        // the view is missing, the lookup throws rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImage' and method 'onClick'");
        target.mStoreQQImage = Utils.castView(view, R.id.id_store_info_chat_qq_image, "field 'mStoreQQImage'", ImageView.class);
        view2131231607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartListAdapter.TitleHolder target = this.target;
        // The first unbind clears target, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStoreCheckBox = null;
        target.mStoreTitleTextView = null;
        target.mStoreQQImage = null;

        view2131231607.setOnClickListener(null);
        view2131231607 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }
}
