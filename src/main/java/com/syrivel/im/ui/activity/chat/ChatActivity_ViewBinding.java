/*
 * Wires the chat screen's views into a ChatActivity. The constructor looks up each view under
 * source by resource id, casts it to the field's declared type and stores it on the activity. It
 * also attaches a click listener to six views, and every one of those listeners forwards to the
 * activity's single onViewClicked handler. The six clickable views are kept in fields of this
 * object so that unbind, which may run only once, can detach their listeners and then null every
 * field it set on the activity.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import butterknife.Unbinder;

import com.syrivel.im.ui.widget.MarqueeTextView;
import com.syrivel.im.ui.widget.NoScrollViewPager;
import com.syrivel.im.ui.widget.StateButton;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which treats null
   * as the sign of a second call.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * five View fields below.
   */
  private View menuView;

  private View closeNoticeView;

  private View layNoticeView;

  private View layNewMessageView;

  private View layNewMessageBottomView;

  private View backView;

  /**
   * Must run on the UI thread after the layout holding every listed id has been inflated under
   * source. Each lookup is required and throws rather than leaving a field null.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the found view is
    // not of the given class. The quoted field name only labels those error messages.
    target.chatList = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.chatList, "field 'chatList'"), R.id.chatList, "field 'chatList'", RecyclerView.class);
    target.emotionVoice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotion_voice, "field 'emotionVoice'"), R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'", EditText.class);
    target.voiceText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.voice_text, "field 'voiceText'"), R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotion_button, "field 'emotionButton'"), R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotion_add, "field 'emotionAdd'"), R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotion_send, "field 'emotionSend'"), R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotionLayout, "field 'emotionLayout'"), R.id.emotionLayout, "field 'emotionLayout'", RelativeLayout.class);
    // Reused for each view that needs a click listener, so the same found instance is both cast
    // into the field and remembered for unbind.
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = butterknife.internal.Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    // The debouncing listener ignores a repeat click that arrives before the next frame, so a
    // quick double tap reaches onViewClicked once. The handler tells the six views apart through
    // the clicked argument.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.vip = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.vip, "field 'vip'"), R.id.vip, "field 'vip'", ImageView.class);
    target.num = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
    // The field name differs from its id here: layEdit is filled from the emotionGroup view.
    target.layEdit = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emotionGroup, "field 'layEdit'"), R.id.emotionGroup, "field 'layEdit'", FrameLayout.class);
    target.layForbidden = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layForbidden, "field 'layForbidden'"), R.id.layForbidden, "field 'layForbidden'", LinearLayout.class);
    target.tvForbidden = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tvForbidden, "field 'tvForbidden'"), R.id.tvForbidden, "field 'tvForbidden'", TextView.class);
    target.notice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.notice, "field 'notice'"), R.id.notice, "field 'notice'", MarqueeTextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.closeNotice, "field 'closeNotice' and method 'onViewClicked'");
    target.closeNotice = butterknife.internal.Utils.castView(view, R.id.closeNotice, "field 'closeNotice'", ImageView.class);
    closeNoticeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice' and method 'onViewClicked'");
    target.layNotice = butterknife.internal.Utils.castView(view, R.id.layNotice, "field 'layNotice'", LinearLayout.class);
    layNoticeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layContent = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layContent, "field 'layContent'"), R.id.layContent, "field 'layContent'", RelativeLayout.class);
    target.newMessage = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.newMessage, "field 'newMessage'"), R.id.newMessage, "field 'newMessage'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layNewMessage, "field 'layNewMessage' and method 'onViewClicked'");
    target.layNewMessage = butterknife.internal.Utils.castView(view, R.id.layNewMessage, "field 'layNewMessage'", LinearLayout.class);
    layNewMessageView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Likewise, newMessageBottom comes from the newMessage2 id, and layNewMessageBottom below
    // comes from layNewMessage2.
    target.newMessageBottom = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.newMessage2, "field 'newMessageBottom'"), R.id.newMessage2, "field 'newMessageBottom'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layNewMessage2, "field 'layNewMessageBottom' and method 'onViewClicked'");
    target.layNewMessageBottom = butterknife.internal.Utils.castView(view, R.id.layNewMessage2, "field 'layNewMessageBottom'", LinearLayout.class);
    layNewMessageBottomView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_tips = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Stored uncast as a plain View, so any view type with this id is accepted.
    target.view_group_manager = butterknife.internal.Utils.findRequiredView(source, R.id.view_group_manager, "field 'view_group_manager'");
    // The back view has no field on the activity; it is looked up only to receive the click
    // listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity even before the fields below
    // are reset.
    this.target = null;

    // Nulling the activity's fields drops every view reference this binding placed on it, so the
    // activity must not touch these views after unbinding.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.menu = null;
    target.title = null;
    target.vip = null;
    target.num = null;
    target.layEdit = null;
    target.layForbidden = null;
    target.tvForbidden = null;
    target.notice = null;
    target.closeNotice = null;
    target.layNotice = null;
    target.layContent = null;
    target.newMessage = null;
    target.layNewMessage = null;
    target.newMessageBottom = null;
    target.layNewMessageBottom = null;
    target.tv_tips = null;
    target.view_group_manager = null;

    // Each listener captures the activity through the constructor's target parameter. Removing the
    // listener stops a view that outlives the activity from keeping the activity reachable, and
    // the cached view is then released as well.
    menuView.setOnClickListener(null);
    menuView = null;
    closeNoticeView.setOnClickListener(null);
    closeNoticeView = null;
    layNoticeView.setOnClickListener(null);
    layNoticeView = null;
    layNewMessageView.setOnClickListener(null);
    layNewMessageView = null;
    layNewMessageBottomView.setOnClickListener(null);
    layNewMessageBottomView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
