/*
 * Connects ChoiceForbiddenActivity's three @BindView fields to views in an inflated layout and
 * clears them again. The constructor looks each view up by id in source, fails with a message
 * naming the field if the view is absent or of the wrong type, and assigns it to the target;
 * unbind clears the three fields.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class ChoiceForbiddenActivity_ViewBinding implements Unbinder {
  private ChoiceForbiddenActivity target;

  @UiThread
  public ChoiceForbiddenActivity_ViewBinding(ChoiceForbiddenActivity target, View source) {
    this.target = target;

    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.group_list, "field 'groupList'"), R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"), R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceForbiddenActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.groupList = null;
    target.wavesidebar = null;
  }
}
