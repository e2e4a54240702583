/*
 * On construction, finds the JCVideoPlayerStandard view by id and stores it in the target
 * activity's field. unbind clears that field and the target reference, so only the first unbind
 * call succeeds and a second one throws IllegalStateException.
 */
package com.syrivel.im.message.shiping;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ShiPInBoFangActivity_ViewBinding<T extends ShiPInBoFangActivity> implements Unbinder {
  protected T target;

  public ShiPInBoFangActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name is used in that error message.
    target.playerListVideoYoubian = finder.findRequiredViewAsType(source, R.id.player_list_video_youbian, "field 'playerListVideoYoubian'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerListVideoYoubian = null;

    this.target = null;
  }
}
