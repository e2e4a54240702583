/*
 * Binds the activity's four views by id into its fields and routes back-image clicks to
 * onViewClicked, which finishes the page. unbind reverses this: it clears the fields and the
 * listener, and it may run only once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ChaKanZhiChiDdYinHangActivity_ViewBinding<T extends ChaKanZhiChiDdYinHangActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  public ChaKanZhiChiDdYinHangActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the source, so every
    // id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBankNumber = finder.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvBankNumber = null;
    target.rltitle = null;
    target.recyclerview = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    this.target = null;
  }
}
