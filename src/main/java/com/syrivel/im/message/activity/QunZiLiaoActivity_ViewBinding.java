/*
 * Connects a QunZiLiaoActivity layout to twenty-four fields of that activity and sends clicks on
 * fourteen of them to its onViewClicked method. Construction does every lookup immediately through
 * the ButterKnife Finder and stops with an exception at the first id that is missing or has the
 * wrong view class. Each clickable view is also stored in a private ...ViewRef field. unbind()
 * needs these because it first nulls all twenty-four target fields and then detaches the fourteen
 * listeners. unbind() ends by clearing target, which makes any later call throw.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * The type bound lets the same binding serve a subclass of QunZiLiaoActivity. The fields it writes
 * are assigned directly from this class, so they cannot be private.
 */
public class QunZiLiaoActivity_ViewBinding<T extends QunZiLiaoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() completes; this null state is the only guard against
   * unbinding twice.
   */
  protected T target;

  /**
   * The fourteen ...ViewRef fields mirror the clickable target fields one to one. They exist so
   * unbind() can still reach those views after the target fields are nulled.
   */
  private View imageFanhuiViewRef;

  private View rlQunnameViewRef;

  private View rlQuntouxiangViewRef;

  private View rlQunUserNameViewRef;

  private View rlQunerweimaViewRef;

  private View imageLiaotianzhidingViewRef;

  private View imageXiaoximiandaraoViewRef;

  private View rlQunguanliViewRef;

  private View rlQunChangshijianweilingquhongbaoViewRef;

  private View rlQunnchazhaoliaotiannneirongViewRef;

  private View rlQunfanbugonggaoViewRef;

  private View rlQunQiongkongliaotianjiluViewRef;

  private View rlQunJubaotousuViewRef;

  private View tvJiesanbenqunViewRef;

  /**
   * source is passed unchanged to every Finder call. Because each call throws at its first
   * failure, the order below only decides which missing or wrongly typed id gets reported.
   */
  public QunZiLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local serves all fourteen clickable views in turn; each new lookup overwrites it only
    // after the previous view has been stored in its ViewRef.
    View view;
    // The description becomes the exception text, so a layout lacking image_fanhui reports both
    // the field imageFanhui and the method onViewClicked.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiViewRef = view;
    // The debouncing listener drops a second click that lands before the first has been
    // dispatched, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same method with the clicked view. For a tap on
        // tv_jiesanbenqun, onViewClicked gets the view whose id is R.id.tv_jiesanbenqun and has to
        // branch on it.
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no ViewRef, since unbind() has
    // no listener to remove from them.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qunname, "field 'rlQunname' and method 'onViewClicked'");
    target.rlQunname = finder.castView(view, R.id.rl_qunname, "field 'rlQunname'", RelativeLayout.class);
    rlQunnameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_quntouxiang, "field 'rlQuntouxiang' and method 'onViewClicked'");
    target.rlQuntouxiang = finder.castView(view, R.id.rl_quntouxiang, "field 'rlQuntouxiang'", RelativeLayout.class);
    rlQuntouxiangViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qun_user_name, "field 'rlQunUserName' and method 'onViewClicked'");
    target.rlQunUserName = finder.castView(view, R.id.rl_qun_user_name, "field 'rlQunUserName'", RelativeLayout.class);
    rlQunUserNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageQunerwrma = finder.findRequiredViewAsType(source, R.id.image_qunerwrma, "field 'imageQunerwrma'", ImageView.class);
    target.tvQunNumber = finder.findRequiredViewAsType(source, R.id.tv_qun_number, "field 'tvQunNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qunerweima, "field 'rlQunerweima' and method 'onViewClicked'");
    target.rlQunerweima = finder.castView(view, R.id.rl_qunerweima, "field 'rlQunerweima'", RelativeLayout.class);
    rlQunerweimaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the image view image_liaotianzhiding takes the clicks, while the rl_liaotianzhiding
    // layout bound after it is only looked up. The same split holds for image_xiaoximiandarao and
    // rl_qunxiaoximiandarao.
    view = finder.findRequiredView(source, R.id.image_liaotianzhiding, "field 'imageLiaotianzhiding' and method 'onViewClicked'");
    target.imageLiaotianzhiding = finder.castView(view, R.id.image_liaotianzhiding, "field 'imageLiaotianzhiding'", ImageView.class);
    imageLiaotianzhidingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLiaotianzhiding = finder.findRequiredViewAsType(source, R.id.rl_liaotianzhiding, "field 'rlLiaotianzhiding'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.image_xiaoximiandarao, "field 'imageXiaoximiandarao' and method 'onViewClicked'");
    target.imageXiaoximiandarao = finder.castView(view, R.id.image_xiaoximiandarao, "field 'imageXiaoximiandarao'", ImageView.class);
    imageXiaoximiandaraoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlQunxiaoximiandarao = finder.findRequiredViewAsType(source, R.id.rl_qunxiaoximiandarao, "field 'rlQunxiaoximiandarao'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_qunguanli, "field 'rlQunguanli' and method 'onViewClicked'");
    target.rlQunguanli = finder.castView(view, R.id.rl_qunguanli, "field 'rlQunguanli'", RelativeLayout.class);
    rlQunguanliViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qun_changshijianweilingquhongbao, "field 'rlQunChangshijianweilingquhongbao' and method 'onViewClicked'");
    target.rlQunChangshijianweilingquhongbao = finder.castView(view, R.id.rl_qun_changshijianweilingquhongbao, "field 'rlQunChangshijianweilingquhongbao'", RelativeLayout.class);
    rlQunChangshijianweilingquhongbaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qunnchazhaoliaotiannneirong, "field 'rlQunnchazhaoliaotiannneirong' and method 'onViewClicked'");
    target.rlQunnchazhaoliaotiannneirong = finder.castView(view, R.id.rl_qunnchazhaoliaotiannneirong, "field 'rlQunnchazhaoliaotiannneirong'", RelativeLayout.class);
    rlQunnchazhaoliaotiannneirongViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qunfanbugonggao, "field 'rlQunfanbugonggao' and method 'onViewClicked'");
    target.rlQunfanbugonggao = finder.castView(view, R.id.rl_qunfanbugonggao, "field 'rlQunfanbugonggao'", RelativeLayout.class);
    rlQunfanbugonggaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qun_qiongkongliaotianjilu, "field 'rlQunQiongkongliaotianjilu' and method 'onViewClicked'");
    target.rlQunQiongkongliaotianjilu = finder.castView(view, R.id.rl_qun_qiongkongliaotianjilu, "field 'rlQunQiongkongliaotianjilu'", RelativeLayout.class);
    rlQunQiongkongliaotianjiluViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qun_jubaotousu, "field 'rlQunJubaotousu' and method 'onViewClicked'");
    target.rlQunJubaotousu = finder.castView(view, R.id.rl_qun_jubaotousu, "field 'rlQunJubaotousu'", RelativeLayout.class);
    rlQunJubaotousuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_jiesanbenqun must be a TextView or a subclass of it; castView rejects any other class
    // with an IllegalStateException naming tvJiesanbenqun.
    view = finder.findRequiredView(source, R.id.tv_jiesanbenqun, "field 'tvJiesanbenqun' and method 'onViewClicked'");
    target.tvJiesanbenqun = finder.castView(view, R.id.tv_jiesanbenqun, "field 'tvJiesanbenqun'", TextView.class);
    tvJiesanbenqunViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageQuntouiang = finder.findRequiredViewAsType(source, R.id.image_quntouiang, "field 'imageQuntouiang'", ImageView.class);
  }

  /**
   * Undoes the constructor in two passes, fields first and then listeners. A second call finds
   * target null and throws IllegalStateException with the message below.
   */
  @Override
  public void unbind() {
    // The local copy keeps the check and the field clears on one reference while this.target is
    // still set.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the activity's references are dropped here; the views keep their listeners until the
    // second pass below.
    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.tvName = null;
    target.rlQunname = null;
    target.rlQuntouxiang = null;
    target.tvUserName = null;
    target.rlQunUserName = null;
    target.imageQunerwrma = null;
    target.tvQunNumber = null;
    target.rlQunerweima = null;
    target.imageLiaotianzhiding = null;
    target.rlLiaotianzhiding = null;
    target.imageXiaoximiandarao = null;
    target.rlQunxiaoximiandarao = null;
    target.rlQunguanli = null;
    target.rlQunChangshijianweilingquhongbao = null;
    target.rlQunnchazhaoliaotiannneirong = null;
    target.rlQunfanbugonggao = null;
    target.rlQunQiongkongliaotianjilu = null;
    target.rlQunJubaotousu = null;
    target.tvJiesanbenqun = null;
    target.imageQuntouiang = null;

    // Each listener holds target through its anonymous class, so it is removed before its
    // reference is dropped. Otherwise a view outliving the activity would keep the activity
    // reachable.
    imageFanhuiViewRef.setOnClickListener(null);
    imageFanhuiViewRef = null;
    rlQunnameViewRef.setOnClickListener(null);
    rlQunnameViewRef = null;
    rlQuntouxiangViewRef.setOnClickListener(null);
    rlQuntouxiangViewRef = null;
    rlQunUserNameViewRef.setOnClickListener(null);
    rlQunUserNameViewRef = null;
    rlQunerweimaViewRef.setOnClickListener(null);
    rlQunerweimaViewRef = null;
    imageLiaotianzhidingViewRef.setOnClickListener(null);
    imageLiaotianzhidingViewRef = null;
    imageXiaoximiandaraoViewRef.setOnClickListener(null);
    imageXiaoximiandaraoViewRef = null;
    rlQunguanliViewRef.setOnClickListener(null);
    rlQunguanliViewRef = null;
    rlQunChangshijianweilingquhongbaoViewRef.setOnClickListener(null);
    rlQunChangshijianweilingquhongbaoViewRef = null;
    rlQunnchazhaoliaotiannneirongViewRef.setOnClickListener(null);
    rlQunnchazhaoliaotiannneirongViewRef = null;
    rlQunfanbugonggaoViewRef.setOnClickListener(null);
    rlQunfanbugonggaoViewRef = null;
    rlQunQiongkongliaotianjiluViewRef.setOnClickListener(null);
    rlQunQiongkongliaotianjiluViewRef = null;
    rlQunJubaotousuViewRef.setOnClickListener(null);
    rlQunJubaotousuViewRef = null;
    tvJiesanbenqunViewRef.setOnClickListener(null);
    tvJiesanbenqunViewRef = null;

    // Clearing target last is what makes the check at the top reject any later call.
    this.target = null;
  }
}
