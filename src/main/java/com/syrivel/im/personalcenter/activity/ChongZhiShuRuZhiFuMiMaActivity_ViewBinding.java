/*
 * Binds the payment-password screen to ChongZhiShuRuZhiFuMiMaActivity. The constructor looks up
 * each view by id and assigns it to the activity's field. There are thirteen clickable views: the
 * back image, the forgot-password text, ten digit keys and the delete area. For each one, the
 * constructor keeps a reference here and installs a listener that forwards taps to onViewClicked.
 * The six tv_ cells and the money and name texts are bound as plain fields only. unbind() nulls
 * every one of the activity's fields, removes the thirteen listeners and drops the target; a
 * second call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ChongZhiShuRuZhiFuMiMaActivity_ViewBinding<T extends ChongZhiShuRuZhiFuMiMaActivity> implements Unbinder {
  /**
   * Set to null by unbind(); unbind() checks this field to refuse a second call.
   */
  protected T target;

  /**
   * Each ...ClickedView field holds a clickable view only so unbind() can detach its listener; the
   * activity's own field for that view is nulled separately.
   */
  private View imageClickedView;

  private View tvWangjizhifumimaClickedView;

  private View tv1ClickedView;

  private View tv2ClickedView;

  private View tv3ClickedView;

  private View tv4ClickedView;

  private View tv5ClickedView;

  private View tv6ClickedView;

  private View tv7ClickedView;

  private View tv8ClickedView;

  private View tv9ClickedView;

  private View tv0ClickedView;

  private View rlShanchuClickedView;

  /**
   * Every lookup here is required. If the layout lacks any of these ids, the constructor throws
   * with the matching description, and the views after it stay unbound.
   */
  public ChongZhiShuRuZhiFuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickedView = view;
    // DebouncingOnClickListener drops taps on any debounced view until it re-enables itself on the
    // next main-thread pass. A fast double tap on a key therefore normally yields one
    // onViewClicked call and one appended digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney and tvName are display-only, so they are cast by type in one call and no view is
    // stored for them.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_0..tv_5 are the six masked password cells, not keys; the activity collects them into its
    // textViews array.
    target.tv_0 = finder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    // The forgot-password link; its tap opens the password-setting screen and does not edit the
    // buffer.
    view = finder.findRequiredView(source, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima' and method 'onViewClicked'");
    target.tvWangjizhifumima = finder.castView(view, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima'", TextView.class);
    tvWangjizhifumimaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All ten digit keys share onViewClicked, which tells them apart by view id and appends the
    // tapped key's text.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zero key is bound after nine, though the activity declares tv0 first. The order has no
    // effect, because each key is matched by its id.
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete area also goes through onViewClicked, which removes the last digit.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    rlShanchuClickedView = view;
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
    // A second unbind() stops here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity holds no views, and any later use of these fields in it fails with
    // a NullPointerException.
    target.image = null;
    target.tvMoney = null;
    target.tv_0 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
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
    target.tvName = null;

    // Each listener is removed before its reference is dropped, so later taps no longer reach
    // onViewClicked.
    imageClickedView.setOnClickListener(null);
    imageClickedView = null;
    tvWangjizhifumimaClickedView.setOnClickListener(null);
    tvWangjizhifumimaClickedView = null;
    tv1ClickedView.setOnClickListener(null);
    tv1ClickedView = null;
    tv2ClickedView.setOnClickListener(null);
    tv2ClickedView = null;
    tv3ClickedView.setOnClickListener(null);
    tv3ClickedView = null;
    tv4ClickedView.setOnClickListener(null);
    tv4ClickedView = null;
    tv5ClickedView.setOnClickListener(null);
    tv5ClickedView = null;
    tv6ClickedView.setOnClickListener(null);
    tv6ClickedView = null;
    tv7ClickedView.setOnClickListener(null);
    tv7ClickedView = null;
    tv8ClickedView.setOnClickListener(null);
    tv8ClickedView = null;
    tv9ClickedView.setOnClickListener(null);
    tv9ClickedView = null;
    tv0ClickedView.setOnClickListener(null);
    tv0ClickedView = null;
    rlShanchuClickedView.setOnClickListener(null);
    rlShanchuClickedView = null;

    // Clearing the target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
