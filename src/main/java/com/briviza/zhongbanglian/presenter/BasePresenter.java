/*
 * Base for presenters: it holds the context and the view they report to, and subclasses use both
 * through the protected fields.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.view.BaseView;

public abstract class BasePresenter<T extends BaseView> {

    protected Context mContext;
    protected T mBaseView;

    public BasePresenter(Context mContext, T mBaseView) {
        this.mContext = mContext;
        this.mBaseView = mBaseView;
    }

}
