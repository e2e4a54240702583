/*
 * Binds ZhuanFaXuanZheActivity's views by id and routes clicks on image_fanhui to the no-argument
 * onViewClicked(), which finishes the activity. The other five views only get their fields set.
 * unbind() clears the fields and the one listener, and it throws if called a second time.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ZhuanFaXuanZheActivity_ViewBinding<T extends ZhuanFaXuanZheActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the only listener this binding sets.
   */
  private View view2131231108;

  public ZhuanFaXuanZheActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // Debounced so that repeated quick taps call onViewClicked once; the clicked view is not
    // passed on because the target method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.idContent = null;

    view2131231108.setOnClickListener(null);
    view2131231108 = null;

    this.target = null;
  }
}
