/*
 * Stateless touch listener that swallows every touch, so the view's own touch handling never runs.
 */
package com.syrivel.im.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
   public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

   /**
    * Private so INSTANCE is the only object.
    */
   private ConsumeTouchListener() {}

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
