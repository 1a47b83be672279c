/*
 * Connects AddInviterActivity's annotated view fields to views in its layout and routes the add
 * button's click to onClick. The constructor finds each id as a required view and casts it to the
 * field's type. It keeps the button view so that unbind can detach its listener. unbind nulls
 * every bound field and may run only once for a given binding.
 */
package com.briviza.zhongbanglian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;

public class AddInviterActivity_ViewBinding implements Unbinder {
  private AddInviterActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's fields are cleared.
   */
  private View viewAddInviterButton;

  @UiThread
  public AddInviterActivity_ViewBinding(AddInviterActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInviterActivity_ViewBinding(final AddInviterActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding; the description string names
    // both so a missing id reports which bindings failed.
    view = Utils.findRequiredView(source, R.id.id_add_inviter_button, "field 'mAddInviterButton' and method 'onClick'");
    target.mAddInviterButton = Utils.castView(view, R.id.id_add_inviter_button, "field 'mAddInviterButton'", Button.class);
    viewAddInviterButton = view;
    // ButterKnife's debouncing listener drops a rapid second click before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mAddInviertEditext = Utils.findRequiredViewAsType(source, R.id.id_add_inviter_edittext, "field 'mAddInviertEditext'", EditText.class);
    target.tvParentNickName = Utils.findRequiredViewAsType(source, R.id.id_inviter_textView, "field 'tvParentNickName'", TextView.class);
    target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.id_inviter_phone_textView, "field 'tvParentPhone'", TextView.class);
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.id_inviter_linearLayout, "field 'llInviter'", LinearLayout.class);
    target.llShowInviterk = Utils.findRequiredViewAsType(source, R.id.id_inviterr_show_linearLayout, "field 'llShowInviterk'", LinearLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.id_toolbar_text, "field 'tvTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInviterActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails loudly
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddInviterButton = null;
    target.mAddInviertEditext = null;
    target.tvParentNickName = null;
    target.tvParentPhone = null;
    target.llInviter = null;
    target.llShowInviterk = null;
    target.tvTittle = null;

    // Clearing the listener drops the button's reference to the activity through the anonymous
    // listener.
    viewAddInviterButton.setOnClickListener(null);
    viewAddInviterButton = null;
  }
}
