/*
 * Binds a target's views by resource id: the constructor looks up each required view on source
 * through finder, stores it in the matching target field, and gives fourteen of them a debouncing
 * click listener that calls target.onViewClicked. The private View fields keep those fourteen
 * clickable views so unbind can later detach their listeners. unbind reverses the constructor by
 * nulling every target field, removing each listener and finally dropping target, so it may run
 * only once; a second call throws IllegalStateException.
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

public class FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity_ViewBinding<T extends FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; unbind treats null here as proof
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * A private copy is kept only for views that get a click listener, because unbind needs the view
   * itself to remove the listener after the target field is nulled; display-only views get no such
   * field.
   */
  private View viewImage;

  private View viewTvGenghuan;

  private View viewTvWangjizhifumima;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  private View viewTv5;

  private View viewTv6;

  private View viewTv7;

  private View viewTv8;

  private View viewTv9;

  private View viewTv0;

  private View viewRlShanchu;

  /**
   * The constructor does all of the binding at once. With ButterKnife's Finder, each findRequired
   * call fails instead of returning null when the id is missing from source, and the description
   * string names the field and method in that failure message.
   */
  public FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, cast in a separate step and saved in their private field,
    // while display-only views are found and cast in one findRequiredViewAsType call.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier click
    // from any such listener has been released on the main thread, so a quick double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onViewClicked, so the target has to tell the
        // views apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_genghuan, "field 'tvGenghuan' and method 'onViewClicked'");
    target.tvGenghuan = finder.castView(view, R.id.tv_genghuan, "field 'tvGenghuan'", TextView.class);
    viewTvGenghuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvO through tvFive are six display-only slots, bound by type with no listener and no private
    // copy.
    target.tvO = finder.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima' and method 'onViewClicked'");
    target.tvWangjizhifumima = finder.castView(view, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima'", TextView.class);
    viewTvWangjizhifumima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv1 to tv9, then tv0, repeat the clickable pattern one key at a time; each key keeps its own
    // private View field so its listener can be removed separately.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    viewTv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    viewTv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    viewTv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    viewTv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    viewTv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is cast to RelativeLayout rather than TextView, so the layout's view with this id
    // must be a RelativeLayout or castView fails.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    viewRlShanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last but display-only like tvMoney, so unbind only nulls their fields.
    target.tvBiaozhi = finder.findRequiredViewAsType(source, R.id.tv_biaozhi, "field 'tvBiaozhi'", TextView.class);
    target.tvYues = finder.findRequiredViewAsType(source, R.id.tv_yues, "field 'tvYues'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking first means a repeated call fails here rather than on the already-nulled private
    // View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first; the views stay reachable through the private copies until
    // their listeners are removed below.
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

    // Removing each listener drops the anonymous class's reference to target, which every listener
    // captured from the final constructor parameter.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTvGenghuan.setOnClickListener(null);
    viewTvGenghuan = null;
    viewTvWangjizhifumima.setOnClickListener(null);
    viewTvWangjizhifumima = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv6.setOnClickListener(null);
    viewTv6 = null;
    viewTv7.setOnClickListener(null);
    viewTv7 = null;
    viewTv8.setOnClickListener(null);
    viewTv8 = null;
    viewTv9.setOnClickListener(null);
    viewTv9 = null;
    viewTv0.setOnClickListener(null);
    viewTv0 = null;
    viewRlShanchu.setOnClickListener(null);
    viewRlShanchu = null;

    // Nulled last, so the guard above only trips once every field and listener has been cleared.
    this.target = null;
  }
}
