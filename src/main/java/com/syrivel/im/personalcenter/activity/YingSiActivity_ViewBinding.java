/*
 * Connects the views of the YingSiActivity layout to the activity's fields and sends taps on eight
 * of them to the activity's single onViewClicked(View) handler. The constructor looks up each id
 * in source and casts the view to the field's widget class. For each clickable view it also keeps
 * the view in a private slot, so that unbind can later remove that view's listener. unbind clears
 * the activity's fields, removes every listener and then drops the target, so a second unbind
 * fails fast.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class YingSiActivity_ViewBinding<T extends YingSiActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This slot and the seven ...ClickView fields below exist only so unbind can reach each view
   * that got a listener. Each is set once in the constructor.
   */
  private View haoyouClickView;

  private View shoujihaoClickView;

  private View duoduohaoClickView;

  private View qunliaoClickView;

  private View mingpianClickView;

  private View erweimaClickView;

  private View heimingdanClickView;

  private View fanhyuiClickView;

  /**
   * Every lookup here is required. If source lacks an id, or the view is not the class given, the
   * call throws with the quoted description instead of leaving a null field.
   */
  public YingSiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable id: it holds the raw view until the view is cast into its field
    // and stored in its slot.
    View view;
    // These three views get no listener, so they have no slot, and unbind only clears their
    // fields.
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // The fetch and the cast are separate steps so one lookup can both fill ImageViewHaoyou and
    // receive the listener. The description names both the field and the method because both
    // depend on this id.
    view = finder.findRequiredView(source, R.id.check_box_haoyou, "field 'ImageViewHaoyou' and method 'onViewClicked'");
    target.ImageViewHaoyou = finder.castView(view, R.id.check_box_haoyou, "field 'ImageViewHaoyou'", ImageView.class);
    haoyouClickView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it. DebouncingOnClickListener drops a tap that arrives before the previous
    // tap's re-enable has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked has to tell the eight sources apart by
        // getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_shoujihao, "field 'ImageViewShoujihao' and method 'onViewClicked'");
    target.ImageViewShoujihao = finder.castView(view, R.id.check_box_shoujihao, "field 'ImageViewShoujihao'", ImageView.class);
    shoujihaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_duoduohao, "field 'ImageViewDuoduohao' and method 'onViewClicked'");
    target.ImageViewDuoduohao = finder.castView(view, R.id.check_box_duoduohao, "field 'ImageViewDuoduohao'", ImageView.class);
    duoduohaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_qunliao, "field 'ImageViewQunliao' and method 'onViewClicked'");
    target.ImageViewQunliao = finder.castView(view, R.id.check_box_qunliao, "field 'ImageViewQunliao'", ImageView.class);
    qunliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_mingpian, "field 'ImageViewMingpian' and method 'onViewClicked'");
    target.ImageViewMingpian = finder.castView(view, R.id.check_box_mingpian, "field 'ImageViewMingpian'", ImageView.class);
    mingpianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_erweima, "field 'ImageViewErweima' and method 'onViewClicked'");
    target.ImageViewErweima = finder.castView(view, R.id.check_box_erweima, "field 'ImageViewErweima'", ImageView.class);
    erweimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the six ImageView ids above, ll_heimingdan is cast to LinearLayout. The layout
    // element with this id must match that class, or castView throws.
    view = finder.findRequiredView(source, R.id.ll_heimingdan, "field 'llHeimingdan' and method 'onViewClicked'");
    target.llHeimingdan = finder.castView(view, R.id.ll_heimingdan, "field 'llHeimingdan'", LinearLayout.class);
    heimingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_fanhyui is cast to RelativeLayout and shares the same handler as the other seven views.
    view = finder.findRequiredView(source, R.id.rl_fanhyui, "field 'rlFanhyui' and method 'onViewClicked'");
    target.rlFanhyui = finder.castView(view, R.id.rl_fanhyui, "field 'rlFanhyui'", RelativeLayout.class);
    fanhyuiClickView = view;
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
    // this.target is nulled only at the very end of unbind. A second call therefore stops here,
    // before it can dereference the already-nulled slots.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity's fields read null, so activity code that runs after unbind
    // must not use them.
    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.ImageViewHaoyou = null;
    target.ImageViewShoujihao = null;
    target.ImageViewDuoduohao = null;
    target.ImageViewQunliao = null;
    target.ImageViewMingpian = null;
    target.ImageViewErweima = null;
    target.llHeimingdan = null;
    target.rlFanhyui = null;

    // Each pair first removes the listener, which breaks the view's reference to the activity. It
    // then nulls the slot so this binding no longer holds the view.
    haoyouClickView.setOnClickListener(null);
    haoyouClickView = null;
    shoujihaoClickView.setOnClickListener(null);
    shoujihaoClickView = null;
    duoduohaoClickView.setOnClickListener(null);
    duoduohaoClickView = null;
    qunliaoClickView.setOnClickListener(null);
    qunliaoClickView = null;
    mingpianClickView.setOnClickListener(null);
    mingpianClickView = null;
    erweimaClickView.setOnClickListener(null);
    erweimaClickView = null;
    heimingdanClickView.setOnClickListener(null);
    heimingdanClickView = null;
    fanhyuiClickView.setOnClickListener(null);
    fanhyuiClickView = null;

    this.target = null;
  }
}
