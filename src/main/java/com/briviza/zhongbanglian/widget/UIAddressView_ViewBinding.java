/*
 * Binds the four address text views into a UIAddressView and routes clicks on the whole source
 * view to its onClick through a debounced listener. unbind clears these fields and the listener,
 * and may run only once.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UIAddressView_ViewBinding implements Unbinder {
  private UIAddressView target;

  private View viewSource;

  @UiThread
  public UIAddressView_ViewBinding(UIAddressView target) {
    // With one argument, the view serves as its own binding source.
    this(target, target);
  }

  @UiThread
  public UIAddressView_ViewBinding(final UIAddressView target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mMobileTextView = Utils.findRequiredViewAsType(source, R.id.id_mobile_textView, "field 'mMobileTextView'", TextView.class);
    target.mDefaultTextView = Utils.findRequiredViewAsType(source, R.id.id_default_textView, "field 'mDefaultTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.id_address_textView, "field 'mAddressTextView'", TextView.class);
    // The source is kept so unbind can remove the click listener from the same view.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UIAddressView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMobileTextView = null;
    target.mDefaultTextView = null;
    target.mAddressTextView = null;

    // Detaching the listener stops the card calling onClick on an unbound target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
