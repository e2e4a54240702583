/*
 * Connects the friend profile screen's views to a DanLiaoHaoYouZiLiaoActivity and sends clicks on
 * ten of them to its onViewClicked, finding each view by id through ButterKnife's Finder. The
 * constructor sets all fourteen target fields and attaches the listeners in one pass, and keeps
 * each clickable view in a private field. unbind undoes this: it nulls the target's fields,
 * removes each kept listener and clears target. DanLiaoHaoYouZiLiaoActivity_ViewBinder creates
 * this object, and it can be unbound only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * target stays non-null from construction until unbind, and unbind uses that to reject a second
 * call.
 */
public class DanLiaoHaoYouZiLiaoActivity_ViewBinding<T extends DanLiaoHaoYouZiLiaoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these ten fields holds a view whose listener must be removed on unbind, separately
   * from the target's own field for the same view.
   */
  private View imageFanhuiClickView;

  private View imageJiahaoClickView;

  private View imageLiaotianzhidingClickView;

  private View imageXiaoximiandaraoClickView;

  private View rlXiaoximiaodaraoClickView;

  private View rlQunQiongkongliaotianjiluClickView;

  private View rlQunJubaotousuClickView;

  private View rlHeimingdanClickView;

  private View rlFasongmingpianClickView;

  private View rlSanchuhaoyouClickView;

  /**
   * If a required id is missing from source, or a view is not of the cast class, the Finder throws
   * and construction stops partway, with the earlier target fields already set.
   */
  public DanLiaoHaoYouZiLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View, then cast into the target field and stored
    // for unbinding; the listener is set on that same object.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // Each debounced listener passes the clicked view to onViewClicked, which picks its action by
    // view id, so a click does something only if the activity's switch has a case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rltitle, imageTouxaing and rlLiaotianzhiding only display content and get no listener;
    // intView loads the profile image into imageTouxaing.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxaing = finder.findRequiredViewAsType(source, R.id.image_touxaing, "field 'imageTouxaing'", ImageView.class);
    view = finder.findRequiredView(source, R.id.image_jiahao, "field 'imageJiahao' and method 'onViewClicked'");
    target.imageJiahao = finder.castView(view, R.id.image_jiahao, "field 'imageJiahao'", ImageView.class);
    imageJiahaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pin listener is on the image itself, not on its row rlLiaotianzhiding, so only taps on
    // the image reach the image_liaotianzhiding case.
    view = finder.findRequiredView(source, R.id.image_liaotianzhiding, "field 'imageLiaotianzhiding' and method 'onViewClicked'");
    target.imageLiaotianzhiding = finder.castView(view, R.id.image_liaotianzhiding, "field 'imageLiaotianzhiding'", ImageView.class);
    imageLiaotianzhidingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLiaotianzhiding = finder.findRequiredViewAsType(source, R.id.rl_liaotianzhiding, "field 'rlLiaotianzhiding'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.image_xiaoximiandarao, "field 'imageXiaoximiandarao' and method 'onViewClicked'");
    target.imageXiaoximiandarao = finder.castView(view, R.id.image_xiaoximiandarao, "field 'imageXiaoximiandarao'", ImageView.class);
    imageXiaoximiandaraoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaoximiaodarao, "field 'rlXiaoximiaodarao' and method 'onViewClicked'");
    target.rlXiaoximiaodarao = finder.castView(view, R.id.rl_xiaoximiaodarao, "field 'rlXiaoximiaodarao'", RelativeLayout.class);
    rlXiaoximiaodaraoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qun_qiongkongliaotianjilu, "field 'rlQunQiongkongliaotianjilu' and method 'onViewClicked'");
    target.rlQunQiongkongliaotianjilu = finder.castView(view, R.id.rl_qun_qiongkongliaotianjilu, "field 'rlQunQiongkongliaotianjilu'", RelativeLayout.class);
    rlQunQiongkongliaotianjiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qun_jubaotousu, "field 'rlQunJubaotousu' and method 'onViewClicked'");
    target.rlQunJubaotousu = finder.castView(view, R.id.rl_qun_jubaotousu, "field 'rlQunJubaotousu'", RelativeLayout.class);
    rlQunJubaotousuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHeimigndan only shows the blacklist label; taps on its row rlHeimingdan, bound next, start
    // the blacklist request.
    target.tvHeimigndan = finder.findRequiredViewAsType(source, R.id.tv_heimigndan, "field 'tvHeimigndan'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_heimingdan, "field 'rlHeimingdan' and method 'onViewClicked'");
    target.rlHeimingdan = finder.castView(view, R.id.rl_heimingdan, "field 'rlHeimingdan'", RelativeLayout.class);
    rlHeimingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fasongmingpian, "field 'rlFasongmingpian' and method 'onViewClicked'");
    target.rlFasongmingpian = finder.castView(view, R.id.rl_fasongmingpian, "field 'rlFasongmingpian'", RelativeLayout.class);
    rlFasongmingpianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sanchuhaoyou, "field 'rlSanchuhaoyou' and method 'onViewClicked'");
    target.rlSanchuhaoyou = finder.castView(view, R.id.rl_sanchuhaoyou, "field 'rlSanchuhaoyou'", RelativeLayout.class);
    rlSanchuhaoyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target once and throws if an earlier unbind already cleared it; otherwise it nulls all
    // fourteen view fields through this local.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.imageTouxaing = null;
    target.imageJiahao = null;
    target.imageLiaotianzhiding = null;
    target.rlLiaotianzhiding = null;
    target.imageXiaoximiandarao = null;
    target.rlXiaoximiaodarao = null;
    target.rlQunQiongkongliaotianjilu = null;
    target.rlQunJubaotousu = null;
    target.tvHeimigndan = null;
    target.rlHeimingdan = null;
    target.rlFasongmingpian = null;
    target.rlSanchuhaoyou = null;

    // Removing listeners drops the anonymous classes that capture target, so a view kept elsewhere
    // no longer holds the activity.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    imageJiahaoClickView.setOnClickListener(null);
    imageJiahaoClickView = null;
    imageLiaotianzhidingClickView.setOnClickListener(null);
    imageLiaotianzhidingClickView = null;
    imageXiaoximiandaraoClickView.setOnClickListener(null);
    imageXiaoximiandaraoClickView = null;
    rlXiaoximiaodaraoClickView.setOnClickListener(null);
    rlXiaoximiaodaraoClickView = null;
    rlQunQiongkongliaotianjiluClickView.setOnClickListener(null);
    rlQunQiongkongliaotianjiluClickView = null;
    rlQunJubaotousuClickView.setOnClickListener(null);
    rlQunJubaotousuClickView = null;
    rlHeimingdanClickView.setOnClickListener(null);
    rlHeimingdanClickView = null;
    rlFasongmingpianClickView.setOnClickListener(null);
    rlFasongmingpianClickView = null;
    rlSanchuhaoyouClickView.setOnClickListener(null);
    rlSanchuhaoyouClickView = null;

    // Cleared last, after the views, so the null check above detects a finished unbind.
    this.target = null;
  }
}
