/*
 * Fills the activity's view fields from its layout and routes clicks on the back image to
 * onViewClicked, which finishes the activity; unbind reverses both. Each lookup is required, so a
 * missing id or a view of the wrong type fails with the quoted field description instead of
 * leaving a null field. The clicked view is also kept in its own field so unbind can detach its
 * listener after the target's fields are cleared.
 */
package com.syrivel.im.message.activity;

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

public class TuiQunChengYuanActivity_ViewBinding<T extends TuiQunChengYuanActivity> implements Unbinder {
  protected T target;

  private View viewImageFanhui;

  public TuiQunChengYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewImageFanhui = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be undone only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.idContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;

    this.target = null;
  }
}
