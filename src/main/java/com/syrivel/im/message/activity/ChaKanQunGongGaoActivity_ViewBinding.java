/*
 * Assigns ChaKanQunGongGaoActivity's views through the Finder and sends image_fanhui clicks to
 * onViewClicked. unbind clears the four view fields and removes that listener. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/*查看群公告*/
public class ChaKanQunGongGaoActivity_ViewBinding<T extends ChaKanQunGongGaoActivity> implements Unbinder {
  protected T target;

  private View view2131231108;

  public ChaKanQunGongGaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // The debouncing listener keeps rapid repeat taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // et_gonggao is cast to TextView, which matches the type of the activity's etGonggao field.
    target.etGonggao = finder.findRequiredViewAsType(source, R.id.et_gonggao, "field 'etGonggao'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.etGonggao = null;

    // The listener is removed before the view reference is dropped.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;

    this.target = null;
  }
}
