/*
 * Binds the quantity dialog's button and quantity field into its fragment and routes button clicks
 * to mBack. unbind clears both fields and detaches the click listener.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.ComputeEditText;

public class GoodsDetailNumFragment_ViewBinding implements Unbinder {
  private GoodsDetailNumFragment target;

  private View buttonView;

  @UiThread
  public GoodsDetailNumFragment_ViewBinding(final GoodsDetailNumFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up once for both the mButton field and the mBack click handler, then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.id_goods_num_dialog_button, "field 'mButton' and method 'mBack'");
    target.mButton = Utils.castView(view, R.id.id_goods_num_dialog_button, "field 'mButton'", Button.class);
    // Kept so unbind can remove the listener, whose anonymous class captures target.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBack();
      }
    });
    target.mComputeEditText = Utils.findRequiredViewAsType(source, R.id.id_goods_num_dialog_editText, "field 'mComputeEditText'", ComputeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailNumFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mComputeEditText = null;

    // Only the button has a listener to detach; the quantity field was bound as a field only.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
