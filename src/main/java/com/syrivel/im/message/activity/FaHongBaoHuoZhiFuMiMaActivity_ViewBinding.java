/*
 * Wires the views of the FaHongBaoHuoZhiFuMiMaActivity layout into the activity's fields, and
 * routes clicks on fourteen of them to the activity's one onViewClicked method. The constructor
 * looks up each view in source through the Finder and stores it on target. For each clickable view
 * it also keeps the view in a private field of this binding. unbind undoes this: it nulls the
 * target's twenty-four view fields, removes the listener from each kept view and then drops
 * target. Because of that last step, unbind can succeed only once per binding.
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
 * The type parameter lets the same binding serve FaHongBaoHuoZhiFuMiMaActivity or any subclass of
 * it, with target typed as that subclass.
 */
public class FaHongBaoHuoZhiFuMiMaActivity_ViewBinding<T extends FaHongBaoHuoZhiFuMiMaActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so a null here means the bindings
   * were already released.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view, only so that unbind can call
   * setOnClickListener(null) on it; views without listeners are not kept here.
   */
  private View view2131231097;

  private View view2131231817;

  private View view2131231994;

  private View view2131231733;

  private View view2131231734;

  private View view2131231735;

  private View view2131231736;

  private View view2131231737;

  private View view2131231738;

  private View view2131231739;

  private View view2131231740;

  private View view2131231741;

  private View view2131231732;

  private View view2131231548;

  /**
   * Every lookup is required: a missing view, or one of the wrong class, throws during binding,
   * and the quoted description string is what names the field or method in that error.
   */
  public FaHongBaoHuoZhiFuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, kept in
    // its private field and then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131231097 = view;
    // Each listener passes the clicked view to target.onViewClicked, so the activity tells the
    // sources apart by view id. The debouncing base class drops a repeat click that arrives before
    // the previous one has been cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one call;
    // they are stored only on target.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_genghuan, "field 'tvGenghuan' and method 'onViewClicked'");
    target.tvGenghuan = finder.castView(view, R.id.tv_genghuan, "field 'tvGenghuan'", TextView.class);
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvO = finder.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima' and method 'onViewClicked'");
    target.tvWangjizhifumima = finder.castView(view, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima'", TextView.class);
    view2131231994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv1 through tv9 and tv0 each follow the same find, cast, keep and listen steps, all routed
    // to the same onViewClicked.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131231736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131231737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131231738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131231739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    view2131231740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlShanchu is cast to RelativeLayout rather than TextView, so binding fails if the layout
    // gives that id another view class.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBiaozhi = finder.findRequiredViewAsType(source, R.id.tv_biaozhi, "field 'tvBiaozhi'", TextView.class);
    target.tvYues = finder.findRequiredViewAsType(source, R.id.tv_yues, "field 'tvYues'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that all the field clearing below goes through one read of this.target.
    T target = this.target;
    // The constructor always sets target, so null here can only come from an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that still reads these fields gets null instead
    // of a detached view.
    target.image = null;
    target.tvMoney = null;
    target.tvYue = null;
    target.tvGenghuan = null;
    target.tvO = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvWangjizhifumima = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.rlShanchu = null;
    target.tvBiaozhi = null;
    target.tvYues = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity; each kept view field is then nulled as well.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231994.setOnClickListener(null);
    view2131231994 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131231736.setOnClickListener(null);
    view2131231736 = null;
    view2131231737.setOnClickListener(null);
    view2131231737 = null;
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
    view2131231739.setOnClickListener(null);
    view2131231739 = null;
    view2131231740.setOnClickListener(null);
    view2131231740 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;

    // Cleared last, which makes any later unbind call fail on the guard above.
    this.target = null;
  }
}
