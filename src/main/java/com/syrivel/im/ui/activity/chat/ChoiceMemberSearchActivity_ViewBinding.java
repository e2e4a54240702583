/*
 * Looks up the search field, member list and index sidebar in the source view and assigns them to
 * the activity's fields. findRequiredView and castView throw if an id is missing or the view type
 * differs. unbind() later nulls the target and each of the three fields.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belletor.im.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

/**
 * Binds the search box, list and sidebar. There are no listeners, so unbind() only clears fields.
 */
public class ChoiceMemberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which clears it first so later calls can detect the cleared state.
   */
  private ChoiceMemberSearchActivity target;

  @UiThread
  public ChoiceMemberSearchActivity_ViewBinding(ChoiceMemberSearchActivity target, View source) {
    this.target = target;

    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.group_list, "field 'groupList'"), R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"), R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceMemberSearchActivity target = this.target;
    // Calling unbind() twice throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.groupList = null;
    target.wavesidebar = null;
  }
}
