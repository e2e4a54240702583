/*
 * Fills the twelve view fields of ZhangDanMingXiActivity from source by id. It also wires a tap on
 * image_fanhui to the activity's no-argument onViewClicked. Only that view is kept in a private
 * slot, because it alone carries a listener that unbind must remove. unbind clears every field,
 * detaches the listener and nulls the target, so calling it twice throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ZhangDanMingXiActivity_ViewBinding<T extends ZhangDanMingXiActivity> implements Unbinder {
  protected T target;

  /**
   * Set once in the constructor, and read only by unbind to detach the listener.
   */
  private View imageFanhuiClickView;

  public ZhangDanMingXiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // image_fanhui is cast to RelativeLayout here, so the layout element with that id must be a
    // RelativeLayout, or the cast throws with the quoted field name.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiClickView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it. DebouncingOnClickListener drops a second tap that comes before the first one's re-enable
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, which matches onViewClicked's empty parameter list.
        target.onViewClicked();
      }
    });
    // The remaining eleven ids have no listener, so each is looked up and cast in one call. Each
    // one must exist in source.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLaizhi = finder.findRequiredViewAsType(source, R.id.tv_laizhi, "field 'tvLaizhi'", TextView.class);
    target.tvLaiyuan = finder.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvJineNumber = finder.findRequiredViewAsType(source, R.id.tv_jine_number, "field 'tvJineNumber'", TextView.class);
    target.tvTypes = finder.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJiaoyidanhao = finder.findRequiredViewAsType(source, R.id.tv_jiaoyidanhao, "field 'tvJiaoyidanhao'", TextView.class);
    target.tvFuzhi = finder.findRequiredViewAsType(source, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBeizhu = finder.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled on the last line, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.tvType = null;
    target.tvLaizhi = null;
    target.tvLaiyuan = null;
    target.tvJineNumber = null;
    target.tvTypes = null;
    target.tvTime = null;
    target.tvJiaoyidanhao = null;
    target.tvFuzhi = null;
    target.tvYue = null;
    target.tvBeizhu = null;

    // Removing the listener breaks the view's reference to the activity. Nulling the slot then
    // drops this binding's reference to the view.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;

    this.target = null;
  }
}
