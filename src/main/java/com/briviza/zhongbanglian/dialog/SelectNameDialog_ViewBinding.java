package com.briviza.zhongbanglian.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

/**
 * Binds the search field and the list, and routes the delete and search button clicks to
 * onClickEvent.
 */
public class SelectNameDialog_ViewBinding implements Unbinder {
  private SelectNameDialog target;

  private View deleteSearchBtnView;

  private View searchBtnView;

  @UiThread
  public SelectNameDialog_ViewBinding(SelectNameDialog target) {
    // Views come from the window's decor view, so setContentView must run first. SelectNameDialog
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectNameDialog_ViewBinding(final SelectNameDialog target, View source) {
    this.target = target;

    View view;
    target.mSearchBankNameEt = Utils.findRequiredViewAsType(source, R.id.id_search_bank_name_et, "field 'mSearchBankNameEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_dialog_bank_name_listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_delete_search_btn, "method 'onClickEvent'");
    deleteSearchBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_dialog_bank_name_search_btn, "method 'onClickEvent'");
    searchBtnView = view;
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
    SelectNameDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBankNameEt = null;
    target.mListView = null;

    // Listeners are removed so the buttons no longer hold the dialog.
    deleteSearchBtnView.setOnClickListener(null);
    deleteSearchBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
