/*
 * Fills ChatSearchActivity's view fields from the inflated layout and attaches click listeners,
 * then undoes both in unbind(). The constructor expects the activity and its root view on the UI
 * thread. Binding fails at the first missing or wrongly typed view. Views that get a listener are
 * remembered here, so unbind() can detach them even where the activity keeps no field, as with
 * tv_search and back.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.syrivel.im.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChatSearchActivity's views. clear, layFind, R.id.tv_search and back all call onViewClicked,
 * whose switch must list these same ids.
 */
public class ChatSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null marks a binding that has already been released.
   */
  private ChatSearchActivity target;

  private View clearView;

  private View layFindView;

  /**
   * Holds the tv_search view, which has no field on the activity.
   */
  private View secondActionView;

  private View backView;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // The listener captures the target, so the activity stays reachable from this view until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUser = Utils.castView(Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser'"), R.id.tvUser, "field 'tvUser'", TextView.class);
    // The field userList is bound from the id user_list, not userList.
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    target.tvGroup = Utils.castView(Utils.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'"), R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.groupList, "field 'groupList'"), R.id.groupList, "field 'groupList'", RecyclerView.class);
    target.tvFind = Utils.castView(Utils.findRequiredView(source, R.id.tvFind, "field 'tvFind'"), R.id.tvFind, "field 'tvFind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFind, "field 'layFind' and method 'onViewClicked'");
    target.layFind = Utils.castView(view, R.id.layFind, "field 'layFind'", LinearLayout.class);
    layFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.clear = null;
    target.tvUser = null;
    target.userList = null;
    target.tvGroup = null;
    target.groupList = null;
    target.tvFind = null;
    target.layFind = null;

    // Detaching the listeners breaks the view-to-activity reference that the anonymous listeners
    // hold.
    clearView.setOnClickListener(null);
    clearView = null;
    layFindView.setOnClickListener(null);
    layFindView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
