/*
 * Binds the header holder's title TextView from its item view and releases it again; the
 * constructor must run before unbind, and unbind can succeed only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CommentListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.HeaderHolder target;

  @UiThread
  public CommentListAdapter$HeaderHolder_ViewBinding(CommentListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.HeaderHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
