/*
 * Binds PrivacySettingActivity's views for ButterKnife. The constructor finds seven Switch views
 * and the blacklist row in the given layout, stores the switches in the activity's fields, and
 * sends every click to the activity's single onViewClicked, which tells the views apart by id. The
 * binding also keeps its own reference to each clicked view, so unbind can detach the listeners
 * later. unbind may run only once, and afterwards the activity's switch fields are null.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks a binding that has already been released.
   */
  private PrivacySettingActivity target;

  /**
   * These fields hold each view whose listener this binding set, and they exist only so unbind can
   * remove that listener.
   */
  private View phoneView;

  private View accountView;

  private View groupView;

  private View codeView;

  private View cardView;

  private View verificationView;

  private View detailsView;

  private View clickView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from the layout, and castView does the same if the view is not a Switch, so a layout change
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", Switch.class);
    phoneView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", Switch.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", Switch.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", Switch.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onViewClicked'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", Switch.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onViewClicked'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", Switch.class);
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", Switch.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blacklist row is bound only for clicks and the activity has no field for it, so
    // clickView is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views of a layout that is being torn
    // down.
    target.phone = null;
    target.account = null;
    target.group = null;
    target.code = null;
    target.card = null;
    target.verification = null;
    target.details = null;

    // Removing each listener detaches the anonymous listener, which reaches the activity through
    // the captured target, from its view.
    phoneView.setOnClickListener(null);
    phoneView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    verificationView.setOnClickListener(null);
    verificationView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
