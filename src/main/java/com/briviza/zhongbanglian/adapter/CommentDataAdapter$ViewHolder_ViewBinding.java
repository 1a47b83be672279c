/*
 * Connects the comment item holder to its layout. The constructor stores the cover image, title,
 * two rating bars, content EditText and image RecyclerView on the holder. It also attaches a text
 * watcher that forwards each text change to the holder's afterTextChanged. unbind clears those
 * fields and removes the watcher; it works once, and a second call throws.
 */
package com.briviza.zhongbanglian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class CommentDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentDataAdapter.ViewHolder target;

  /**
   * The content view and its watcher are kept so unbind can remove exactly the watcher that was
   * added.
   */
  private View contentView;

  private TextWatcher contentTextWatcher;

  @UiThread
  public CommentDataAdapter$ViewHolder_ViewBinding(final CommentDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.id_cover_imageView, "field 'mCoverImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionRatingBar = Utils.findRequiredViewAsType(source, R.id.id_description_ratingBar, "field 'mDescriptionRatingBar'", RatingBar.class);
    target.mSellerServiceRatingBar = Utils.findRequiredViewAsType(source, R.id.id_seller_service_ratingBar, "field 'mSellerServiceRatingBar'", RatingBar.class);
    // The lookup throws if the layout lacks this id, and the view is then checked to be an
    // EditText.
    view = Utils.findRequiredView(source, R.id.id_content_edittext, "field 'mContentEditText' and method 'afterTextChanged'");
    target.mContentEditText = Utils.castView(view, R.id.id_content_edittext, "field 'mContentEditText'", EditText.class);
    contentView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards. The CharSequence is cast to Editable, so the holder method
        // runs on every change, including setText calls made during binding.
        target.afterTextChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mDescriptionRatingBar = null;
    target.mSellerServiceRatingBar = null;
    target.mContentEditText = null;
    target.mRecyclerView = null;

    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;
  }
}
