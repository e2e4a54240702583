/*
 * Connects the fourteen view fields of ZhiFuMiMaActivity to the views in source and sends taps on
 * thirteen of them to the activity's onViewClicked(View). Each clickable view is fetched, cast
 * into its field and kept in a matching private slot so that unbind can later remove its listener.
 * rl_title is the only field bound without a listener. unbind clears the fields, detaches all
 * thirteen listeners and nulls the target, so a second unbind throws IllegalStateException.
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

public class ZhiFuMiMaActivity_ViewBinding<T extends ZhiFuMiMaActivity> implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * This slot and the twelve ...ClickView fields below exist only so unbind can reach each view
   * that got a listener. Each is set once in the constructor.
   */
  private View imageFanhuiClickView;

  private View shezhijiaoyimimaClickView;

  /**
   * The slots for tv1 to tv9 and tv0 each hold a view with its own listener instance, and every
   * one of those listeners calls the same handler.
   */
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

  private View shanchuClickView;

  /**
   * Every id looked up here is required. If source lacks one, or its view is not the class given,
   * the lookup throws with the quoted description, so the layout and these ids must change
   * together.
   */
  public ZhiFuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The raw view is fetched before the cast so one lookup can serve both the imageFanhui field
    // and the listener.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it. Debouncing drops a tap that comes before the previous tap's re-enable
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the tapped id. For example, a tap on tv5 arrives
        // with getId() equal to R.id.tv5.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shezhijiaoyimima, "field 'tvShezhijiaoyimima' and method 'onViewClicked'");
    target.tvShezhijiaoyimima = finder.castView(view, R.id.tv_shezhijiaoyimima, "field 'tvShezhijiaoyimima'", TextView.class);
    shezhijiaoyimimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_title gets no listener, so it has no slot and no detach step in unbind.
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here through tv0 the same four steps repeat for each id: fetch the view, cast it to
    // TextView, store it in its slot, and attach a listener that forwards the view.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_shanchu is cast to RelativeLayout rather than TextView, so the layout element with this
    // id must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    shanchuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and all the clearing below act on one reference.
    T target = this.target;
    // The first call nulls this.target on its last line, so a second call stops here instead of
    // dereferencing nulled slots.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity's fields read null, so activity code that runs after unbind
    // must not use them.
    target.imageFanhui = null;
    target.tvShezhijiaoyimima = null;
    target.rlTitle = null;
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

    // Each pair first removes the listener, which breaks that view's reference to the activity. It
    // then nulls the slot. All thirteen slots are handled the same way.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    shezhijiaoyimimaClickView.setOnClickListener(null);
    shezhijiaoyimimaClickView = null;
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
    shanchuClickView.setOnClickListener(null);
    shanchuClickView = null;

    // Set last, after every detach step, so the guard at the top trips only once the whole release
    // has run.
    this.target = null;
  }
}
