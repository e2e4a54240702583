/*
 * Looks up views of a ShangPingTuPianXianShiActivity layout in a source, stores them in that
 * activity's fields, and hooks seven of them to the activity's single onViewClicked handler. The
 * constructor does all binding in one pass. unbind later clears the same fields and listeners, and
 * it throws if called a second time. The private view fields exist so that unbind can reach the
 * clicked views again to detach their listeners.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ShangPingTuPianXianShiActivity_ViewBinding<T extends ShangPingTuPianXianShiActivity> implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds a clickable view whose listener unbind must remove. The six fields below do the same for
   * the other clickable views.
   */
  private View view2131231108;

  private View view2131231865;

  private View view2131231105;

  private View view2131231549;

  private View view2131231507;

  private View view2131231269;

  private View view2131231860;

  /**
   * Each required view is found by id in source through the finder and cast to its field's type.
   * The description string names the field and the handler, and the finder reports it when a
   * lookup or cast fails.
   */
  public ShangPingTuPianXianShiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, kept
    // in a private field for unbind, and then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method, which tells the views apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling need no private field; they are found and cast in one call.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_shangpingfenxiang, "field 'rlShangpingfenxiang' and method 'onViewClicked'");
    target.rlShangpingfenxiang = finder.castView(view, R.id.rl_shangpingfenxiang, "field 'rlShangpingfenxiang'", RelativeLayout.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.image_datu, "field 'imageDatu' and method 'onViewClicked'");
    target.imageDatu = finder.castView(view, R.id.image_datu, "field 'imageDatu'", ImageView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_datu, "field 'rlDatu' and method 'onViewClicked'");
    target.rlDatu = finder.castView(view, R.id.rl_datu, "field 'rlDatu'", RelativeLayout.class);
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageShifoushouchang = finder.findRequiredViewAsType(source, R.id.image_shifoushouchang, "field 'imageShifoushouchang'", ImageView.class);
    target.tvShifousouchang = finder.findRequiredViewAsType(source, R.id.tv_shifousouchang, "field 'tvShifousouchang'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_shifoushoucang, "field 'llShifoushoucang' and method 'onViewClicked'");
    target.llShifoushoucang = finder.castView(view, R.id.ll_shifoushoucang, "field 'llShifoushoucang'", LinearLayout.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lianximaijia, "field 'tvLianximaijia' and method 'onViewClicked'");
    target.tvLianximaijia = finder.castView(view, R.id.tv_lianximaijia, "field 'tvLianximaijia'", TextView.class);
    view2131231860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manggou, "field 'tvManggou' and method 'onViewClicked'");
    target.tvManggou = finder.castView(view, R.id.tv_manggou, "field 'tvManggou'", TextView.class);
    view2131231865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButom = finder.findRequiredViewAsType(source, R.id.ll_butom, "field 'llButom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rlShangpingfenxiang = null;
    target.rltitle = null;
    target.imageDatu = null;
    target.rlDatu = null;
    target.imageShifoushouchang = null;
    target.tvShifousouchang = null;
    target.llShifoushoucang = null;
    target.tvLianximaijia = null;
    target.tvManggou = null;
    target.llButom = null;

    // Removing each listener drops the anonymous listener, which captured target, so the view no
    // longer refers back to the activity. The kept reference is then cleared as well.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231860.setOnClickListener(null);
    view2131231860 = null;
    view2131231865.setOnClickListener(null);
    view2131231865 = null;

    this.target = null;
  }
}
