/*
 * Assigns the required RecyclerView with id R.id.recyclerView to the fragment's recyclerView field
 * when built, and nulls it in unbind.
 */
package com.syrivel.im.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * Binds the list of R.layout.fragment_zhuanfahaoyou.
 */
public class ZhuanFaHaoYouFragment_ViewBinding<T extends ZhuanFaHaoYouFragment> implements Unbinder {
  protected T target;

  public ZhuanFaHaoYouFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id here is the camel-case R.id.recyclerView, not the R.id.recyclerview used by other
    // bindings, so the layout must carry this exact id or the lookup throws.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
