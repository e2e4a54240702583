/*
 * Looks up HongBaoMingXiActivity's header, tab and container views by id through the Finder and
 * assigns them to the activity's fields. The click listener goes on the rl_fanhui row, not on the
 * image_fanhui icon, so taps reach onViewClicked through the row. unbind sets every field back to
 * null and removes that listener. It may run only once per binding.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class HongBaoMingXiActivity_ViewBinding<T extends HongBaoMingXiActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_fanhui view so unbind can clear its click listener after the fields are nulled.
   */
  private View view2131231513;

  public HongBaoMingXiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each view here is required: if an id is missing from the layout, binding fails with a
    // message naming the field.
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.tvJineNumber = finder.findRequiredViewAsType(source, R.id.tv_jine_number, "field 'tvJineNumber'", TextView.class);
    target.tvHongbaozongshu = finder.findRequiredViewAsType(source, R.id.tv_hongbaozongshu, "field 'tvHongbaozongshu'", TextView.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // rl_fanhui is both assigned to rlFanhui and given the click handler, so the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    view2131231513 = view;
    // The debouncing listener drops quick repeat taps, so finish is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvJineNumber = null;
    target.tvHongbaozongshu = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.idContent = null;
    target.tvType = null;
    target.rlFanhui = null;

    // Removing the listener ends the link between the view and the activity through the anonymous
    // click handler.
    view2131231513.setOnClickListener(null);
    view2131231513 = null;

    this.target = null;
  }
}
