/*
 * Connects SubheadAdapter.ViewHolder to its layout. The constructor looks up the title text, the
 * voice button and the voice hint in the inflated source view and stores them in the holder's
 * fields. It also routes clicks on the button to onClickEvent through a debouncing listener.
 * unbind later reverses all of this.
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

public class SubheadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubheadAdapter.ViewHolder target;

  /**
   * Keeps the button view so unbind can still detach its click listener after the holder's field
   * has been cleared.
   */
  private View view2131230879;

  @UiThread
  public SubheadAdapter$ViewHolder_ViewBinding(final SubheadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_adapter_sub_header_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_adapter_sub_header_voice_btn, "field 'mVoiceBtn' and method 'onClickEvent'");
    target.mVoiceBtn = Utils.castView(view, R.id.id_adapter_sub_header_voice_btn, "field 'mVoiceBtn'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mVoiceHint = Utils.findRequiredViewAsType(source, R.id.id_adapter_sub_header_voice_hint, "field 'mVoiceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubheadAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mVoiceBtn = null;
    target.mVoiceHint = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
