/*
 * Looks up four required views in source and assigns title, content, cancel and sure on the
 * dialog. Cancel and sure each get a debounced click listener that calls onViewClicked with the
 * clicked view. unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.syrivel.im.message.wigte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * Binds the title, the message and the two buttons; both buttons go to onViewClicked.
 */
public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept apart from the target fields so that unbind can still remove their
   * listeners after the fields are nulled.
   */
  private View cancelClickView;

  private View sureClickView;

  public TipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // findRequiredView returns a plain View so the listener can be set on it; castView then checks
    // that it is a TextView before storing it in cancel.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked must tell cancel from sure by the
        // passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;
    target.cancel = null;
    target.sure = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;

    this.target = null;
  }
}
