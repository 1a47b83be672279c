/*
 * Connects the seckill header holder's thirteen view fields to the views of its inflated item
 * layout, and disconnects them again. The constructor fills every field of the target from the
 * source view by resource id. unbind later nulls the same fields and forgets the target, so the
 * two must run in that order and unbind only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.WrapContentSeckillHeightViewPager;

public class HomepageNationSeckillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HomepageNationSeckillAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup takes the view with the given id from source and casts
   * it to the field's type. ButterKnife's Utils throws IllegalStateException naming the field when
   * a view is missing or of another type, so the layout must contain all thirteen ids.
   */
  @UiThread
  public HomepageNationSeckillAdapter$ViewHolder_ViewBinding(HomepageNationSeckillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleOneTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_one_textView, "field 'mTitleOneTextView'", TextView.class);
    target.mPeriodOneTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_period_one_textView, "field 'mPeriodOneTextView'", TextView.class);
    target.mTitleTwoTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_two_textView, "field 'mTitleTwoTextView'", TextView.class);
    target.mPeriodTwoTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_period_two_textView, "field 'mPeriodTwoTextView'", TextView.class);
    target.mTitleThreeTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_three_textView, "field 'mTitleThreeTextView'", TextView.class);
    target.mPeriodThreeTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_period_three_textView, "field 'mPeriodThreeTextView'", TextView.class);
    target.mTitleFourTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_four_textView, "field 'mTitleFourTextView'", TextView.class);
    target.mPeriodFourTextView = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_period_four_textView, "field 'mPeriodFourTextView'", TextView.class);
    target.mTitleOneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_one_relativeLayout, "field 'mTitleOneRelativeLayout'", RelativeLayout.class);
    target.mTitleTwoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_two_relativeLayout, "field 'mTitleTwoRelativeLayout'", RelativeLayout.class);
    target.mTitleThreeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_three_relativeLayout, "field 'mTitleThreeRelativeLayout'", RelativeLayout.class);
    target.mTitleFourRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_nation_seckill_time_four_relativeLayout, "field 'mTitleFourRelativeLayout'", RelativeLayout.class);
    // The pager is cast to the app's own WrapContentSeckillHeightViewPager, so the view at this id
    // must be that class or a subclass of it.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.id_seckill_viewpager, "field 'mViewPage'", WrapContentSeckillHeightViewPager.class);
  }

  /**
   * Releases the view references so the holder no longer holds the item layout. The target is
   * cleared before its fields, so a second call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomepageNationSeckillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleOneTextView = null;
    target.mPeriodOneTextView = null;
    target.mTitleTwoTextView = null;
    target.mPeriodTwoTextView = null;
    target.mTitleThreeTextView = null;
    target.mPeriodThreeTextView = null;
    target.mTitleFourTextView = null;
    target.mPeriodFourTextView = null;
    target.mTitleOneRelativeLayout = null;
    target.mTitleTwoRelativeLayout = null;
    target.mTitleThreeRelativeLayout = null;
    target.mTitleFourRelativeLayout = null;
    target.mViewPage = null;
  }
}
