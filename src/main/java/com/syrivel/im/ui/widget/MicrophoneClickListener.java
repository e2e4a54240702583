/*
 * Click handler that hides the chat dialog's input panel and soft keyboard, then requests
 * microphone permission and opens voice input from the grant callback.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import com.syrivel.im.util.PermissionHelper;

public final class MicrophoneClickListener implements View.OnClickListener {
  public final ChatDialog voicePanel;

  @Override
  public final void onClick(View view) {
    ChatDialog panel = this.voicePanel;
    panel.showInputPanel(false);
    panel.hideSoftInput();
    // showVoiceInput runs only from this lambda, not directly after the request.
    PermissionHelper.getInstance().requestPermission("MICROPHONE", null, "麦克风", () -> {
        panel.showVoiceInput();
    });

  }

  public MicrophoneClickListener(ChatDialog voicePanel) {
    this.voicePanel = voicePanel;
  }
}
