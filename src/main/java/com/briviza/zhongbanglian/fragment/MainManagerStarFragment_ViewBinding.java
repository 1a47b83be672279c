/*
 * Connects MainManagerStarFragment's five label fields to views in its inflated layout and nulls
 * them again on unbind; ButterKnife.bind picks this class from the target's class name.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class MainManagerStarFragment_ViewBinding implements Unbinder {
  private MainManagerStarFragment target;

  @UiThread
  public MainManagerStarFragment_ViewBinding(MainManagerStarFragment target, View source) {
    this.target = target;

    // If an id is absent or its view is not a TextView, the lookup throws, and the quoted field
    // name appears in that message.
    target.mOne = Utils.findRequiredViewAsType(source, R.id.id_manager_star_one, "field 'mOne'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.id_manager_star_two, "field 'mTwo'", TextView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.id_manager_star_three, "field 'mThree'", TextView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.id_manager_star_four, "field 'mFour'", TextView.class);
    target.mFive = Utils.findRequiredViewAsType(source, R.id.id_manager_star_five, "field 'mFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainManagerStarFragment target = this.target;
    // Because target is nulled before the fields, a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mFive = null;
  }
}
