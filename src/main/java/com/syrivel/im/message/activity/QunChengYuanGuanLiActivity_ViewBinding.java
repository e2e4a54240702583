/*
 * Looks up the member-management screen's views in the given source and assigns them to the
 * activity's fields, failing through findRequiredView if an id is missing. The back and add images
 * get click listeners that forward to onViewClicked. Those two views are kept in private fields so
 * that unbind can remove the listeners. unbind nulls every field it set and throws if it is called
 * twice.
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

public class QunChengYuanGuanLiActivity_ViewBinding<T extends QunChengYuanGuanLiActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  protected T target;

  private View imageFanhuiView;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View imageJiaheimingdanView;

  public QunChengYuanGuanLiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not start the add activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // Views without click handling are found and cast in one findRequiredViewAsType call.
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.image_jiaheimingdan, "field 'imageJiaheimingdan' and method 'onViewClicked'");
    target.imageJiaheimingdan = finder.castView(view, R.id.image_jiaheimingdan, "field 'imageJiaheimingdan'", ImageView.class);
    imageJiaheimingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.idContent = null;
    target.imageJiaheimingdan = null;

    // Listeners are removed through the stored view references, because the target fields were
    // already nulled above.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    imageJiaheimingdanView.setOnClickListener(null);
    imageJiaheimingdanView = null;

    this.target = null;
  }
}
