/*
 * Looks up each view of YongHuZiLiaoActivity by resource id in the given source, casts it to the
 * field's declared type and stores it on the target, failing at bind time if a view is missing or
 * has the wrong type. Seven of the views also get a debounced click listener, and all seven
 * forward to the single onViewClicked(View), so that method must tell them apart by view id. The
 * constructor does all the wiring at once, and unbind() reverses it and may run only once per
 * instance.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class YongHuZiLiaoActivity_ViewBinding<T extends YongHuZiLiaoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  protected T target;

  /**
   * Each view that received a listener is kept in its own field so unbind() can detach that
   * listener; views bound without a listener need no such field.
   */
  private View view2131231108;

  private View view2131231331;

  private View view2131231266;

  private View view2131231806;

  private View view2131231954;

  private View view2131231116;

  private View view2131232066;

  public YongHuZiLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw result of findRequiredView until castView
    // checks it against the field type and the listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    // DebouncingOnClickListener drops a click that follows another before its debounce resets, so
    // a quick double tap runs onViewClicked once; p0 is passed through so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and is used for views
    // that need a field but no click listener.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageSex = finder.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    view = finder.findRequiredView(source, R.id.llfasogmingpiangeihaoyou, "field 'llfasogmingpiangeihaoyou' and method 'onViewClicked'");
    target.llfasogmingpiangeihaoyou = finder.castView(view, R.id.llfasogmingpiangeihaoyou, "field 'llfasogmingpiangeihaoyou'", LinearLayout.class);
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llJiaruheimingdan only gets its field set; no listener is attached to it here.
    target.llJiaruheimingdan = finder.findRequiredViewAsType(source, R.id.ll_jiaruheimingdan, "field 'llJiaruheimingdan'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_shanchuhaoyou, "field 'llShanchuhaoyou' and method 'onViewClicked'");
    target.llShanchuhaoyou = finder.castView(view, R.id.ll_shanchuhaoyou, "field 'llShanchuhaoyou'", LinearLayout.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIshaoyou = finder.findRequiredViewAsType(source, R.id.ll_ishaoyou, "field 'llIshaoyou'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_faxiaoxi, "field 'tvFaxiaoxi' and method 'onViewClicked'");
    target.tvFaxiaoxi = finder.castView(view, R.id.tv_faxiaoxi, "field 'tvFaxiaoxi'", TextView.class);
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou' and method 'onViewClicked'");
    target.tvTianjiahaoyou = finder.castView(view, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou'", TextView.class);
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_jiaheimingdan, "field 'imageJiaheimingdan' and method 'onViewClicked'");
    target.imageJiaheimingdan = finder.castView(view, R.id.image_jiaheimingdan, "field 'imageJiaheimingdan'", ImageView.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShifoujiaruheimingdan = finder.findRequiredViewAsType(source, R.id.tv_shifoujiaruheimingdan, "field 'tvShifoujiaruheimingdan'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvjiechu, "field 'tvjiechu' and method 'onViewClicked'");
    target.tvjiechu = finder.castView(view, R.id.tvjiechu, "field 'tvjiechu'", TextView.class);
    view2131232066 = view;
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
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.imageTouxiang = null;
    target.tvName = null;
    target.imageSex = null;
    target.llfasogmingpiangeihaoyou = null;
    target.llJiaruheimingdan = null;
    target.llShanchuhaoyou = null;
    target.llIshaoyou = null;
    target.tvFaxiaoxi = null;
    target.tvTianjiahaoyou = null;
    target.imageJiaheimingdan = null;
    target.tvShifoujiaruheimingdan = null;
    target.tvjiechu = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, which captured target when it was created.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131232066.setOnClickListener(null);
    view2131232066 = null;

    // Cleared last so the null check at the top of this method catches any later call.
    this.target = null;
  }
}
