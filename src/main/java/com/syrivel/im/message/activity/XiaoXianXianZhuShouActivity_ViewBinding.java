/*
 * Connects the views of XiaoXianXianZhuShouActivity's layout to its fields and sends clicks on the
 * back icon, the send button and the empty area to onViewClicked. The constructor does every
 * lookup at once, and ButterKnife's findRequiredView fails if an id is absent from source. unbind
 * reverses the work: it nulls the fields, detaches the three listeners and clears target, so it
 * can succeed only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XiaoXianXianZhuShouActivity_ViewBinding<T extends XiaoXianXianZhuShouActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view, so unbind can remove its listener without
   * a second lookup.
   */
  private View view2131231108;

  private View view2131231804;

  private View view2131231523;

  public XiaoXianXianZhuShouActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etContext = finder.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = finder.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    view2131231804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGongnenngkuan = finder.findRequiredViewAsType(source, R.id.ll_gongnenngkuan, "field 'llGongnenngkuan'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_kongjian, "field 'rlKongjian' and method 'onViewClicked'");
    target.rlKongjian = finder.castView(view, R.id.rl_kongjian, "field 'rlKongjian'", RelativeLayout.class);
    view2131231523 = view;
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.etContext = null;
    target.tvFasong = null;
    target.llGongnenngkuan = null;
    target.rlKongjian = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231804.setOnClickListener(null);
    view2131231804 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;

    // Cleared last; this is what makes a repeated unbind throw.
    this.target = null;
  }
}
