/*
 * Inflates the recycler-view layout into a view that is not attached to parent and hands it out
 * through getContainView. Parent only supplies layout parameters for the inflation, and
 * ButterKnife.bind runs against the inflated view.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;

public class UIHomepageFooterView {

    private Activity mActivity;

    private View mHeaderView;

    public UIHomepageFooterView(Activity context, ViewGroup parent) {
        this.mActivity = context;
        this.mHeaderView = parent;

        this.mHeaderView = LayoutInflater.from(context).inflate(R.layout.fragment_recyclerview, parent, false);

        ButterKnife.bind(this, mHeaderView);
    }

    public View getContainView() {
        return mHeaderView;
    }
}
