/*
 * Binds a view for the fragment by Butter Knife's pattern. The constructor finds the required
 * RecyclerView with id recyclerview in source and stores it in the fragment's recyclerview field.
 * unbind clears both that field and the stored target.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * Binds the list of R.layout.fragmnet_wodeshouchangshangpin.
 */
public class WoDeShouCahngShangPingFragment_ViewBinding<T extends WoDeShouCahngShangPingFragment> implements Unbinder {
  protected T target;

  public WoDeShouCahngShangPingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
