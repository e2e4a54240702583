/*
 * Butter Knife binding for ZhunBeiXiaDanActivity. The constructor looks up each view the activity
 * uses, assigns it to the matching field and wires four of them to onViewClicked, and unbind
 * reverses all of that. The clickable views are also held in this object so their listeners can be
 * removed later. A binding can be cleared only once.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

// Generated code from Butter Knife. Do not modify!
public class ZhunBeiXiaDanActivity_ViewBinding<T extends ZhunBeiXiaDanActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View view2131231108;

  private View view2131231119;

  private View view2131231812;

  private View view2131231272;

  public ZhunBeiXiaDanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, so the layout and the field types must stay in step.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.image_lianximaijia, "field 'imageLianximaijia' and method 'onViewClicked'");
    target.imageLianximaijia = finder.castView(view, R.id.image_lianximaijia, "field 'imageLianximaijia'", ImageView.class);
    view2131231119 = view;
    // Debouncing listeners swallow a repeated tap that lands before the previous click has been
    // handled, so a quick double tap on pay does not open the payment screen twice. Every click
    // goes to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageShangpingtupian = finder.findRequiredViewAsType(source, R.id.image_shangpingtupian, "field 'imageShangpingtupian'", ImageView.class);
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.tvPeisongfangshi = finder.findRequiredViewAsType(source, R.id.tv_peisongfangshi, "field 'tvPeisongfangshi'", TextView.class);
    target.tvXuanzshouhuodizhi = finder.findRequiredViewAsType(source, R.id.tv_xuanzshouhuodizhi, "field 'tvXuanzshouhuodizhi'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_fukuan, "field 'tvFukuan' and method 'onViewClicked'");
    target.tvFukuan = finder.castView(view, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shouhuodizhi, "field 'llShouhuodizhi' and method 'onViewClicked'");
    target.llShouhuodizhi = finder.castView(view, R.id.ll_shouhuodizhi, "field 'llShouhuodizhi'", LinearLayout.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltitle = null;
    target.imageLianximaijia = null;
    target.imageShangpingtupian = null;
    target.tvContext = null;
    target.tvJiage = null;
    target.tvPeisongfangshi = null;
    target.tvXuanzshouhuodizhi = null;
    target.recyclerview = null;
    target.tvFukuan = null;
    target.llShouhuodizhi = null;
    target.imageFanhui = null;
    target.tvName = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous listener classes.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;

    this.target = null;
  }
}
