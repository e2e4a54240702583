/*
 * Connects MessageAddPopWindow's three menu items to its onViewClicked handler: the constructor
 * finds each view by id in the inflated layout, keeps it, and attaches a debouncing click listener
 * that forwards the clicked view. unbind clears the target and removes those listeners, and a
 * second call fails with IllegalStateException.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class MessageAddPopWindow_ViewBinding implements Unbinder {
  private MessageAddPopWindow target;

  private View addFriendView;

  private View chooseUserView;

  private View scanView;

  @UiThread
  public MessageAddPopWindow_ViewBinding(final MessageAddPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.add_friend, "method 'onViewClicked'");
    addFriendView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_user, "method 'onViewClicked'");
    chooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addFriendView.setOnClickListener(null);
    addFriendView = null;
    chooseUserView.setOnClickListener(null);
    chooseUserView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
