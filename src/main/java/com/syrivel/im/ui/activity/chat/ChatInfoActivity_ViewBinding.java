/*
 * Looks up the views of the chat info screen in a source view tree, stores them in
 * ChatInfoActivity's fields, and sends clicks on eighteen of them to the activity's single
 * onViewClicked handler. The constructor does all binding at once and needs every listed id to be
 * present: findRequiredView throws when an id is missing, and castView throws when a view has the
 * wrong type. unbind reverses the work by nulling the activity fields, detaching each click
 * listener and dropping this object's own view references. unbind must follow the constructor
 * exactly once, because a second call throws.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here means the bindings were
   * already released, which is how a repeated unbind is detected.
   */
  private ChatInfoActivity target;

  /**
   * Each of these View fields keeps a clickable view so that unbind can remove its listener. The
   * activity's typed fields can't be used for this, because unbind has already nulled them by the
   * time the listeners are removed.
   */
  private View overheadView;

  private View disturbView;

  private View disturbRemindView;

  private View noticeView;

  private View layGroupHeaderView;

  private View groupNameNextView;

  private View deleteView;

  private View lookMoreView;

  private View layGroupManageView;

  private View layGroupRedView;

  private View layGroupNoticeView;

  private View layCleanView;

  private View layAction1View;

  private View layAction2View;

  private View layAction3View;

  private View layAction4View;

  private View actionBackView;

  private View layAction5View;

  /**
   * Must run on the UI thread. The description strings passed to each lookup appear only in the
   * exception message when the id is missing or the type doesn't match, so a layout edit that
   * removes or retypes one of these views fails here rather than later.
   */
  @UiThread
  public ChatInfoActivity_ViewBinding(final ChatInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; it holds the lookup result just long enough to cast it,
    // store it and attach the listener.
    View view;
    // Display-only view: it is bound to the field with no click listener, so unbind only has to
    // null the field.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.overhead, "field 'overhead' and method 'onViewClicked'");
    target.overhead = Utils.castView(view, R.id.overhead, "field 'overhead'", Switch.class);
    overheadView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has run again, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same method with the clicked view, so the activity has to
        // tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disturb, "field 'disturb' and method 'onViewClicked'");
    target.disturb = Utils.castView(view, R.id.disturb, "field 'disturb'", Switch.class);
    disturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disturb_remind, "field 'disturbRemind' and method 'onViewClicked'");
    target.disturbRemind = Utils.castView(view, R.id.disturb_remind, "field 'disturbRemind'", Switch.class);
    disturbRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clean = Utils.castView(Utils.findRequiredView(source, R.id.clean, "field 'clean'"), R.id.clean, "field 'clean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onViewClicked'");
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", Switch.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // userList through layGroup are display-only bindings like header, so unbind only nulls them
    // and has no listener to remove for them.
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.userList, "field 'userList'"), R.id.userList, "field 'userList'", RecyclerView.class);
    target.vip = Utils.castView(Utils.findRequiredView(source, R.id.vip, "field 'vip'"), R.id.vip, "field 'vip'", ImageView.class);
    target.groupName = Utils.castView(Utils.findRequiredView(source, R.id.group_name, "field 'groupName'"), R.id.group_name, "field 'groupName'", TextView.class);
    target.groupNickname = Utils.castView(Utils.findRequiredView(source, R.id.group_nickname, "field 'groupNickname'"), R.id.group_nickname, "field 'groupNickname'", TextView.class);
    target.groupCode = Utils.castView(Utils.findRequiredView(source, R.id.group_code, "field 'groupCode'"), R.id.group_code, "field 'groupCode'", TextView.class);
    target.groupNotice = Utils.castView(Utils.findRequiredView(source, R.id.group_notice, "field 'groupNotice'"), R.id.group_notice, "field 'groupNotice'", TextView.class);
    target.layGroup = Utils.castView(Utils.findRequiredView(source, R.id.lay_group, "field 'layGroup'"), R.id.lay_group, "field 'layGroup'", LinearLayout.class);
    // Row containers are cast to RelativeLayout or LinearLayout; the layout must use those classes
    // or subclasses of them, or castView throws.
    view = Utils.findRequiredView(source, R.id.lay_group_header, "field 'layGroupHeader' and method 'onViewClicked'");
    target.layGroupHeader = Utils.castView(view, R.id.lay_group_header, "field 'layGroupHeader'", RelativeLayout.class);
    layGroupHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name_next, "field 'groupNameNext' and method 'onViewClicked'");
    target.groupNameNext = Utils.castView(view, R.id.group_name_next, "field 'groupNameNext'", ImageView.class);
    groupNameNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_more, "field 'lookMore' and method 'onViewClicked'");
    target.lookMore = Utils.castView(view, R.id.look_more, "field 'lookMore'", TextView.class);
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_group_manage, "field 'layGroupManage' and method 'onViewClicked'");
    target.layGroupManage = Utils.castView(view, R.id.lay_group_manage, "field 'layGroupManage'", RelativeLayout.class);
    layGroupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_group_red, "field 'layGroupRed' and method 'onViewClicked'");
    target.layGroupRed = Utils.castView(view, R.id.lay_group_red, "field 'layGroupRed'", RelativeLayout.class);
    layGroupRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_group_notice, "field 'layGroupNotice' and method 'onViewClicked'");
    target.layGroupNotice = Utils.castView(view, R.id.lay_group_notice, "field 'layGroupNotice'", RelativeLayout.class);
    layGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layDisturbRemind = Utils.castView(Utils.findRequiredView(source, R.id.lay_disturb_remind, "field 'layDisturbRemind'"), R.id.lay_disturb_remind, "field 'layDisturbRemind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_clean, "field 'layClean' and method 'onViewClicked'");
    target.layClean = Utils.castView(view, R.id.lay_clean, "field 'layClean'", RelativeLayout.class);
    layCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layNotice = Utils.castView(Utils.findRequiredView(source, R.id.lay_notice, "field 'layNotice'"), R.id.lay_notice, "field 'layNotice'", RelativeLayout.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The row views and action_back are bound for clicks only. The activity holds no field for
    // them, so the fields in this class are the only references to release.
    view = Utils.findRequiredView(source, R.id.lay_group_code, "method 'onViewClicked'");
    // layAction1 to layAction4 hold lay_group_code, lay_group_nickname, lay_complaints and
    // clear_record, and layAction5 holds visit_record; the number follows binding order, not the
    // id.
    layAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_group_nickname, "method 'onViewClicked'");
    layAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_complaints, "method 'onViewClicked'");
    layAction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_record, "method 'onViewClicked'");
    layAction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_record, "method 'onViewClicked'");
    layAction5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this returns every bound activity field is null, so the activity must not touch them
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // call reports the bindings as cleared even if a later step here throws.
    ChatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected while the activity object
    // itself may still be referenced.
    target.header = null;
    target.overhead = null;
    target.disturb = null;
    target.disturbRemind = null;
    target.clean = null;
    target.notice = null;
    target.userList = null;
    target.vip = null;
    target.groupName = null;
    target.groupNickname = null;
    target.groupCode = null;
    target.groupNotice = null;
    target.layGroup = null;
    target.layGroupHeader = null;
    target.groupNameNext = null;
    target.delete = null;
    target.lookMore = null;
    target.layGroupManage = null;
    target.layGroupRed = null;
    target.layGroupNotice = null;
    target.layDisturbRemind = null;
    target.layClean = null;
    target.layNotice = null;
    target.toolbarTitle = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable. It also keeps a late click from reaching onViewClicked after the fields
    // above were nulled. The stored View reference is dropped afterwards for the same reason.
    overheadView.setOnClickListener(null);
    overheadView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    disturbRemindView.setOnClickListener(null);
    disturbRemindView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    layGroupHeaderView.setOnClickListener(null);
    layGroupHeaderView = null;
    groupNameNextView.setOnClickListener(null);
    groupNameNextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    layGroupManageView.setOnClickListener(null);
    layGroupManageView = null;
    layGroupRedView.setOnClickListener(null);
    layGroupRedView = null;
    layGroupNoticeView.setOnClickListener(null);
    layGroupNoticeView = null;
    layCleanView.setOnClickListener(null);
    layCleanView = null;
    layAction1View.setOnClickListener(null);
    layAction1View = null;
    layAction2View.setOnClickListener(null);
    layAction2View = null;
    layAction3View.setOnClickListener(null);
    layAction3View = null;
    layAction4View.setOnClickListener(null);
    layAction4View = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    layAction5View.setOnClickListener(null);
    layAction5View = null;
  }
}
