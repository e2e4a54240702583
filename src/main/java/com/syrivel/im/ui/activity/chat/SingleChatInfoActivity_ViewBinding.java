/*
 * Wires the SingleChatInfoActivity layout to its fields and click handler in ButterKnife style.
 * The constructor looks up each required view, casts the ones that back a field, and routes clicks
 * on seven views to the activity's onViewClicked(View), which tells them apart by view id. The
 * view references are kept here only so unbind can detach those listeners. unbind works once, and
 * afterwards the activity's bound fields are null.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class SingleChatInfoActivity_ViewBinding implements Unbinder {
  private SingleChatInfoActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener; this field and the six below are set
   * only in the constructor and nulled in unbind.
   */
  private View viewOverhead;

  private View viewDisturb;

  private View viewNotice;

  private View viewLookHistory;

  private View viewLayScheduledClear;

  private View viewBtCleanEmail;

  private View viewComplaint;

  @UiThread
  public SingleChatInfoActivity_ViewBinding(final SingleChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // and castView throws when the view is not of the given class, so a layout change breaks here
    // at bind time rather than later.
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.overhead, "field 'overhead' and method 'onViewClicked'");
    target.overhead = Utils.castView(view, R.id.overhead, "field 'overhead'", Switch.class);
    viewOverhead = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an accepted click, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disturb, "field 'disturb' and method 'onViewClicked'");
    target.disturb = Utils.castView(view, R.id.disturb, "field 'disturb'", Switch.class);
    viewDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clean = Utils.castView(Utils.findRequiredView(source, R.id.clean, "field 'clean'"), R.id.clean, "field 'clean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onViewClicked'");
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", Switch.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four click targets have no field on the activity; they are looked up only to attach
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.look_history, "method 'onViewClicked'");
    viewLookHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_scheduled_clear, "method 'onViewClicked'");
    viewLayScheduledClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clean_email, "method 'onViewClicked'");
    viewBtCleanEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint, "method 'onViewClicked'");
    viewComplaint = view;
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
    SingleChatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call fail the check above with
    // IllegalStateException.
    this.target = null;

    target.userList = null;
    target.overhead = null;
    target.disturb = null;
    target.clean = null;
    target.notice = null;

    // Removing each listener drops the anonymous handlers, which hold the activity, so the views
    // no longer reach it after unbind.
    viewOverhead.setOnClickListener(null);
    viewOverhead = null;
    viewDisturb.setOnClickListener(null);
    viewDisturb = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewLookHistory.setOnClickListener(null);
    viewLookHistory = null;
    viewLayScheduledClear.setOnClickListener(null);
    viewLayScheduledClear = null;
    viewBtCleanEmail.setOnClickListener(null);
    viewBtCleanEmail = null;
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
  }
}
