/*
 * Butter Knife factory that binds a MailListFragment by creating a MailListFragment_ViewBinding
 * over the given source.
 */
package com.syrivel.im.maillist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailListFragment_ViewBinder implements ViewBinder<MailListFragment> {
  @Override
  public Unbinder bind(Finder finder, MailListFragment target, Object source) {
    return new MailListFragment_ViewBinding<>(target, finder, source);
  }
}
