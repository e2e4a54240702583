/*
 * Finds each view field of ShouHuoDiZhiActivity in the source and casts it to its declared type.
 * It gives the back icon and the add text debounced click listeners that both call onViewClicked,
 * where the view id picks the action. The two clickable views are kept in their own fields so that
 * unbind can detach their listeners. unbind then nulls every target field, and it can succeed only
 * once.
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

public class ShouHuoDiZhiActivity_ViewBinding<T extends ShouHuoDiZhiActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the image_fanhui view so unbind can remove its click listener after the target field is
   * cleared.
   */
  private View view2131231108;

  /**
   * Keeps the tv_tianjiadizhi view for the same reason as the field above.
   */
  private View view2131231953;

  public ShouHuoDiZhiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is what
    // that error names.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_tianjiadizhi, "field 'tvTianjiadizhi' and method 'onViewClicked'");
    target.tvTianjiadizhi = finder.castView(view, R.id.tv_tianjiadizhi, "field 'tvTianjiadizhi'", TextView.class);
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.tvTianjiadizhi = null;
    target.rltitle = null;
    target.recyclerview = null;

    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;

    this.target = null;
  }
}
