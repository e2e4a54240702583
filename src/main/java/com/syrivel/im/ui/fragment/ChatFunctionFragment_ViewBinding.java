/*
 * Binds the function panel's RecyclerView onto ChatFunctionFragment.menuList and nulls it in
 * unbind. Without this field set, initData's grid setup would have no list to use.
 */
package com.syrivel.im.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  private ChatFunctionFragment target;

  @UiThread
  public ChatFunctionFragment_ViewBinding(ChatFunctionFragment target, View source) {
    this.target = target;

    // The source view must contain menu_list as a RecyclerView, or the lookup or the cast fails.
    target.menuList = Utils.castView(Utils.findRequiredView(source, R.id.menu_list, "field 'menuList'"), R.id.menu_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFunctionFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
  }
}
