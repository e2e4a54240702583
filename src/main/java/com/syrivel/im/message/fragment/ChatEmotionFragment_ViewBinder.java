/*
 * Lets ButterKnife bind a ChatEmotionFragment: bind wraps the target, finder and source in a new
 * ChatEmotionFragment_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatEmotionFragment_ViewBinder implements ViewBinder<ChatEmotionFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatEmotionFragment target, Object source) {
    return new ChatEmotionFragment_ViewBinding<>(target, finder, source);
  }
}
