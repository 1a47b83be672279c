/*
 * Binds the countdown container and rounded image of a recommended seckill item onto
 * HomepageSeckillRecommendedAdapter.ViewHolder, and releases them in unbind. Nulling target marks
 * the binding as released, so unbind works only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.RoundImageView;

public class HomepageSeckillRecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageSeckillRecommendedAdapter.ViewHolder target;

  @UiThread
  public HomepageSeckillRecommendedAdapter$ViewHolder_ViewBinding(HomepageSeckillRecommendedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type throws, citing the named
    // field.
    target.mCountownLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_seckill_recommended_countdown_linearLayout, "field 'mCountownLinearLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_seckill_recommended_imageView, "field 'mImageView'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageSeckillRecommendedAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountownLinearLayout = null;
    target.mImageView = null;
  }
}
