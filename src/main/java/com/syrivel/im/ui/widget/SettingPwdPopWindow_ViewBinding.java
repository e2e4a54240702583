/*
 * Links SettingPwdPopWindow to its layout: it fills the six code views, title, tip and key view by
 * id and sends tv_close clicks to onViewClicked through a debouncing listener. unbind nulls every
 * field and the listener, and a second call throws because target is already null.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPwdPopWindow_ViewBinding implements Unbinder {
  private SettingPwdPopWindow target;

  /**
   * Kept so unbind can remove the close listener.
   */
  private View viewTvClose;

  @UiThread
  public SettingPwdPopWindow_ViewBinding(SettingPwdPopWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, so a layout
    // change shows up when the popup is built.
    target.code1 = Utils.castView(Utils.findRequiredView(source, R.id.code1, "field 'code1'"), R.id.code1, "field 'code1'", TextView.class);
    target.code2 = Utils.castView(Utils.findRequiredView(source, R.id.code2, "field 'code2'"), R.id.code2, "field 'code2'", TextView.class);
    target.code3 = Utils.castView(Utils.findRequiredView(source, R.id.code3, "field 'code3'"), R.id.code3, "field 'code3'", TextView.class);
    target.code4 = Utils.castView(Utils.findRequiredView(source, R.id.code4, "field 'code4'"), R.id.code4, "field 'code4'", TextView.class);
    target.code5 = Utils.castView(Utils.findRequiredView(source, R.id.code5, "field 'code5'"), R.id.code5, "field 'code5'", TextView.class);
    target.code6 = Utils.castView(Utils.findRequiredView(source, R.id.code6, "field 'code6'"), R.id.code6, "field 'code6'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    // The key view must be a CustomNumKeyView, not just any view.
    target.keyView = Utils.castView(Utils.findRequiredView(source, R.id.keyView, "field 'keyView'"), R.id.keyView, "field 'keyView'", CustomNumKeyView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    // Drops rapid repeat taps on close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdPopWindow target = this.target;
    // A null target means unbind already ran; the popup's own null unbinder check keeps it from
    // reaching this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields through the popup gets null.
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.title = null;
    target.tip = null;
    target.keyView = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
