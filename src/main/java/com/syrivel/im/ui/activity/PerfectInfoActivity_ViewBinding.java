/*
 * Connects PerfectInfoActivity to its layout: the constructor looks up each view by ID, stores it
 * in the matching activity field and routes taps on six of the views to onViewClicked. unbind
 * reverses that by clearing the activity fields and detaching every listener. It may run once; a
 * second call throws IllegalStateException.
 */
package com.syrivel.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PerfectInfoActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; confirm and wechat_login
   * have no field on the activity and exist only here.
   */
  private View viewHeader;

  private View viewClear;

  private View viewLayMan;

  private View viewLayWoman;

  private View viewConfirm;

  private View viewWechatLogin;

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nickname, imgMan, tvMan, imgWoman and tvWoman are only stored, with no click handler.
    target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMan = Utils.castView(Utils.findRequiredView(source, R.id.img_man, "field 'imgMan'"), R.id.img_man, "field 'imgMan'", ImageView.class);
    target.tvMan = Utils.castView(Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan'"), R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_man, "field 'layMan' and method 'onViewClicked'");
    target.layMan = Utils.castView(view, R.id.lay_man, "field 'layMan'", LinearLayout.class);
    viewLayMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgWoman = Utils.castView(Utils.findRequiredView(source, R.id.img_woman, "field 'imgWoman'"), R.id.img_woman, "field 'imgWoman'", ImageView.class);
    target.tvWoman = Utils.castView(Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman'"), R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_woman, "field 'layWoman' and method 'onViewClicked'");
    target.layWoman = Utils.castView(view, R.id.lay_woman, "field 'layWoman'", LinearLayout.class);
    viewLayWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Not stored on the activity; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onViewClicked'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second call fails before touching any views.
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.nickname = null;
    target.clear = null;
    target.imgMan = null;
    target.tvMan = null;
    target.layMan = null;
    target.imgWoman = null;
    target.tvWoman = null;
    target.layWoman = null;

    // Listeners are removed from the views so they stop holding the activity after unbinding.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewLayMan.setOnClickListener(null);
    viewLayMan = null;
    viewLayWoman.setOnClickListener(null);
    viewLayWoman = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
