/*
 * ButterKnife binding for InvitedMembersActivity. It looks up the sure text view, the search box,
 * the group list and the WaveSideBar in the root view, assigns them to the activity and sends sure
 * clicks to onViewClicked. unbind clears the four fields and the listener, and it may run only
 * once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class InvitedMembersActivity_ViewBinding implements Unbinder {
  private InvitedMembersActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewSure;

  @UiThread
  public InvitedMembersActivity_ViewBinding(final InvitedMembersActivity target, View source) {
    this.target = target;

    View view;
    // The sure view is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // A missing id or a view of another class throws here, while the activity is being bound.
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search,
        "field 'search'", EditText.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.group_list, "field 'groupList'"),
        R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"),
        R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }
    @Override
    @CallSuper
  public void unbind() {
    InvitedMembersActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.search = null;
    target.groupList = null;
    target.wavesidebar = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
