/*
 * Binds the enter button and the cancel text view of a ScanCodeLoginActivity and gives each a
 * debouncing click listener that calls the activity's onClickEvent. Both views are also held in
 * private fields so that unbind can detach the listeners. unbind nulls the activity's fields and
 * works only once; a second call throws.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanCodeLoginActivity target;

  private View view2131231486;

  private View view2131231485;

  @UiThread
  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    // Searches from the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not the named class, so a layout mismatch fails here rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.id_scan_code_login_enter_btn, "field 'mEnterLoginBtn' and method 'onClickEvent'");
    target.mEnterLoginBtn = Utils.castView(view, R.id.id_scan_code_login_enter_btn, "field 'mEnterLoginBtn'", Button.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_scan_code_login_cancel_btn, "field 'mCancelLoginBtn' and method 'onClickEvent'");
    target.mCancelLoginBtn = Utils.castView(view, R.id.id_scan_code_login_cancel_btn, "field 'mCancelLoginBtn'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterLoginBtn = null;
    target.mCancelLoginBtn = null;

    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
