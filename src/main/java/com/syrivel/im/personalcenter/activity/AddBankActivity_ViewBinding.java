/*
 * Wires an AddBankActivity's views for ButterKnife: the constructor looks up each view by id,
 * stores it in the activity's fields and attaches click forwarding, and unbind reverses this. Nine
 * fields are filled, and five of those views forward clicks to onViewClicked. The three input
 * fields and the name view get no listener. The clickable views are also kept in their own fields
 * so their listeners can be detached later.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View tvTuichuClick;
  private View imageClick;
  private View tvHuoquyanzhengmaClick;
  private View tvBangdingClick;
  private View tvYinhangClick;

  public AddBankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not the declared type, so a layout change fails here instead of as a later null.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    tvTuichuClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which keeps a fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name view is bound as a TextView and gets no listener; AddBankActivity only sets its
    // text and transformation.
    target.etChikaren = finder.findRequiredViewAsType(source, R.id.et_chikaren, "field 'etChikaren'", TextView.class);
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", RelativeLayout.class);
    imageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKahao = finder.findRequiredViewAsType(source, R.id.et_kahao, "field 'etKahao'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma' and method 'onViewClicked'");
    target.tvHuoquyanzhengma = finder.castView(view, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma'", TextView.class);
    tvHuoquyanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bangding, "field 'tvBangding' and method 'onViewClicked'");
    target.tvBangding = finder.castView(view, R.id.tv_bangding, "field 'tvBangding'", TextView.class);
    tvBangdingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yinhang, "field 'tvYinhang' and method 'onViewClicked'");
    target.tvYinhang = finder.castView(view, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
    tvYinhangClick = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.etChikaren = null;
    target.image = null;
    target.etKahao = null;
    target.etPhone = null;
    target.etYanzhengma = null;
    target.tvHuoquyanzhengma = null;
    target.tvBangding = null;
    target.tvYinhang = null;

    // Listeners are removed from the saved views so those views stop holding the activity after
    // unbind.
    tvTuichuClick.setOnClickListener(null);
    tvTuichuClick = null;
    imageClick.setOnClickListener(null);
    imageClick = null;
    tvHuoquyanzhengmaClick.setOnClickListener(null);
    tvHuoquyanzhengmaClick = null;
    tvBangdingClick.setOnClickListener(null);
    tvBangdingClick = null;
    tvYinhangClick.setOnClickListener(null);
    tvYinhangClick = null;

    this.target = null;
  }
}
