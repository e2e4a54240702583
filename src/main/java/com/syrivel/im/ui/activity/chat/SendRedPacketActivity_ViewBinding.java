/*
 * Connects SendRedPacketActivity to its layout. The constructor looks up each view field by id in
 * source, casts it to the field's type, and routes clicks on the two tab headers and the send
 * button to onViewClicked. Those three clickable views are kept in fields so unbind can remove
 * their listeners. unbind may run once: it clears each view field it set on the activity and each
 * listener, and a second call throws IllegalStateException.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private SendRedPacketActivity target;

  /**
   * This and the next two views are kept only so that unbind can detach their click listeners.
   */
  private View viewLayTabRandom;

  private View viewLayTabOrdinary;

  private View viewSend;

  /**
   * Runs on the UI thread. findRequiredView throws, naming the field or method, when an id is
   * missing from source, and castView throws when a view is not of the field's type, so the layout
   * and the fields must match.
   */
  @UiThread
  public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // The dividers are plain View fields, so they need no cast.
    target.dividerRandom = Utils.findRequiredView(source, R.id.divider_random, "field 'dividerRandom'");
    target.dividerOrdinary = Utils.findRequiredView(source, R.id.divider_ordinary, "field 'dividerOrdinary'");
    target.randomAmount = Utils.castView(Utils.findRequiredView(source, R.id.random_amount, "field 'randomAmount'"), R.id.random_amount, "field 'randomAmount'", EditText.class);
    target.randomAmountTip = Utils.castView(Utils.findRequiredView(source, R.id.random_amount_tip, "field 'randomAmountTip'"), R.id.random_amount_tip, "field 'randomAmountTip'", TextView.class);
    target.randomNum = Utils.castView(Utils.findRequiredView(source, R.id.random_num, "field 'randomNum'"), R.id.random_num, "field 'randomNum'", EditText.class);
    target.randomGroupUser = Utils.castView(Utils.findRequiredView(source, R.id.random_group_user, "field 'randomGroupUser'"), R.id.random_group_user, "field 'randomGroupUser'", TextView.class);
    target.randomNumTip = Utils.castView(Utils.findRequiredView(source, R.id.random_num_tip, "field 'randomNumTip'"), R.id.random_num_tip, "field 'randomNumTip'", TextView.class);
    target.randomContent = Utils.castView(Utils.findRequiredView(source, R.id.random_content, "field 'randomContent'"), R.id.random_content, "field 'randomContent'", EditText.class);
    target.layRandomContent = Utils.castView(Utils.findRequiredView(source, R.id.lay_red_random_content, "field 'layRandomContent'"), R.id.lay_red_random_content, "field 'layRandomContent'", LinearLayout.class);
    target.ordinaryAmountLeft = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_amount_left, "field 'ordinaryAmountLeft'"), R.id.ordinary_amount_left, "field 'ordinaryAmountLeft'", TextView.class);
    target.ordinaryAmount = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_amount, "field 'ordinaryAmount'"), R.id.ordinary_amount, "field 'ordinaryAmount'", EditText.class);
    target.ordinaryAmountTip = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_amount_tip, "field 'ordinaryAmountTip'"), R.id.ordinary_amount_tip, "field 'ordinaryAmountTip'", TextView.class);
    target.ordinaryNum = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_num, "field 'ordinaryNum'"), R.id.ordinary_num, "field 'ordinaryNum'", EditText.class);
    target.ordinaryNumTip = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_num_tip, "field 'ordinaryNumTip'"), R.id.ordinary_num_tip, "field 'ordinaryNumTip'", TextView.class);
    target.ordinaryGroupUser = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_group_user, "field 'ordinaryGroupUser'"), R.id.ordinary_group_user, "field 'ordinaryGroupUser'", TextView.class);
    target.ordinaryContent = Utils.castView(Utils.findRequiredView(source, R.id.ordinary_content, "field 'ordinaryContent'"), R.id.ordinary_content, "field 'ordinaryContent'", EditText.class);
    target.layOrdinaryContent = Utils.castView(Utils.findRequiredView(source, R.id.lay_red_ordinary_content, "field 'layOrdinaryContent'"), R.id.lay_red_ordinary_content, "field 'layOrdinaryContent'", LinearLayout.class);
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
    // Each clickable view gets a DebouncingOnClickListener, which drops further clicks until a
    // re-enable task posted to the main thread has run, so a quick double tap reaches
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.lay_tab_random, "method 'onViewClicked'");
    viewLayTabRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tab_ordinary, "method 'onViewClicked'");
    viewLayTabOrdinary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else is cleared, which marks this binder as spent for
    // any later call.
    this.target = null;

    target.dividerRandom = null;
    target.dividerOrdinary = null;
    target.randomAmount = null;
    target.randomAmountTip = null;
    target.randomNum = null;
    target.randomGroupUser = null;
    target.randomNumTip = null;
    target.randomContent = null;
    target.layRandomContent = null;
    target.ordinaryAmountLeft = null;
    target.ordinaryAmount = null;
    target.ordinaryAmountTip = null;
    target.ordinaryNum = null;
    target.ordinaryNumTip = null;
    target.ordinaryGroupUser = null;
    target.ordinaryContent = null;
    target.layOrdinaryContent = null;
    target.amount = null;

    // The anonymous listeners hold target, so removing them stops these views from keeping the
    // activity reachable through them.
    viewLayTabRandom.setOnClickListener(null);
    viewLayTabRandom = null;
    viewLayTabOrdinary.setOnClickListener(null);
    viewLayTabOrdinary = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
