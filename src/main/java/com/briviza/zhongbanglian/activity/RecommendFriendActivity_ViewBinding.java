/*
 * Wires a RecommendFriendActivity's views once its layout is set: two TextView fields are filled
 * from the view tree, and two rows get click listeners that call the activity's onCopyURLClickTask
 * and onBack. The two clicked views are kept so unbind can detach their listeners. Only one unbind
 * is allowed; a second throws IllegalStateException.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the url and tip labels, and routes the copy row and the back row to their handlers.
 */
public class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View viewCopyUrlLinearLayout;

  private View viewBackLinearLayout;

  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    // The views are searched under the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendActivity_ViewBinding(final RecommendFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or not a TextView; the quoted text names the field in that error.
    target.mURLTextView = Utils.findRequiredViewAsType(source, R.id.id_url_textView, "field 'mURLTextView'", TextView.class);
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.id_master_code_texxtview, "field 'mTipsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_copy_url_linearLayout, "method 'onCopyURLClickTask'");
    viewCopyUrlLinearLayout = view;
    // The debouncing listener drops clicks that follow another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyURLClickTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back_linearLayout, "method 'onBack'");
    viewBackLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the copy handler, onBack receives the clicked view.
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendActivity target = this.target;
    // Since target is nulled right after, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mURLTextView = null;
    target.mTipsTextView = null;

    // Without this the row would still call into the released activity.
    viewCopyUrlLinearLayout.setOnClickListener(null);
    viewCopyUrlLinearLayout = null;
    viewBackLinearLayout.setOnClickListener(null);
    viewBackLinearLayout = null;
  }
}
