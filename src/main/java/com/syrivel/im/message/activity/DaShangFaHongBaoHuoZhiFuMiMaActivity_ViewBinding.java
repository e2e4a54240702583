/*
 * Connects DaShangFaHongBaoHuoZhiFuMiMaActivity to its layout. The constructor finds twenty-two
 * views by id, stores each in the activity field of the same name, and attaches a debounced click
 * listener that forwards to onViewClicked on fourteen of them. Those fourteen are image,
 * tvGenghuan, tvWangjizhifumima, the ten digit keys and rlShanchu; the six mask slots, tvMoney and
 * tvYue are only stored. The clickable views are kept here so unbind can detach listeners and null
 * every field. unbind works once, after which the instance is spent.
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

public class DaShangFaHongBaoHuoZhiFuMiMaActivity_ViewBinding<T extends DaShangFaHongBaoHuoZhiFuMiMaActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, each holding the instance given a listener in the constructor,
   * and unbind reads all fourteen. Adding a clickable view means adding a field here and a release
   * step in unbind.
   */
  private View imageClickView;

  private View tvGenghuanClickView;

  private View tvWangjizhifumimaClickView;

  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View tv5ClickView;

  private View tv6ClickView;

  private View tv7ClickView;

  private View tv8ClickView;

  private View tv9ClickView;

  private View tv0ClickView;

  private View rlShanchuClickView;

  /**
   * Every lookup is required, so this runs only once the source holds the views. An id missing
   * from it makes the Finder throw with the quoted description, and later lookups never run.
   */
  public DaShangFaHongBaoHuoZhiFuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast to its declared type for the
    // field, so the stored field and the listener share one instance.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a quick double
    // tap on a digit key adds one digit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views, stored without listeners; the activity writes the envelope amount and
    // the balance into them.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_genghuan, "field 'tvGenghuan' and method 'onViewClicked'");
    target.tvGenghuan = finder.castView(view, R.id.tv_genghuan, "field 'tvGenghuan'", TextView.class);
    tvGenghuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six mask slots are placed by the activity into its textViews array in the order tvO to
    // tvFive, where slot i shows the bullet for the i-th digit.
    target.tvO = finder.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima' and method 'onViewClicked'");
    target.tvWangjizhifumima = finder.castView(view, R.id.tv_wangjizhifumima, "field 'tvWangjizhifumima'", TextView.class);
    tvWangjizhifumimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ten digit keys, each forwarding to onViewClicked, which appends the key's label to the
    // password buffer.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete key; onViewClicked removes the last typed digit when it is pressed.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    rlShanchuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: the activity fields are cleared first, then the
   * fourteen listeners are removed, then the target reference is dropped.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call throws here rather than running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the activity holds no view references, so any of its code that later touches
    // these fields meets null.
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

    // Each listener captures the target, so removing it stops taps on views that are still shown
    // from reaching onViewClicked after unbind.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    tvGenghuanClickView.setOnClickListener(null);
    tvGenghuanClickView = null;
    tvWangjizhifumimaClickView.setOnClickListener(null);
    tvWangjizhifumimaClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv6ClickView.setOnClickListener(null);
    tv6ClickView = null;
    tv7ClickView.setOnClickListener(null);
    tv7ClickView = null;
    tv8ClickView.setOnClickListener(null);
    tv8ClickView = null;
    tv9ClickView.setOnClickListener(null);
    tv9ClickView = null;
    tv0ClickView.setOnClickListener(null);
    tv0ClickView = null;
    rlShanchuClickView.setOnClickListener(null);
    rlShanchuClickView = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
