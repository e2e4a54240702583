/*
 * Finds the back layout, the three radio buttons and their group for ShouZhiMingXiActivity,
 * casting each to its field type. It gives the back layout a debounced click listener that calls
 * the no-argument onViewClicked, which finishes the activity. unbind nulls every field, detaches
 * that listener and throws if it is called twice.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ShouZhiMingXiActivity_ViewBinding<T extends ShouZhiMingXiActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the image_fanhui view so unbind can remove its listener after imageFanhui is cleared.
   */
  private View view2131231108;

  public ShouZhiMingXiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // In this layout image_fanhui is cast to RelativeLayout; a different view type under that id
    // would make castView throw.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked here takes no argument and has
        // only one action.
        target.onViewClicked();
      }
    });
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;

    view2131231108.setOnClickListener(null);
    view2131231108 = null;

    this.target = null;
  }
}
