/*
 * Touch listener that reports every touch on a panel to ChatDialog.handlePanelTouch without
 * consuming it.
 */
package com.syrivel.im.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class PanelTouchListener implements View.OnTouchListener {
  public final ChatDialog voicePanel;

  public PanelTouchListener(ChatDialog voicePanel) {
    this.voicePanel = voicePanel;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    this.voicePanel.handlePanelTouch(view, event);
    // Returning false lets the view's own touch handling and click listeners still run.
    return false;
  }
}
