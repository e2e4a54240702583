/*
 * Binds the emotion panel's ViewPager and IndicatorView from an inflated view onto the fragment's
 * fields, and nulls them again in unbind. The constructor needs a source view that holds both ids.
 */
package com.syrivel.im.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.IndicatorView;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
  private ChatEmotionFragment target;

  @UiThread
  public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and castView checks the found view
    // against the requested class.
    target.fragmentChatVp = Utils.castView(Utils.findRequiredView(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'"), R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = Utils.castView(Utils.findRequiredView(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'"), R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEmotionFragment target = this.target;
    // Clearing target first makes a second unbind throw, so each binder can release its fragment
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;
  }
}
