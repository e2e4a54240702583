/*
 * RxJava action that dismisses its ForbiddenPopWindow each time it receives a value.
 */
package com.syrivel.im.ui.widget;

import rx.functions.Action1;

public final class ForbiddenDismissAction implements Action1 {
   public final ForbiddenPopWindow popWindow;

   @Override
   public final void call(Object value) {
      ForbiddenPopWindow window = this.popWindow;
      // The cast throws ClassCastException for a non-Long value, and then dismiss is not reached.
      Long tick = (Long) value;
      window.dismiss();
   }

   public ForbiddenDismissAction(ForbiddenPopWindow popWindow) {
      this.popWindow = popWindow;
   }
}
