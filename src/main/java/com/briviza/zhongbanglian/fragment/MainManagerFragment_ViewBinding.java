/*
 * Connects MainManagerFragment's five label fields to views in its inflated layout and later
 * releases them; ButterKnife.bind finds this class from the target's class name plus the
 * _ViewBinding suffix.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class MainManagerFragment_ViewBinding implements Unbinder {
    private MainManagerFragment target;

    @UiThread
    public MainManagerFragment_ViewBinding(MainManagerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted field
        // name only feeds that error message.
        target.mOne = Utils.findRequiredViewAsType(source, R.id.id_managerr_one, "field 'mOne'", TextView.class);
        target.mTwo = Utils.findRequiredViewAsType(source, R.id.id_manager_two, "field 'mTwo'", TextView.class);
        target.mThree = Utils.findRequiredViewAsType(source, R.id.id_manager_three, "field 'mThree'", TextView.class);
        target.mFour = Utils.findRequiredViewAsType(source, R.id.id_manager_four, "field 'mFour'", TextView.class);
        target.mFive = Utils.findRequiredViewAsType(source, R.id.id_manager_five, "field 'mFive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainManagerFragment target = this.target;
        // Because target is cleared before the fields, a second unbind call fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOne = null;
        target.mTwo = null;
        target.mThree = null;
        target.mFour = null;
        target.mFive = null;
    }
}
