/*
 * Lets ButterKnife bind a ChatFunctionFragment: bind wraps the target, finder and source in a new
 * ChatFunctionFragment_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatFunctionFragment_ViewBinder implements ViewBinder<ChatFunctionFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatFunctionFragment target, Object source) {
    return new ChatFunctionFragment_ViewBinding<>(target, finder, source);
  }
}
