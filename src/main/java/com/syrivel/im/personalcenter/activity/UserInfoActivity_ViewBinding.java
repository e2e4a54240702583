/*
 * Links UserInfoActivity's @BindView fields to views found in source and sends clicks to its
 * onViewClicked. The constructor looks up each required view and casts it into the target field;
 * for clickable views it also keeps the view and attaches a debouncing listener. unbind reverses
 * this by nulling the fields, removing the listeners and dropping the target. The Finder hides
 * where views come from, so the same code works for any source passed in by the binder.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Held until unbind; afterwards null marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from the target fields, so unbind can still remove listeners after those fields are
   * nulled.
   */
  private View viewImageFanhui;

  private View viewImageTouxaing;

  private View viewTvFuzhi;

  private View viewEtNickname;

  private View viewRlShouhuodizhi;

  private View viewLlWodefankui;

  private View viewLlXinbei;

  private View viewRlWodeerweima;

  /**
   * Must run on the UI thread. findRequiredView fails if an id is missing from source, and the
   * description string names the field and method in that error.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewImageFanhui = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_touxaing, "field 'imageTouxaing' and method 'onViewClicked'");
    target.imageTouxaing = finder.castView(view, R.id.image_touxaing, "field 'imageTouxaing'", ImageView.class);
    viewImageTouxaing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are looked up and cast in one step, and get no listener.
    target.tvDuoduohao = finder.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onViewClicked'");
    target.tvFuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    viewTvFuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname' and method 'onViewClicked'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'", TextView.class);
    viewEtNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageMore = finder.findRequiredViewAsType(source, R.id.image_more, "field 'imageMore'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_wodeerweima, "field 'rlWodeerweima' and method 'onViewClicked'");
    target.rlWodeerweima = finder.castView(view, R.id.rl_wodeerweima, "field 'rlWodeerweima'", RelativeLayout.class);
    viewRlWodeerweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // imageErweima is bound here without a listener; setcodeSuccess draws the QR bitmap into it.
    target.imageErweima = finder.findRequiredViewAsType(source, R.id.image_erweima, "field 'imageErweima'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_shouhuodizhi, "field 'rlShouhuodizhi' and method 'onViewClicked'");
    target.rlShouhuodizhi = finder.castView(view, R.id.rl_shouhuodizhi, "field 'rlShouhuodizhi'", RelativeLayout.class);
    viewRlShouhuodizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wodefankui, "field 'llWodefankui' and method 'onViewClicked'");
    target.llWodefankui = finder.castView(view, R.id.ll_wodefankui, "field 'llWodefankui'", LinearLayout.class);
    viewLlWodefankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSex = finder.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_xinbei, "field 'llXinbei' and method 'onViewClicked'");
    target.llXinbei = finder.castView(view, R.id.ll_xinbei, "field 'llXinbei'", LinearLayout.class);
    viewLlXinbei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first; the view references kept separately still allow the listeners
    // to be removed below.
    target.imageFanhui = null;
    target.imageTouxaing = null;
    target.tvDuoduohao = null;
    target.tvFuzhi = null;
    target.tvPhone = null;
    target.etNickname = null;
    target.imageMore = null;
    target.rlWodeerweima = null;
    target.rltitle = null;
    target.imageErweima = null;
    target.rlShouhuodizhi = null;
    target.llWodefankui = null;
    target.etSex = null;
    target.llXinbei = null;

    // Removing the listeners stops the views from holding the target through their click handlers.
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;
    viewImageTouxaing.setOnClickListener(null);
    viewImageTouxaing = null;
    viewTvFuzhi.setOnClickListener(null);
    viewTvFuzhi = null;
    viewEtNickname.setOnClickListener(null);
    viewEtNickname = null;
    viewRlWodeerweima.setOnClickListener(null);
    viewRlWodeerweima = null;
    viewRlShouhuodizhi.setOnClickListener(null);
    viewRlShouhuodizhi = null;
    viewLlWodefankui.setOnClickListener(null);
    viewLlWodefankui = null;
    viewLlXinbei.setOnClickListener(null);
    viewLlXinbei = null;

    // Clearing target makes any later unbind fail fast instead of running twice.
    this.target = null;
  }
}
