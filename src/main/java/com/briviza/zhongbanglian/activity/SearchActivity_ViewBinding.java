/*
 * Binds the views of SearchActivity's layout to its fields and routes clicks on the goods and
 * store search text views to the activity's onClick, then undoes both in unbind. The constructor
 * looks each view up by id under the source view and fails if one is missing or has the wrong
 * type. unbind may run only once, after binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.UISearchLayout;
import com.briviza.zhongbanglian.widget.UITitleView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These two fields hold the clickable views so that unbind can detach their listeners. They stay
   * set until then.
   */
  private View view2131231493;

  private View view2131231496;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.id_title_itemView, "field 'mTitleView'", UITitleView.class);
    target.mHotSearchItemView = Utils.findRequiredView(source, R.id.id_hot_search_view, "field 'mHotSearchItemView'");
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.id_tag_itemView, "field 'mSearchLayout'", UISearchLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_search_goods_textView, "field 'mSearchGoodsTextView' and method 'onClick'");
    target.mSearchGoodsTextView = Utils.castView(view, R.id.id_search_goods_textView, "field 'mSearchGoodsTextView'", TextView.class);
    view2131231493 = view;
    // The debounced listener passes the tapped view on to onClick. That one method serves both
    // search text views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_search_store_textView, "field 'mSearchStoreTextView' and method 'onClick'");
    target.mSearchStoreTextView = Utils.castView(view, R.id.id_search_store_textView, "field 'mSearchStoreTextView'", TextView.class);
    view2131231496 = view;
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
    SearchActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mHotSearchItemView = null;
    target.mSearchLayout = null;
    target.mRecyclerView = null;
    target.mSearchGoodsTextView = null;
    target.mSearchStoreTextView = null;

    // Removing the listeners drops the views' references to the activity that were held through
    // them.
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
  }
}
