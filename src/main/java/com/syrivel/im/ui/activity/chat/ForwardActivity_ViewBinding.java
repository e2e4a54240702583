/*
 * Copies the views of a ForwardActivity layout into the activity's fields and sends taps on the
 * clear view to its onViewClicked, then undoes both in unbind. The constructor looks up each id
 * under source, casts the view to the field's type and stores it. unbind nulls those fields and
 * detaches the listener, so it may run only once per binding.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View clearView;

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is of another type, so the layout must hold all eight ids.
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.tvChat = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat'"), R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.chatList = Utils.castView(Utils.findRequiredView(source, R.id.chat_list, "field 'chatList'"), R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.tvUser = Utils.castView(Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'", TextView.class);
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    target.tvGroup = Utils.castView(Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup'"), R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.group_list, "field 'groupList'"), R.id.group_list, "field 'groupList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tvChat = null;
    target.chatList = null;
    target.tvUser = null;
    target.userList = null;
    target.tvGroup = null;
    target.groupList = null;
    target.clear = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
