/*
 * Connects SineInActivity's annotated fields to views in its layout, sends button clicks to its
 * onClick, and undoes both in unbind. The one-argument constructor searches the activity's decor
 * view, so the layout must already be set when it runs. Views are looked up by resource id, and
 * buttonView keeps the clickable view so unbind can remove its listener.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SineInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private SineInActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View buttonView;

  @UiThread
  public SineInActivity_ViewBinding(SineInActivity target) {
    // The decor view holds the content set by setContentView, so this must run after that call, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SineInActivity_ViewBinding(final SineInActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the named
    // type; the quoted string only names the field in that error message.
    target.mAvatarimageView = Utils.findRequiredViewAsType(source, R.id.id_sine_in_avatar_imageView, "field 'mAvatarimageView'", CircleImageView.class);
    target.mSineInTips1 = Utils.findRequiredViewAsType(source, R.id.id_sine_in_tips1, "field 'mSineInTips1'", TextView.class);
    target.mSineInName = Utils.findRequiredViewAsType(source, R.id.id_account_name_textview, "field 'mSineInName'", TextView.class);
    target.mSineInTips2 = Utils.findRequiredViewAsType(source, R.id.id_sine_in_tips2, "field 'mSineInTips2'", TextView.class);
    View view;
    // The button needs both a field and a listener, so it is found once as a plain View and then
    // cast, instead of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.id_sine_in_button, "field 'mSineInButton' and method 'onClick'");
    target.mSineInButton = Utils.castView(view, R.id.id_sine_in_button, "field 'mSineInButton'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSineInDay1 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day1_text, "field 'mSineInDay1'", TextView.class);
    target.mSineInImage1 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day1_image, "field 'mSineInImage1'", ImageView.class);
    target.mSineInCoin1 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin1_text, "field 'mSineInCoin1'", TextView.class);
    target.mSineInDay2 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day2_text, "field 'mSineInDay2'", TextView.class);
    target.mSineInImage2 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day2_image, "field 'mSineInImage2'", ImageView.class);
    target.mSineInCoin2 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin2_text, "field 'mSineInCoin2'", TextView.class);
    target.mSineInDay3 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day3_text, "field 'mSineInDay3'", TextView.class);
    target.mSineInImage3 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day3_image, "field 'mSineInImage3'", ImageView.class);
    target.mSineInCoin3 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin3_text, "field 'mSineInCoin3'", TextView.class);
    target.mSineInDay4 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day4_text, "field 'mSineInDay4'", TextView.class);
    target.mSineInImage4 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day4_image, "field 'mSineInImage4'", ImageView.class);
    target.mSineInCoin4 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin4_text, "field 'mSineInCoin4'", TextView.class);
    target.mSineInDay5 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day5_text, "field 'mSineInDay5'", TextView.class);
    target.mSineInImage5 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day5_image, "field 'mSineInImage5'", ImageView.class);
    target.mSineInCoin5 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin5_text, "field 'mSineInCoin5'", TextView.class);
    target.mSineInDay6 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day6_text, "field 'mSineInDay6'", TextView.class);
    target.mSineInImage6 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day6_image, "field 'mSineInImage6'", ImageView.class);
    target.mSineInCoin6 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin6_text, "field 'mSineInCoin6'", TextView.class);
    target.mSineInDay7 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day7_text, "field 'mSineInDay7'", TextView.class);
    target.mSineInImage7 = Utils.findRequiredViewAsType(source, R.id.id_sinein_day7_image, "field 'mSineInImage7'", ImageView.class);
    target.mSineInCoin7 = Utils.findRequiredViewAsType(source, R.id.id_sinein_coin7_text, "field 'mSineInCoin7'", TextView.class);
    // These two lines are bound as plain Views, so no type check applies to them.
    target.mLineView1 = Utils.findRequiredView(source, R.id.id_sine_in_line_1, "field 'mLineView1'");
    target.mLineView2 = Utils.findRequiredView(source, R.id.id_sine_in_line_2, "field 'mLineView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SineInActivity target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target on the next
    // line before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.mAvatarimageView = null;
    target.mSineInTips1 = null;
    target.mSineInName = null;
    target.mSineInTips2 = null;
    target.mSineInButton = null;
    target.mSineInDay1 = null;
    target.mSineInImage1 = null;
    target.mSineInCoin1 = null;
    target.mSineInDay2 = null;
    target.mSineInImage2 = null;
    target.mSineInCoin2 = null;
    target.mSineInDay3 = null;
    target.mSineInImage3 = null;
    target.mSineInCoin3 = null;
    target.mSineInDay4 = null;
    target.mSineInImage4 = null;
    target.mSineInCoin4 = null;
    target.mSineInDay5 = null;
    target.mSineInImage5 = null;
    target.mSineInCoin5 = null;
    target.mSineInDay6 = null;
    target.mSineInImage6 = null;
    target.mSineInCoin6 = null;
    target.mSineInDay7 = null;
    target.mSineInImage7 = null;
    target.mSineInCoin7 = null;
    target.mLineView1 = null;
    target.mLineView2 = null;

    // Removing the listener also drops the anonymous listener, which holds the activity as its
    // target.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
