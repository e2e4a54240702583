/*
 * Binds the login screen's views into fields of a LogInActivity, or a subclass, and routes clicks
 * on eight of them to that activity's single onViewClicked method. The constructor finds each
 * required view by id through the Finder, checks it against the field's widget type and stores it
 * on the target. The views that take clicks are also kept in private fields so that unbind can
 * detach their listeners later. unbind clears the nine target fields, removes the eight listeners
 * and drops the target, so a second call throws.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class LogInActivity_ViewBinding<T extends LogInActivity> implements Unbinder {
  /**
   * The bound activity, set by the constructor; unbind sets it to null and later uses that null to
   * detect a repeated unbind.
   */
  protected T target;

  /**
   * Each of these click-view fields holds a clickable view only so that unbind can remove its
   * listener; the target keeps its own typed reference to the same view.
   */
  private View tuichuClickView;

  private View huoquyanzhengmaClickView;

  private View benjiahaoClickView;

  private View mimadengluClickView;

  private View weixinClickView;

  private View yisizhengceClickView;

  private View yonhufuwuClickView;

  private View shifouClickView;

  public LogInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    // castView fails with a message naming the field if the found view is not an ImageView.
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    tuichuClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable step runs
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erPhone only receives text and gets no listener, so it has no click-view field and unbind
    // only nulls it on the target.
    target.erPhone = finder.findRequiredViewAsType(source, R.id.er_phone, "field 'erPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma' and method 'onViewClicked'");
    target.tvHuoquyanzhengma = finder.castView(view, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma'", TextView.class);
    huoquyanzhengmaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_benjiahaomayijiandenglu, "field 'tvBenjiahaomayijiandenglu' and method 'onViewClicked'");
    target.tvBenjiahaomayijiandenglu = finder.castView(view, R.id.tv_benjiahaomayijiandenglu, "field 'tvBenjiahaomayijiandenglu'", TextView.class);
    benjiahaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mimadenglu, "field 'tvMimadenglu' and method 'onViewClicked'");
    target.tvMimadenglu = finder.castView(view, R.id.tv_mimadenglu, "field 'tvMimadenglu'", TextView.class);
    mimadengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixindenglu, "field 'llWeixindenglu' and method 'onViewClicked'");
    target.llWeixindenglu = finder.castView(view, R.id.ll_weixindenglu, "field 'llWeixindenglu'", LinearLayout.class);
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yisizhengce, "field 'tvYisizhengce' and method 'onViewClicked'");
    target.tvYisizhengce = finder.castView(view, R.id.tv_yisizhengce, "field 'tvYisizhengce'", TextView.class);
    yisizhengceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yonhufuwuxieyi, "field 'tvYonhufuwuxieyi' and method 'onViewClicked'");
    target.tvYonhufuwuxieyi = finder.castView(view, R.id.tv_yonhufuwuxieyi, "field 'tvYonhufuwuxieyi'", TextView.class);
    yonhufuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shifoutongyi, "field 'imageShifoutongyi' and method 'onViewClicked'");
    target.imageShifoutongyi = finder.castView(view, R.id.image_shifoutongyi, "field 'imageShifoutongyi'", ImageView.class);
    shifouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once after construction; calling it again hits the null check below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.erPhone = null;
    target.tvHuoquyanzhengma = null;
    target.tvBenjiahaomayijiandenglu = null;
    target.tvMimadenglu = null;
    target.llWeixindenglu = null;
    target.tvYisizhengce = null;
    target.tvYonhufuwuxieyi = null;
    target.imageShifoutongyi = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds the activity.
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;

    huoquyanzhengmaClickView.setOnClickListener(null);
    huoquyanzhengmaClickView = null;

    benjiahaoClickView.setOnClickListener(null);
    benjiahaoClickView = null;

    mimadengluClickView.setOnClickListener(null);
    mimadengluClickView = null;

    weixinClickView.setOnClickListener(null);
    weixinClickView = null;

    yisizhengceClickView.setOnClickListener(null);
    yisizhengceClickView = null;

    yonhufuwuClickView.setOnClickListener(null);
    yonhufuwuClickView = null;

    shifouClickView.setOnClickListener(null);
    shifouClickView = null;

    // Cleared last, because this null is the already-unbound marker checked at the top.
    this.target = null;
  }
}
