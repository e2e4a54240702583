/*
 * Touch handler for a CodePopWindow that passes each touch straight to the popup's content view
 * while the popup is not outside-touchable.
 */
package com.syrivel.im.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class CodeTouchListener implements View.OnTouchListener {
  public final CodePopWindow popWindow;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    PopupWindow window = this.popWindow;
    if (!window.isOutsideTouchable()) {
      View contentView = window.getContentView();
      if (contentView != null) {
        contentView.dispatchTouchEvent(event);
      }
    }

    // The event is consumed only when the popup is focusable and not outside-touchable; otherwise
    // normal touch handling continues.
    return window.isFocusable() && !window.isOutsideTouchable();
  }

  public CodeTouchListener(CodePopWindow popWindow) {
    this.popWindow = popWindow;
  }
}
