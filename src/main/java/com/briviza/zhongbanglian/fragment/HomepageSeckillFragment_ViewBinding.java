/*
 * Binds the recycler view of a HomepageSeckillFragment to its field by id and nulls it again in
 * unbind. Unbind works once only, because it clears its target reference before clearing the field
 * and throws when it finds that reference already null.
 */
package com.briviza.zhongbanglian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class HomepageSeckillFragment_ViewBinding implements Unbinder {
  private HomepageSeckillFragment target;

  @UiThread
  public HomepageSeckillFragment_ViewBinding(HomepageSeckillFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageSeckillFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
