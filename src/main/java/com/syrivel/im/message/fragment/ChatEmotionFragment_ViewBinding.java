/*
 * Looks up two required views from source when constructed, a ViewPager and an IndicatorView, and
 * stores them on the fragment; unbind nulls both.
 */
package com.syrivel.im.message.fragment;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.utils.IndicatorView;

/**
 * Binds the emoji pager and its page indicator.
 */
public class ChatEmotionFragment_ViewBinding<T extends ChatEmotionFragment> implements Unbinder {
  protected T target;

  public ChatEmotionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fragmentChatVp = finder.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = finder.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;

    // Clearing target last is what makes a repeat unbind fail instead of running twice.
    this.target = null;
  }
}
