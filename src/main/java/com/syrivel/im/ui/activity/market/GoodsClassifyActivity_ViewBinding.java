/*
 * Binds the classifyList RecyclerView from the layout into GoodsClassifyActivity, throwing if the
 * id is missing or not a RecyclerView, and nulls that field on unbind.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target, View source) {
    this.target = target;

    target.classifyList = Utils.castView(Utils.findRequiredView(source, R.id.classifyList, "field 'classifyList'"), R.id.classifyList, "field 'classifyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyList = null;
  }
}
