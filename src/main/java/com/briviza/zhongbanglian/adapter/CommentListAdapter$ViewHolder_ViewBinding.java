/*
 * Looks up seven child views of a comment row by id, stores them on the row holder, and clears
 * them all in unbind. The constructor runs once per holder, reached from
 * CommentListAdapter.ViewHolder through ButterKnife.bind. Because unbind nulls target first, it
 * can succeed only once.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  @UiThread
  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has another type, so the row layout must contain every id below with
    // the expected type.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.id_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mAddTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_addTime_textView, "field 'mAddTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.id_content_textView, "field 'mContentTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAttrTextView = Utils.findRequiredViewAsType(source, R.id.id_attr_textView, "field 'mAttrTextView'", TextView.class);
    target.mBuyTimeTextView = Utils.findRequiredViewAsType(source, R.id.id_buyTime_textView, "field 'mBuyTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // running the clearing again.
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mAddTimeTextView = null;
    target.mContentTextView = null;
    target.mRecyclerView = null;
    target.mAttrTextView = null;
    target.mBuyTimeTextView = null;
  }
}
