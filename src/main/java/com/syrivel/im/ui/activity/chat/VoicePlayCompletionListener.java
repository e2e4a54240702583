/*
 * When voice-message playback ends, it stops ChatActivity's voice animation and resets the playing
 * view to normalIconRes.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

public final class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ChatActivity.ChatActivityRefHolder holder;

    public VoicePlayCompletionListener(ChatActivity.ChatActivityRefHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        AnimationDrawable voiceAnimation = holder.activity.voiceAnimation;
        // Each field is null-checked and then cleared, so a completion with nothing animating does
        // nothing. The next playback also starts from empty state.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            holder.activity.voiceAnimation = null;
        }
        if (holder.activity.playingVoiceView != null) {
            holder.activity.playingVoiceView.setImageResource(holder.activity.normalIconRes);
            holder.activity.playingVoiceView = null;
        }
    }
}
