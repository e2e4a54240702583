/*
 * Binds YiJianHuanQunActivity's four layout views to its fields and sends clicks on imageFanhui
 * and tvXiayibu to its onViewClicked. The two clickable views are also kept here so unbind can
 * detach their listeners after nulling the target's fields; unbind may run only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class YiJianHuanQunActivity_ViewBinding<T extends YiJianHuanQunActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiClickView;

  private View tvXiayibuClickView;

  public YiJianHuanQunActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, using the description to name the field
    // and method.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rltitle and recyclerview take no listener, so they are found and cast in one step and are
    // not kept here.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onViewClicked'");
    target.tvXiayibu = finder.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'", TextView.class);
    tvXiayibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.tvXiayibu = null;

    // The kept references are needed to remove the listeners because the target's fields were
    // cleared above.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvXiayibuClickView.setOnClickListener(null);
    tvXiayibuClickView = null;

    this.target = null;
  }
}
