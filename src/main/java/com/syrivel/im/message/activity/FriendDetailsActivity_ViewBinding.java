/*
 * Binds the seven view fields of a FriendDetailsActivity and wires image_fanhui and
 * tv_tianjiahaoyou to its onViewClicked through debouncing listeners. The two clickable views are
 * kept in private fields so that unbind can detach their listeners after nulling the activity's
 * fields. target is cleared last, which turns any later unbind into an IllegalStateException.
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

public class FriendDetailsActivity_ViewBinding<T extends FriendDetailsActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiClickView;

  /**
   * Saved so that unbind can detach the tv_tianjiahaoyou listener.
   */
  private View tvTianjiahaoyouClickView;

  public FriendDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one call, with no listener attached.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    // The field named id receives the view with R.id.id; if that view is not a TextView, the cast
    // fails during binding.
    target.id = finder.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou' and method 'onViewClicked'");
    target.tvTianjiahaoyou = finder.castView(view, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou'", TextView.class);
    tvTianjiahaoyouClickView = view;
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
    // Only the first unbind gets past this check, because target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.header = null;
    target.name = null;
    target.sex = null;
    target.id = null;
    target.tvTianjiahaoyou = null;

    // Dropping the listeners releases the captured target from the view tree.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvTianjiahaoyouClickView.setOnClickListener(null);
    tvTianjiahaoyouClickView = null;

    this.target = null;
  }
}
