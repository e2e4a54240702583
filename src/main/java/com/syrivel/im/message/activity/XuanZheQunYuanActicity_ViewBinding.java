/*
 * Binds XuanZheQunYuanActicity's views. The constructor finds seven views in the source, stores
 * them in the activity's fields and routes clicks on three of them to onViewClicked. Those three
 * clickable views are also kept here so unbind can detach their listeners. unbind then clears
 * every bound field and may run only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XuanZheQunYuanActicity_ViewBinding<T extends XuanZheQunYuanActicity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it, as are the next two fields.
   */
  private View fanhuiClickView;

  private View sousuoClickView;

  private View quantichangyuanClickView;

  public XuanZheQunYuanActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    fanhuiClickView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call. A view of another type throws.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    sousuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_quantichangyuan, "field 'tvQuantichangyuan' and method 'onViewClicked'");
    target.tvQuantichangyuan = finder.castView(view, R.id.tv_quantichangyuan, "field 'tvQuantichangyuan'", TextView.class);
    quantichangyuanClickView = view;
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
    // A second unbind throws here instead of failing on the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.tvSousuo = null;
    target.recyclerView = null;
    target.tvQuantichangyuan = null;

    // Removing the listeners drops their reference to the activity before the views are released.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    sousuoClickView.setOnClickListener(null);
    sousuoClickView = null;
    quantichangyuanClickView.setOnClickListener(null);
    quantichangyuanClickView = null;

    this.target = null;
  }
}
