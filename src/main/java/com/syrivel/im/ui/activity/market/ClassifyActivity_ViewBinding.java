/*
 * Binds the two RecyclerView fields of a ClassifyActivity to views found by id under a given root
 * view, and clears them again on unbind. The constructor must run first, since it stores the
 * target that unbind later releases.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    target.classifyFirstList = Utils.castView(Utils.findRequiredView(source, R.id.classifyFirstList, "field 'classifyFirstList'"), R.id.classifyFirstList, "field 'classifyFirstList'", RecyclerView.class);
    target.classifyList = Utils.castView(Utils.findRequiredView(source, R.id.classifyList, "field 'classifyList'"), R.id.classifyList, "field 'classifyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyFirstList = null;
    target.classifyList = null;
  }
}
