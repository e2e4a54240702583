/*
 * Connects PassWordLoginActivity's view fields to its layout and routes taps to its onViewClicked.
 * The constructor looks up each required view in source and casts it into the matching target
 * field. For the seven clickable views it also keeps a private reference and attaches a debouncing
 * listener that calls target.onViewClicked with the tapped view. unbind reverses this: it nulls
 * the nine target fields, removes each listener and drops the references, and a second call fails
 * because target is by then null.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class PassWordLoginActivity_ViewBinding<T extends PassWordLoginActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The private view fields hold the clickable views only so unbind can detach their listeners;
   * erPhone and erPassword have no such field because they get no listener.
   */
  private View view2131231976;

  private View view2131231863;

  private View view2131231993;

  private View view2131232030;

  private View view2131231480;

  private View view2131231349;

  private View view2131231140;

  public PassWordLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and method in that error; castView then checks that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    view2131231976 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // posted after the previous click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields are looked up and cast in one step and get no click listener; their
    // input is handled by the watchers set up in intView.
    target.erPhone = finder.findRequiredViewAsType(source, R.id.er_phone, "field 'erPhone'", EditText.class);
    target.erPassword = finder.findRequiredViewAsType(source, R.id.er_password, "field 'erPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'onViewClicked'");
    target.tvWangjimima = finder.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'", TextView.class);
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yisizhengce, "field 'tvYisizhengce' and method 'onViewClicked'");
    target.tvYisizhengce = finder.castView(view, R.id.tv_yisizhengce, "field 'tvYisizhengce'", TextView.class);
    view2131232030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qiongkong, "field 'qiongkong' and method 'onViewClicked'");
    target.qiongkong = finder.castView(view, R.id.qiongkong, "field 'qiongkong'", ImageView.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mimasuo, "field 'mimasuo' and method 'onViewClicked'");
    target.mimasuo = finder.castView(view, R.id.mimasuo, "field 'mimasuo'", ImageView.class);
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shifoutongyi, "field 'imageShifoutongyi' and method 'onViewClicked'");
    target.imageShifoutongyi = finder.castView(view, R.id.image_shifoutongyi, "field 'imageShifoutongyi'", ImageView.class);
    view2131231140 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.erPhone = null;
    target.erPassword = null;
    target.tvLogin = null;
    target.tvWangjimima = null;
    target.tvYisizhengce = null;
    target.qiongkong = null;
    target.mimasuo = null;
    target.imageShifoutongyi = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that call back into target.
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
    view2131232030.setOnClickListener(null);
    view2131232030 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;

    // Nulling target last makes any later unbind call throw at the guard above.
    this.target = null;
  }
}
