/*
 * ButterKnife binding for VideoPlayActivity. The constructor finds the required videoView in the
 * given root and stores it on the activity as a PlayerView. unbind clears that field again.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.syrivel.im.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View view) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a PlayerView, so a layout mismatch fails at bind time.
    target.videoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;
  }
}
