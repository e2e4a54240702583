/*
 * Binds MessageLongPopWindow's layout: each of the six action TextViews is looked up by id, cast
 * to TextView and assigned to the matching field, and its view is kept here with a debouncing
 * click listener that forwards to onViewClicked; popLayout is bound as a LinearLayout without a
 * listener. unbind reverses this, nulling the popup's fields and detaching the six listeners.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class MessageLongPopWindow_ViewBinding implements Unbinder {
  private MessageLongPopWindow target;

  private View forwardView;

  private View copyView;

  private View collectionView;

  private View withdrawView;

  private View deleteView;

  private View choiceView;

  @UiThread
  public MessageLongPopWindow_ViewBinding(final MessageLongPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // so a layout lacking any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", TextView.class);
    forwardView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice, "field 'choice' and method 'onViewClicked'");
    target.choice = Utils.castView(view, R.id.choice, "field 'choice'", TextView.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // popLayout has no click handler, so no view reference is kept for it and unbind only nulls
    // the field.
    target.popLayout = Utils.castView(Utils.findRequiredView(source, R.id.pop_layout, "field 'popLayout'"), R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the member is cleared, so its fields can still be
    // nulled below; a second unbind finds the member null and throws.
    MessageLongPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forward = null;
    target.copy = null;
    target.collection = null;
    target.withdraw = null;
    target.delete = null;
    target.choice = null;
    target.popLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners and through
    // them to the popup.
    forwardView.setOnClickListener(null);
    forwardView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
  }
}
