/*
 * Connects SettingForbiddenActivity's view fields to the views in its layout and routes clicks on
 * six views to its onViewClicked method. The constructor looks up and casts each required view by
 * id, stores the target and the clickable views, and attaches a listener that forwards the clicked
 * view. unbind undoes all of this and may run only once per binding. It must be built on the UI
 * thread against a view tree that already contains every listed id.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SettingForbiddenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private SettingForbiddenActivity target;

  /**
   * These six references are kept so unbind can detach the click listeners installed in the
   * constructor.
   */
  private View viewOne;

  private View viewTwo;

  private View viewThere;

  private View viewFour;

  private View viewOther;

  private View viewSubmit;

  @UiThread
  public SettingForbiddenActivity_ViewBinding(final SettingForbiddenActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has a different type; the quoted text names the field in that error.
    target.imgOne = Utils.castView(Utils.findRequiredView(source, R.id.img_one, "field 'imgOne'"), R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.castView(Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo'"), R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThere = Utils.castView(Utils.findRequiredView(source, R.id.img_there, "field 'imgThere'"), R.id.img_there, "field 'imgThere'", ImageView.class);
    target.imgFour = Utils.castView(Utils.findRequiredView(source, R.id.img_four, "field 'imgFour'"), R.id.img_four, "field 'imgFour'", ImageView.class);
    target.imgOther = Utils.castView(Utils.findRequiredView(source, R.id.img_Other, "field 'imgOther'"), R.id.img_Other, "field 'imgOther'", ImageView.class);
    target.tvOther = Utils.castView(Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther'"), R.id.tv_other, "field 'tvOther'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.img_one_layout, "method 'onViewClicked'");
    viewOne = view;
    // Butterknife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two_layout, "method 'onViewClicked'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_there_layout, "method 'onViewClicked'");
    viewThere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_four_layout, "method 'onViewClicked'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_num, "method 'onViewClicked'");
    // The custom_num view is stored as viewOther.
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_forbidden, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingForbiddenActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgOne = null;
    target.imgTwo = null;
    target.imgThere = null;
    target.imgFour = null;
    target.imgOther = null;
    target.tvOther = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThere.setOnClickListener(null);
    viewThere = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
