/*
 * Connects SheZhiJiaoYiMIMaActivity's view fields to views in its layout and routes clicks on the
 * back image, the ten digit keys and the delete area to the activity's onViewClicked. The
 * constructor looks up every view by id, assigns it to the matching field and keeps each clickable
 * view so its listener can be removed later. unbind reverses this in two passes: it nulls the
 * target's fields, then detaches the listeners. It may run only once.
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

/**
 * Holds the activity reference between the constructor and unbind, and the null state of that
 * reference marks the bindings as cleared.
 */
public class SheZhiJiaoYiMIMaActivity_ViewBinding<T extends SheZhiJiaoYiMIMaActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind, which lets the guard in unbind
   * detect a second call.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View imageFanhuiClickView;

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
   * Every lookup is a required one, so a layout without any of these ids fails here with an
   * exception that names the field, instead of leaving a null field.
   */
  public SheZhiJiaoYiMIMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local view is reused for each clickable id: it is found, cast into the field, stored for
    // unbind, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // The debouncing listener drops a click that arrives before an earlier click on such a
    // listener has been handled, then forwards the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar is bound for field access only and gets no listener.
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Digit keys 1 to 9 and 0 follow the same pattern, and each press forwards the key view so the
    // activity can read its text as the digit.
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
    // The delete area is a RelativeLayout, not a TextView, and is routed to the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_shanchu, "field 'rlShanchu' and method 'onViewClicked'");
    target.rlShanchu = finder.castView(view, R.id.rl_shanchu, "field 'rlShanchu'", RelativeLayout.class);
    rlShanchuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six dot slots are bound without listeners. The activity places them in its own array in
    // this order.
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    // The prompt text view, which the activity rewrites between the first and confirming entries.
    target.tvTixing = finder.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
  }

  /**
   * Nulls every field first, so the activity no longer holds these views, then removes each
   * listener, so no view keeps a reference to the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageFanhui = null;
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
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvTixing = null;

    // Each listener is removed before its stored view is dropped; the reverse order would leave
    // nothing to call it on.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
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

    // Cleared last, so a failure partway through leaves target set.
    this.target = null;
  }
}
