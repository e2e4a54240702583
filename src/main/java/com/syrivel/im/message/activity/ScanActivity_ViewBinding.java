/*
 * Binds the views of ScanActivity by resource id and wires their click listeners to onViewClicked.
 * The constructor looks up each required view and casts it to the field's type. It stores the
 * clicked views in private fields so unbind can remove their listeners later. unbind may run only
 * once: it nulls the activity's fields, detaches the listeners and then drops the target.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.syrivel.im.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  private View zxingviewView;

  private View imageFanhuiView;

  private View lightView;

  private View layCodeView;

  public ScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, and castView throws likewise on a type mismatch.
    view = finder.findRequiredView(source, R.id.zxingview, "field 'zxingview' and method 'onViewClicked'");
    target.zxingview = finder.castView(view, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    zxingviewView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rltitle has no click handler, so only the field is bound and no view reference is kept.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.light, "field 'light' and method 'onViewClicked'");
    target.light = finder.castView(view, R.id.light, "field 'light'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_code, "field 'layCode' and method 'onViewClicked'");
    target.layCode = finder.castView(view, R.id.lay_code, "field 'layCode'", LinearLayout.class);
    layCodeView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxingview = null;
    target.imageFanhui = null;
    target.rltitle = null;
    target.light = null;
    target.layCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    zxingviewView.setOnClickListener(null);
    zxingviewView = null;
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    layCodeView.setOnClickListener(null);
    layCodeView = null;

    this.target = null;
  }
}
