/*
 * Connects NoticeSettingActivity's four switches and the sound label to their views by id, fails
 * if any of them is missing, and routes clicks on the voice row to onViewClicked. unbind reverses
 * all of it.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  private NoticeSettingActivity target;

  /**
   * Kept only so unbind can detach the click listener from the voice row.
   */
  private View clickedView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
    this.target = target;

    target.notice = Utils.castView(Utils.findRequiredView(source, R.id.notice, "field 'notice'"), R.id.notice, "field 'notice'", Switch.class);
    target.noticeDetails = Utils.castView(Utils.findRequiredView(source, R.id.notice_details, "field 'noticeDetails'"), R.id.notice_details, "field 'noticeDetails'", Switch.class);
    target.voice = Utils.castView(Utils.findRequiredView(source, R.id.voice, "field 'voice'"), R.id.voice, "field 'voice'", Switch.class);
    target.shock = Utils.castView(Utils.findRequiredView(source, R.id.shock, "field 'shock'"), R.id.shock, "field 'shock'", Switch.class);
    target.messageVoice = Utils.castView(Utils.findRequiredView(source, R.id.message_voice, "field 'messageVoice'"), R.id.message_voice, "field 'messageVoice'", TextView.class);
    clickedView = Utils.findRequiredView(source, R.id.layout_voice, "method 'onViewClicked'");
    // Butterknife's DebouncingOnClickListener drops a click that comes too soon after one it has
    // just handled, so a double tap opens the sound picker once.
    clickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
    target.noticeDetails = null;
    target.voice = null;
    target.shock = null;
    target.messageVoice = null;

    // Removing the listener stops the view from holding this binding, and through it the activity,
    // after unbind.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
