/*
 * Looks up each view of AddShouHuoDiZhiActivity in source, stores it in the activity's fields, and
 * routes clicks on four of them to the activity's onViewClicked; unbind later reverses all of it.
 * The constructor does every lookup at once, so a missing id or a wrong view type stops binding
 * immediately rather than at first use. The four clickable views are also kept in this object's
 * own fields, because unbind clears the activity's fields first and still needs them to detach the
 * listeners. One instance binds one activity once, and a second unbind throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class AddShouHuoDiZhiActivity_ViewBinding<T extends AddShouHuoDiZhiActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View rlFanhuiClickView;

  private View llXunzediquClickView;

  private View imageSheweimorendizhiClickView;

  private View tvBaocunClickView;

  public AddShouHuoDiZhiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.image_fanhui is absent or is not an ImageView; the
    // quoted text names the field in that error.
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    View view;
    // Clickable views take two steps: findRequiredView returns the plain View that gets the
    // listener, and castView checks its type before it is stored in the field.
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    rlFanhuiClickView = view;
    // Every listener here forwards to the same onViewClicked, which tells the views apart by id;
    // the debouncing base class ignores further clicks until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etShouhuoren = finder.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.etShoujihao = finder.findRequiredViewAsType(source, R.id.et_shoujihao, "field 'etShoujihao'", EditText.class);
    target.tvSuozaidi = finder.findRequiredViewAsType(source, R.id.tv_suozaidi, "field 'tvSuozaidi'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_xunzediqu, "field 'llXunzediqu' and method 'onViewClicked'");
    target.llXunzediqu = finder.castView(view, R.id.ll_xunzediqu, "field 'llXunzediqu'", LinearLayout.class);
    llXunzediquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etXiangxidizhi = finder.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    view = finder.findRequiredView(source, R.id.image_sheweimorendizhi, "field 'imageSheweimorendizhi' and method 'onViewClicked'");
    target.imageSheweimorendizhi = finder.castView(view, R.id.image_sheweimorendizhi, "field 'imageSheweimorendizhi'", ImageView.class);
    imageSheweimorendizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rltitle = null;
    target.etShouhuoren = null;
    target.etShoujihao = null;
    target.tvSuozaidi = null;
    target.llXunzediqu = null;
    target.etXiangxidizhi = null;
    target.imageSheweimorendizhi = null;
    target.tvBaocun = null;
    target.tvTitle = null;

    // Listeners are removed through the saved views, not the activity's fields, which were just
    // set to null; removing them also drops the listeners' captured reference to target.
    rlFanhuiClickView.setOnClickListener(null);
    rlFanhuiClickView = null;
    llXunzediquClickView.setOnClickListener(null);
    llXunzediquClickView = null;
    imageSheweimorendizhiClickView.setOnClickListener(null);
    imageSheweimorendizhiClickView = null;
    tvBaocunClickView.setOnClickListener(null);
    tvBaocunClickView = null;

    this.target = null;
  }
}
