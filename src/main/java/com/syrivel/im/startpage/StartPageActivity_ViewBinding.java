/*
 * Looks up R.id.image in the source as a FullScreenImageView and stores it in the activity's image
 * field. unbind nulls that field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.syrivel.im.startpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.view.FullScreenImageView;

public class StartPageActivity_ViewBinding<T extends StartPageActivity> implements Unbinder {
  protected T target;

  public StartPageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", FullScreenImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
