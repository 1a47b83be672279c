/*
 * ButterKnife binding for UITitleView. It finds each bound child by id, casts it to its field
 * type, and attaches listeners. Clicks on six views go through debouncing listeners to onClick.
 * The search EditText gets an editor-action listener and a text watcher that forward to
 * onEditorAction and afterTextChanged. Every listener-bearing view is kept in its own field so
 * that unbind() can detach exactly those listeners after nulling the target's fields. A second
 * unbind() throws.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class UITitleView_ViewBinding implements Unbinder {
  private UITitleView target;

  /**
   * Each of these view fields keeps one view with a listener so unbind() can detach it.
   */
  private View view2131231207;

  private View view2131231489;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same reference that
   * was added.
   */
  private TextWatcher view2131231489TextWatcher;

  private View view2131231488;

  private View view2131231541;

  private View view2131231484;

  private View view2131230924;

  private View view2131231122;

  /**
   * Uses the target as its own source, because UITitleView is the root its children were inflated
   * into, matching ButterKnife.bind(this, this).
   */
  @UiThread
  public UITitleView_ViewBinding(UITitleView target) {
    this(target, target);
  }

  @UiThread
  public UITitleView_ViewBinding(final UITitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the toolbar layout must contain every id
    // bound here.
    view = Utils.findRequiredView(source, R.id.id_lbs_textView, "field 'mLbsTextView' and method 'onClick'");
    target.mLbsTextView = Utils.castView(view, R.id.id_lbs_textView, "field 'mLbsTextView'", TextView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back_imageView, "field 'mBackImageView' and method 'onClick'");
    target.mBackImageView = Utils.castView(view, R.id.id_back_imageView, "field 'mBackImageView'", ImageView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchFlayout = Utils.findRequiredViewAsType(source, R.id.id_search_flayout, "field 'mSearchFlayout'", FrameLayout.class);
    // One lookup serves the field and two handler methods.
    view = Utils.findRequiredView(source, R.id.id_search_editText, "field 'mContentEditText', method 'onEditorAction', and method 'afterTextChanged'");
    target.mContentEditText = Utils.castView(view, R.id.id_search_editText, "field 'mContentEditText'", EditText.class);
    view2131231489 = view;
    // Cast to TextView to reach the editor-action and text-watcher APIs.
    TextView textView = (TextView) view;
    textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged forwards. castParam casts the CharSequence to Editable for
    // afterTextChanged. beforeTextChanged and afterTextChanged are left empty.
    view2131231489TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.<Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    textView.addTextChangedListener(view2131231489TextWatcher);
    view = Utils.findRequiredView(source, R.id.id_search_button, "field 'mSearchButton' and method 'onClick'");
    target.mSearchButton = Utils.castView(view, R.id.id_search_button, "field 'mSearchButton'", TextView.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_shopping_cart_textView, "field 'mShoppingCartTextView' and method 'onClick'");
    target.mShoppingCartTextView = Utils.castView(view, R.id.id_shopping_cart_textView, "field 'mShoppingCartTextView'", TextView.class);
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_scan_code_imageView, "field 'mScanCodeImageView' and method 'onClick'");
    target.mScanCodeImageView = Utils.castView(view, R.id.id_scan_code_imageView, "field 'mScanCodeImageView'", ImageView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpaceView = Utils.findRequiredViewAsType(source, R.id.id_space_itemView, "field 'mSpaceView'", Space.class);
    // The extended-menu container is a RelativeLayout but receives clicks like the other buttons.
    view = Utils.findRequiredView(source, R.id.id_extend_menu_btn, "field 'mExtendMenuBtn' and method 'onClick'");
    target.mExtendMenuBtn = Utils.castView(view, R.id.id_extend_menu_btn, "field 'mExtendMenuBtn'", RelativeLayout.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UITitleView target = this.target;
    // Clearing target first means any later unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields are why the UITitleView helpers check their views for null.
    target.mLbsTextView = null;
    target.mBackImageView = null;
    target.mSearchFlayout = null;
    target.mContentEditText = null;
    target.mSearchButton = null;
    target.mShoppingCartTextView = null;
    target.mScanCodeImageView = null;
    target.mSpaceView = null;
    target.mExtendMenuBtn = null;

    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    ((TextView) view2131231489).setOnEditorActionListener(null);
    ((TextView) view2131231489).removeTextChangedListener(view2131231489TextWatcher);
    view2131231489TextWatcher = null;
    view2131231489 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
  }
}
