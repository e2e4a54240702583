/*
 * Attaches the debounced click forwarding for the eight rows of SettingActivity, which has no
 * bound widget fields. Each row's view is looked up as required, kept in its own field, and given
 * a listener that calls the activity's shared onViewClicked. unbind() then walks those fields to
 * remove every listener. It rejects a second call through the nulled target.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind(); its nulling is the guard against unbinding
   * twice.
   */
  private SettingActivity target;

  /**
   * One field per clickable row, kept only so unbind() can detach the listener. No other code
   * reads them.
   */
  private View viewUserInfo;

  private View viewPaySetting;

  private View viewSecuritySetting;

  private View viewSetting;

  private View viewPrivacySetting;

  private View viewCleanCache;

  private View viewAboutUs;

  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws when the binding is built, so each of the eight ids must exist in
    // activity_setting.
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onViewClicked'");
    viewUserInfo = view;
    // The listener forwards the tapped view itself, and onViewClicked picks the action from that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paySetting, "method 'onViewClicked'");
    viewPaySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.securitySetting, "method 'onViewClicked'");
    viewSecuritySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacySetting, "method 'onViewClicked'");
    viewPrivacySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id in case (aboutUS); only the id has to match the layout.
    view = Utils.findRequiredView(source, R.id.aboutUS, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    viewLogout = view;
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
    SettingActivity target = this.target;
    // A second unbind() throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every listener is cleared and its field nulled, so no view still holds a callback into the
    // released activity. Each new row needs a matching pair here.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewPaySetting.setOnClickListener(null);
    viewPaySetting = null;
    viewSecuritySetting.setOnClickListener(null);
    viewSecuritySetting = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewPrivacySetting.setOnClickListener(null);
    viewPrivacySetting = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
