/*
 * Looks up the camera view in the source, stores it in the activity's cameraview field, and sets
 * that field back to null on unbind.
 */
package com.syrivel.im.carme;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cjt2325.cameralibrary.JCameraView;
import com.syrivel.im.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  public CameraActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cameraview = finder.findRequiredViewAsType(source, R.id.cameraview, "field 'cameraview'", JCameraView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once, because target is cleared at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraview = null;

    this.target = null;
  }
}
